/*
 * Abstract data-binding base for a section with biometric and PIN rows, each with a layout and a
 * status image, plus a container and three text views. Subclasses pass every view once to the
 * protected constructor. They implement setViewModel to attach a ProfileSettingsViewModel, held in
 * the bindable viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel;

public abstract class ProfileBinding7 extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout biometricLayout;

  @NonNull
  public final ConstraintLayout pinLayout;

  @NonNull
  public final AppCompatImageView imgBiometricStatus;

  @NonNull
  public final AppCompatImageView imgPinStatus;

  @NonNull
  public final LinearLayoutCompat securityPrivacy;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvPinDescription;

  @NonNull
  public final TextView valueText;

  /**
   * Protected, so it changes only through a subclass's setViewModel, which allows null.
   */
  @Bindable
  protected ProfileSettingsViewModel viewModel;

  /**
   * The two ConstraintLayout parameters share a type, and so do the two AppCompatImageView
   * parameters. Swapping either pair compiles but binds the fields to the wrong views.
   */
  protected ProfileBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout biometricLayout, ConstraintLayout pinLayout, AppCompatImageView imgBiometricStatus,
      AppCompatImageView imgPinStatus, LinearLayoutCompat securityPrivacy, TextView tvPin,
      TextView tvPinDescription, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biometricLayout = biometricLayout;
    this.pinLayout = pinLayout;
    this.imgBiometricStatus = imgBiometricStatus;
    this.imgPinStatus = imgPinStatus;
    this.securityPrivacy = securityPrivacy;
    this.tvPin = tvPin;
    this.tvPinDescription = tvPinDescription;
    this.valueText = valueText;
  }

  public abstract void setViewModel(@Nullable ProfileSettingsViewModel viewModel);
}
