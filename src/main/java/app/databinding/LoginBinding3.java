/*
 * Holds the views of the login screen as final fields: six EditText fields named etOne through
 * etSix, a shimmer progress layout, images, dividers, text views for confirm, resend and hint
 * messages, and the bindings of two included layouts. The constructor stores each argument in the
 * field of the same name. A subclass implements setLoginViewModel to hand the bindable
 * loginViewModel to the layout's expressions.
 */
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
    @NonNull
    public final EditText etFive;
    @NonNull
    public final EditText etFour;
    @NonNull
    public final EditText etOne;
    @NonNull
    public final EditText etSix;
    @NonNull
    public final EditText etThree;
    @NonNull
    public final EditText etTwo;
    /**
     * otpLayout and toolbar hold the bindings of included layouts, not views, so their inner views
     * are reached through those objects.
     */
    @NonNull
    public final ImageTextBinding5 otpLayout;
    /**
     * includedProgress is a ShimmerFrameLayout view itself, not an included binding.
     */
    @NonNull
    public final ShimmerFrameLayout includedProgress;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView eyeIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final SearchToolbarBinding toolbar;
    @NonNull
    public final TextView tvConfirmBtn;
    @NonNull
    public final TextView tvEnterOTP;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView tvNotReceivedOTP;
    @NonNull
    public final TextView signUpText;
    @NonNull
    public final TextView otpSentText;
    @NonNull
    public final TextView tvResend;
    @NonNull
    public final TextView helperText;
    @Bindable
    protected LoginViewModel loginViewModel;

    /**
     * Binding constructor; the views arrive in the generated (alphabetical id) order.
     */
    protected LoginBinding3(Object component, View root, int fieldCount,
                           EditText etFive, EditText etFour, EditText etOne, EditText etSix, EditText etThree, EditText etTwo, ImageTextBinding5 otpLayout, ShimmerFrameLayout includedProgress, ImageView logoImage, View dividerView, ImageView eyeIcon, ImageView closeIcon, View footerDivider, SearchToolbarBinding toolbar, TextView tvConfirmBtn, TextView tvEnterOTP, TextView hintText, TextView tvNotReceivedOTP, TextView signUpText, TextView otpSentText, TextView tvResend, TextView helperText) {
        // Every parameter shares its name with the field it fills, so a wrong argument order would
        // still compile and place views in the wrong fields.
        super(component, root, fieldCount);
        this.etFive = etFive;
        this.etFour = etFour;
        this.etOne = etOne;
        this.etSix = etSix;
        this.etThree = etThree;
        this.etTwo = etTwo;
        this.otpLayout = otpLayout;
        this.includedProgress = includedProgress;
        this.logoImage = logoImage;
        this.dividerView = dividerView;
        this.eyeIcon = eyeIcon;
        this.closeIcon = closeIcon;
        this.footerDivider = footerDivider;
        this.toolbar = toolbar;
        this.tvConfirmBtn = tvConfirmBtn;
        this.tvEnterOTP = tvEnterOTP;
        this.hintText = hintText;
        this.tvNotReceivedOTP = tvNotReceivedOTP;
        this.signUpText = signUpText;
        this.otpSentText = otpSentText;
        this.tvResend = tvResend;
        this.helperText = helperText;
    }

    /**
     * Abstract: the concrete binding decides how the model is stored and when the layout is
     * rebound. Null is accepted.
     */
    public abstract void setLoginViewModel(@Nullable LoginViewModel newVm);
}
