/*
 * Abstract binding that holds four EditText views and a SetPinViewModel; subclasses supply the
 * views through the constructor and implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.home.presentation.viewmodel.SetPinViewModel;

public abstract class FormFieldsBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final EditText inputFourth;

  @NonNull
  public final EditText inputSecond;

  @NonNull
  public final EditText inputThird;

  @Bindable
  protected SetPinViewModel mViewModel;

  /**
   * The views arrive in first, second, third, fourth order while the fields are declared in a
   * different order; each field is assigned by name.
   */
  protected FormFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputFirst, EditText inputSecond, EditText inputThird, EditText inputFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
    this.inputFourth = inputFourth;
  }

  @androidx.databinding.Bindable
  protected SetPinViewModel viewModel;

  /**
   * mViewModel and viewModel are separate fields, and subclasses decide which one they fill.
   */
  public abstract void setViewModel(@Nullable SetPinViewModel viewModel);
}
