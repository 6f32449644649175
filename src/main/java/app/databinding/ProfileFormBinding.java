package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evnemex.app.profile.presentation.viewModel.AddressViewModel;

/**
 * Views are fixed at construction. Subclasses supply setViewModel and read viewModel when binding.
 */
public abstract class ProfileFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final SwitchMaterial toggleSwitch;

  @NonNull
  public final ConstraintLayout switchRow;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected AddressViewModel viewModel;

  /**
   * Arguments are assigned by position, and several share a type: three EditTexts, four TextViews
   * and two ConstraintLayouts. Reordering them still compiles but wires the wrong views.
   */
  protected ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameInput, EditText emailInput, EditText phoneInput, TextView errorText,
      SwitchMaterial toggleSwitch, ConstraintLayout switchRow, TextView labelText, TextView hintText,
      ConstraintLayout footerLayout, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.errorText = errorText;
    this.toggleSwitch = toggleSwitch;
    this.switchRow = switchRow;
    this.labelText = labelText;
    this.hintText = hintText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable AddressViewModel viewModel);
}
