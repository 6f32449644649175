package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.order.presentation.viewModel.CartViewModel;

/**
 * Base of the cart note binding (cart_add_note_layout), written from its subclass OrderSearchBindingImpl: the note
 * field and the list icon beside it.
 */
public abstract class OrderFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatImageView imglist;

  @Bindable
  protected CartViewModel viewModel;

  protected OrderFormBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText,
      AppCompatImageView imglist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.imglist = imglist;
  }

  public abstract void setViewModel(@Nullable CartViewModel viewModel);
}
