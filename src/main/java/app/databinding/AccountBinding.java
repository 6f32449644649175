/*
 * Base binding that keeps fourteen views of the quick-login setup screen and a LoginViewModel2 for
 * data binding. A subclass calls the constructor with the views. Its own setViewModel
 * implementation then stores the model in the protected field that getViewModel reads back.
 * ViewDataBinding is initialised with the binding component, root and local field count before any
 * view is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.login.presentation.viewModel.LoginViewModel2;

/**
 * Base binding of fragment_four_digit_setup_fragment (quick-login choice: device lock or 4-digit PIN).
 * The views arrive in the order of QuickLoginSetupBinding's super call.
 */
public abstract class AccountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conDigitPin;
  @NonNull
  public final ConstraintLayout conFingerPrint;
  @NonNull
  public final AppCompatImageView imgDigitPin;
  @NonNull
  public final AppCompatImageView imgFingerPrint;
  @NonNull
  public final AppCompatImageView imgSetDeviceLock;
  @NonNull
  public final AppCompatImageView imgSetDigitPin;
  @NonNull
  public final ConstraintLayout loginSheet;
  @NonNull
  public final TextView tvContinue;
  @NonNull
  public final TextView tvDigitPin;
  @NonNull
  public final TextView tvMakeYour;
  @NonNull
  public final TextView tvSetupQuickLogin;
  @NonNull
  public final TextView tvSkip;
  @NonNull
  public final TextView tvUseCurrDeLock;
  @NonNull
  public final View view;

  @Bindable
  protected LoginViewModel2 viewModel;

  /**
   * Six TextViews arrive in a row, from tvContinue to tvUseCurrDeLock, so their order must match
   * the caller's exactly; a swap among them still compiles.
   */
  protected AccountBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout conDigitPin,
      ConstraintLayout conFingerPrint, AppCompatImageView imgDigitPin, AppCompatImageView imgFingerPrint,
      AppCompatImageView imgSetDeviceLock, AppCompatImageView imgSetDigitPin, ConstraintLayout loginSheet,
      TextView tvContinue, TextView tvDigitPin, TextView tvMakeYour, TextView tvSetupQuickLogin, TextView tvSkip,
      TextView tvUseCurrDeLock, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conDigitPin = conDigitPin;
    this.conFingerPrint = conFingerPrint;
    this.imgDigitPin = imgDigitPin;
    this.imgFingerPrint = imgFingerPrint;
    this.imgSetDeviceLock = imgSetDeviceLock;
    this.imgSetDigitPin = imgSetDigitPin;
    this.loginSheet = loginSheet;
    this.tvContinue = tvContinue;
    this.tvDigitPin = tvDigitPin;
    this.tvMakeYour = tvMakeYour;
    this.tvSetupQuickLogin = tvSetupQuickLogin;
    this.tvSkip = tvSkip;
    this.tvUseCurrDeLock = tvUseCurrDeLock;
    this.view = view;
  }

  /**
   * Returns whatever the last setViewModel call stored, or null before the first one, so callers
   * must handle null.
   */
  @Nullable
  public LoginViewModel2 getViewModel() {
    return viewModel;
  }

  /**
   * Implemented by the subclass, which decides how the model is stored and whether bindings are
   * refreshed. A null argument is accepted by the signature.
   */
  public abstract void setViewModel(@Nullable LoginViewModel2 viewModel);
}
