/*
 * Holds typed references to a login screen's views: username and password fields, two included
 * error-message bindings, a shimmer login button, account-creation and help texts, and an included
 * brand card. The protected constructor passes the binding component, root and observed-field
 * count to ViewDataBinding and then stores each view once in a final field, in parameter order.
 * The LoginViewModel2 is kept in a @Bindable field that getViewModel returns and that a subclass
 * assigns through setViewModel.
 */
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

public abstract class LoginBinding5 extends ViewDataBinding {
  @NonNull
  public final TextView tvWhatsAppTitle;
        @NonNull
        public final BaristaCardBinding2 brandInclude;
        @NonNull
        public final EditText etPasswordValue;
        @NonNull
        public final EditText etUserNameValue;
        @NonNull
        public final ConstraintLayout loginFormLayout;
        @NonNull
        public final View mView;
        @NonNull
        public final ShimmerFrameLayout shimmerLoginBtn;
        @NonNull
        public final TextView btnGuestContinue;
        @NonNull
        public final TextView tvCreateAccountWhatsApp;
        @NonNull
        public final TextView tvDontHaveText;
        @NonNull
        public final TextView tvGetHelp;
        @NonNull
        public final TextView tvHavingTroubleText;
        @NonNull
        public final TextView tvLogin;
        @NonNull
        public final TextView tvLoginBtn;
        @NonNull
        public final TextView tvPassword;
        /**
         * The username and the password each have their own InputTextErrorLayoutBinding, so their
         * error views are reached through these nested bindings.
         */
        @NonNull
        public final InputTextErrorLayoutBinding passwordErrorLayout;
        @NonNull
        public final TextView tvCreateAccount;
        @NonNull
        public final TextView tvSkip;
        @NonNull
        public final TextView tvUserName;
        @NonNull
        public final InputTextErrorLayoutBinding usernameErrorLayout;
        @NonNull
        public final View view;
        @NonNull
        public final ImageView ivWhatsApp;
        @NonNull
        public final ConstraintLayout clWhatsAppCreateAccount;

  /**
   * Null until setViewModel assigns it, so getViewModel can return null.
   */
  @Bindable
  protected LoginViewModel2 viewModel;

  /**
   * Parameter order must match the order in which the subclass passes views. Swapping two views of
   * the same type, such as the many TextViews, compiles but binds the wrong view.
   */
  protected LoginBinding5(Object _bindingComponent, View _root, int _localFieldCount, TextView tvWhatsAppTitle,
      BaristaCardBinding2 brandInclude, EditText etPasswordValue, EditText etUserNameValue, ConstraintLayout loginFormLayout, View mView, ShimmerFrameLayout shimmerLoginBtn, TextView btnGuestContinue, TextView tvCreateAccountWhatsApp, TextView tvDontHaveText, TextView tvGetHelp, TextView tvHavingTroubleText, TextView tvLogin, TextView tvLoginBtn, TextView tvPassword, InputTextErrorLayoutBinding passwordErrorLayout, TextView tvCreateAccount, TextView tvSkip, TextView tvUserName, InputTextErrorLayoutBinding usernameErrorLayout, View view, ImageView ivWhatsApp, ConstraintLayout clWhatsAppCreateAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWhatsAppTitle = tvWhatsAppTitle;
    this.brandInclude = brandInclude;
    this.etPasswordValue = etPasswordValue;
    this.etUserNameValue = etUserNameValue;
    this.loginFormLayout = loginFormLayout;
    this.mView = mView;
    this.shimmerLoginBtn = shimmerLoginBtn;
    this.btnGuestContinue = btnGuestContinue;
    this.tvCreateAccountWhatsApp = tvCreateAccountWhatsApp;
    this.tvDontHaveText = tvDontHaveText;
    this.tvGetHelp = tvGetHelp;
    this.tvHavingTroubleText = tvHavingTroubleText;
    this.tvLogin = tvLogin;
    this.tvLoginBtn = tvLoginBtn;
    this.tvPassword = tvPassword;
    this.passwordErrorLayout = passwordErrorLayout;
    this.tvCreateAccount = tvCreateAccount;
    this.tvSkip = tvSkip;
    this.tvUserName = tvUserName;
    this.usernameErrorLayout = usernameErrorLayout;
    this.view = view;
    this.ivWhatsApp = ivWhatsApp;
    this.clWhatsAppCreateAccount = clWhatsAppCreateAccount;
  }

  @Nullable
  public LoginViewModel2 getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable LoginViewModel2 viewModel);
}
