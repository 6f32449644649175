package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel;

/**
 * Abstract binding for the login form. It shares the LoginViewModel type with SignupBinding.
 */
public abstract class LoginBinding2 extends ViewDataBinding {

    /**
     * topDivider, bottomDivider, separator and bottomSeparator are plain View fields. No subtype
     * tells them apart, only their names and constructor positions.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText phoneInput;

    /**
     * socialButtons is a ShimmerListBinding5 and progress a SearchToolbarBinding. Both are
     * included-layout bindings, so their views are reached through their own fields rather than
     * this class.
     */
    @NonNull
    public final ShimmerListBinding5 socialButtons;

    @NonNull
    public final ScrollView formScroll;

    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final AppCompatImageView showPasswordIcon;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatImageView facebookIcon;

    @NonNull
    public final AppCompatImageView googleIcon;

    @NonNull
    public final View bottomSeparator;

    @NonNull
    public final SearchToolbarBinding progress;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView forgotText;

    @NonNull
    public final TextView signupText;

    @NonNull
    public final TextView errorText;

    /**
     * emailLayout and passwordLayout are InputTextErrorLayoutBinding instances. Each is paired
     * with a TextView hint declared just after it, and the error layout and the hint are separate
     * views.
     */
    @NonNull
    public final InputTextErrorLayoutBinding emailLayout;

    @NonNull
    public final TextView emailHint;

    @NonNull
    public final InputTextErrorLayoutBinding passwordLayout;

    @NonNull
    public final TextView passwordHint;

    @NonNull
    public final TextView loginButtonText;

    @NonNull
    public final TextView otpText;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final TextView termsText;

    @Bindable
    protected LoginViewModel viewModel;

    /**
     * Thirty-one view arguments follow the base ones, with long runs of TextView and
     * AppCompatImageView. A swap in this list compiles and wires the wrong view, so keep it in
     * step with the field order.
     */
    protected LoginBinding2(final Object _bindingComponent,
                            final View _root,
                            final int _localFieldCount,
                            final View topDivider,
                            final View bottomDivider,
                            final AppCompatImageView backIcon,
                            final AppCompatImageView logoImage,
                            final EditText emailInput,
                            final EditText passwordInput,
                            final EditText phoneInput,
                            final ShimmerListBinding5 socialButtons,
                            final ScrollView formScroll,
                            final ShimmerFrameLayout loadingShimmer,
                            final AppCompatImageView showPasswordIcon,
                            final AppCompatImageView checkIcon,
                            final AppCompatImageView closeIcon,
                            final View separator,
                            final AppCompatImageView facebookIcon,
                            final AppCompatImageView googleIcon,
                            final View bottomSeparator,
                            final SearchToolbarBinding progress,
                            final TextView titleText,
                            final TextView subtitleText,
                            final TextView forgotText,
                            final TextView signupText,
                            final TextView errorText,
                            final InputTextErrorLayoutBinding emailLayout,
                            final TextView emailHint,
                            final InputTextErrorLayoutBinding passwordLayout,
                            final TextView passwordHint,
                            final TextView loginButtonText,
                            final TextView otpText,
                            final TextView helpText,
                            final TextView termsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.backIcon = backIcon;
        this.logoImage = logoImage;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.socialButtons = socialButtons;
        this.formScroll = formScroll;
        this.loadingShimmer = loadingShimmer;
        this.showPasswordIcon = showPasswordIcon;
        this.checkIcon = checkIcon;
        this.closeIcon = closeIcon;
        this.separator = separator;
        this.facebookIcon = facebookIcon;
        this.googleIcon = googleIcon;
        this.bottomSeparator = bottomSeparator;
        this.progress = progress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.forgotText = forgotText;
        this.signupText = signupText;
        this.errorText = errorText;
        this.emailLayout = emailLayout;
        this.emailHint = emailHint;
        this.passwordLayout = passwordLayout;
        this.passwordHint = passwordHint;
        this.loginButtonText = loginButtonText;
        this.otpText = otpText;
        this.helpText = helpText;
        this.termsText = termsText;
    }

    /**
     * The annotation allows null. The subclass decides what the form shows without a view model.
     */
    public abstract void setViewModel(@Nullable final LoginViewModel viewModel);

}
