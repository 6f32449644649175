package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel2;

/**
 * Holds the login form's views and the LoginViewModel2 they bind against. Setting the model is
 * left to a subclass.
 */
public abstract class LoginBinding5 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
        @NonNull
        public final BaristaCardBinding2 cardInclude;
        @NonNull
        public final EditText userNameInput;
        @NonNull
        public final EditText passwordInput;
        @NonNull
        public final ConstraintLayout formLayout;
        @NonNull
        public final View dividerView;
        @NonNull
        public final ShimmerFrameLayout shimmerLayout;
        @NonNull
        public final TextView signInButton;
        @NonNull
        public final TextView otpDigit1;
        @NonNull
        public final TextView otpDigit2;
        @NonNull
        public final TextView otpDigit3;
        @NonNull
        public final TextView otpDigit4;
        @NonNull
        public final TextView resendText;
        @NonNull
        public final TextView timerText;
        @NonNull
        public final TextView errorText;
        @NonNull
        public final InputTextErrorLayoutBinding userNameError;
        @NonNull
        public final TextView titleLabel;
        @NonNull
        public final TextView subtitleLabel;
        @NonNull
        public final TextView footerText;
        @NonNull
        public final InputTextErrorLayoutBinding passwordError;
        @NonNull
        public final View passwordDivider;
        @NonNull
        public final ImageView visibilityIcon;
        @NonNull
        public final ConstraintLayout contentLayout;

  @Bindable
  protected LoginViewModel2 viewModel;

  /**
   * All 23 views arrive by position. Twelve are TextView, and there are two each of EditText,
   * View, ConstraintLayout and InputTextErrorLayoutBinding. Swapping arguments of the same type
   * compiles but binds the wrong view to a field.
   */
  protected LoginBinding5(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
      BaristaCardBinding2 cardInclude, EditText userNameInput, EditText passwordInput, ConstraintLayout formLayout, View dividerView, ShimmerFrameLayout shimmerLayout, TextView signInButton, TextView otpDigit1, TextView otpDigit2, TextView otpDigit3, TextView otpDigit4, TextView resendText, TextView timerText, TextView errorText, InputTextErrorLayoutBinding userNameError, TextView titleLabel, TextView subtitleLabel, TextView footerText, InputTextErrorLayoutBinding passwordError, View passwordDivider, ImageView visibilityIcon, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardInclude = cardInclude;
    this.userNameInput = userNameInput;
    this.passwordInput = passwordInput;
    this.formLayout = formLayout;
    this.dividerView = dividerView;
    this.shimmerLayout = shimmerLayout;
    this.signInButton = signInButton;
    this.otpDigit1 = otpDigit1;
    this.otpDigit2 = otpDigit2;
    this.otpDigit3 = otpDigit3;
    this.otpDigit4 = otpDigit4;
    this.resendText = resendText;
    this.timerText = timerText;
    this.errorText = errorText;
    this.userNameError = userNameError;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.footerText = footerText;
    this.passwordError = passwordError;
    this.passwordDivider = passwordDivider;
    this.visibilityIcon = visibilityIcon;
    this.contentLayout = contentLayout;
  }

  /**
   * Takes null. What a null model shows is decided by the implementing class.
   */
  public abstract void setViewModel(@Nullable LoginViewModel2 viewModel);
}
