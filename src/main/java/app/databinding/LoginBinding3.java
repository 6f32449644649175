package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel;

/**
 * Login screen.
 */
public abstract class LoginBinding3 extends ViewDataBinding {
    // First name text
    @NonNull
    public final EditText firstName;
    // Last name text
    @NonNull
    public final EditText lastName;
    // Email text
    @NonNull
    public final EditText emailEditText;
    @NonNull
    public final EditText mobileNoEditText;
    // Edit password
    @NonNull
    public final EditText passwordEditText;
    // Signup password edittext
    @NonNull
    public final EditText signupPasswordEditText;
    @NonNull
    public final ImageTextBinding5 containerSignupSuccess;
    @NonNull
    public final ShimmerFrameLayout shimmerLoginDataLayout;
    // Logo image
    @NonNull
    public final ImageView loginLogoImage;
    // Divider label
    @NonNull
    public final View dividerLabel;
    // Eye icon
    @NonNull
    public final ImageView eyeIcon;
    // Page label
    @NonNull
    public final ImageView pageLabel;
    // Divider label
    @NonNull
    public final View dividerLabel2;
    @NonNull
    public final SearchToolbarBinding progressBar;
    // Login btn
    @NonNull
    public final TextView loginBtn;
    // Forgot password
    @NonNull
    public final TextView forgotPassword;
    // Signup btn
    @NonNull
    public final TextView signupBtn;
    // Divider label
    @NonNull
    public final TextView dividerLabel3;
    // Label
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView txtSkip;
    // Email input layout
    @NonNull
    public final TextView emailInputLayout;
    // Password input layout
    @NonNull
    public final TextView passwordInputLayout;
    // View model
    @Bindable
    protected LoginViewModel viewModel;

    /**
     * Binding constructor.
     */
    protected LoginBinding3(Object component, View root, int fieldCount,
                           EditText first, EditText last, EditText email, EditText mobile, EditText password, EditText repasswordlbl, ImageTextBinding5 container, ShimmerFrameLayout loading, ImageView logo, View label, ImageView beeLogo, ImageView page, View progressBar, SearchToolbarBinding divider, TextView forgotPasswordLabel, TextView loginBtn, TextView forgotPassword, TextView signupBtn, TextView emailInput, TextView dividerLabel3, TextView txtSkip, TextView passwordInput) {
        // Views are assigned by position, and many parameter names do not match the fields they
        // fill. emailInput fills passwordInputLayout, passwordInput fills emailInputLayout,
        // forgotPasswordLabel fills loginBtn, loginBtn fills forgotPassword, forgotPassword fills
        // signupBtn, signupBtn fills dividerLabel3, and the dividerLabel3 parameter fills label.
        // Read the assignments, not the names, before changing a caller.
        super(component, root, fieldCount);
        this.passwordInputLayout = emailInput;
        this.passwordEditText = password;
        this.loginBtn = forgotPasswordLabel;
        this.signupPasswordEditText = repasswordlbl;
        this.eyeIcon = beeLogo;
        this.forgotPassword = loginBtn;
        this.signupBtn = forgotPassword;
        this.dividerLabel3 = signupBtn;
        this.dividerLabel2 = label;
        this.label = dividerLabel3;
        this.containerSignupSuccess = container;
        // The View parameter progressBar fills dividerLabel, and the SearchToolbarBinding
        // parameter divider fills progressBar.
        this.dividerLabel = progressBar;
        this.progressBar = divider;
        this.lastName = last;
        this.loginLogoImage = logo;
        this.txtSkip = txtSkip;
        this.pageLabel = page;
        this.firstName = first;
        this.mobileNoEditText = mobile;
        this.emailEditText = email;
        this.emailInputLayout = passwordInput;
        this.shimmerLoginDataLayout = loading;
    }

    /**
     * Implemented by the concrete binding, which stores the model in viewModel and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable LoginViewModel newVm);
}
