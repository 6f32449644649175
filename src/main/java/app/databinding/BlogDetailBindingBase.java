/*
 * Abstract data-binding base that pairs a bindable BlogViewModel slot with a nested header
 * binding; setViewModel fills the slot later, and the header is fixed at construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel;

public abstract class BlogDetailBindingBase extends ViewDataBinding {
  @Bindable
  protected BlogViewModel mViewModel;

  /**
   * This field is final, so a subclass cannot swap the header after the base constructor stores
   * it.
   */
  @NonNull
  public final BlogBinding2 headerBinding;

  protected BlogDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BlogBinding2 headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
  }

  public abstract void setViewModel(@Nullable BlogViewModel viewModel);
}
