/*
 * Exposes final references to the views of a login form, along with a bindable LoginViewModel2
 * slot. The views are email, password, phone and otp inputs, a shimmer layout, several text views,
 * a divider, the root constraint layout and a nested binding for an included card. The class has
 * no binding logic of its own. A subclass passes every view through the protected constructor and
 * implements setViewModel, which is the way layout expressions receive the view model they read.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel2;

public abstract class LoginFormBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout formContainer;

  /**
   * A nested binding object rather than a view, so its own views are reached through it.
   */
  @NonNull
  public final ItemCardBaseBinding toolbarBinding;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText otpInput;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView signUpText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout loginRoot;

  /**
   * Null until a setter assigns it; nothing in this class writes it.
   */
  @Bindable
  protected LoginViewModel2 viewModel;

  protected LoginFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout formContainer, ItemCardBaseBinding toolbarBinding, EditText emailInput,
      EditText passwordInput, EditText phoneInput, EditText otpInput, ShimmerFrameLayout shimmerLayout,
      TextView forgotPasswordText, TextView signUpText, TextView helpText, TextView termsText,
      TextView privacyText, TextView resendText, View divider, ConstraintLayout loginRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formContainer = formContainer;
    this.toolbarBinding = toolbarBinding;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.otpInput = otpInput;
    this.shimmerLayout = shimmerLayout;
    this.forgotPasswordText = forgotPasswordText;
    this.signUpText = signUpText;
    this.helpText = helpText;
    this.termsText = termsText;
    this.privacyText = privacyText;
    this.resendText = resendText;
    this.divider = divider;
    this.loginRoot = loginRoot;
  }

  public abstract void setViewModel(@Nullable LoginViewModel2 viewModel);
}
