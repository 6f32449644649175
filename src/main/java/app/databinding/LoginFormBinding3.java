package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of the login form layout and the bindable LoginViewModel2. Subclasses pass the
 * views in and implement the setter.
 */
public abstract class LoginFormBinding3 extends ViewDataBinding {
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final EditText otpInput;
    @NonNull
    public final EditText confirmInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final ImageTextBinding5 headerInclude;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView helperView;
    @NonNull
    public final TextView submitView;
    @NonNull
    public final TextView linkView;
    @NonNull
    public final TextView footerView;
    /**
     * Assigned only through setLoginViewModel. It is protected so the implementing subclass can
     * read it while binding.
     */
    @Bindable
    protected com.evnemex.app.login.presentation.viewModel.LoginViewModel2 loginViewModel;
    @NonNull
    public final SearchToolbarBinding progressInclude;

    /**
     * Arguments are positional. Six EditText and six TextView parameters share a type, so swapping
     * two still compiles but points fields at the wrong views. progressInclude comes after
     * shimmerLayout here, unlike the field order.
     */
    protected LoginFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                EditText phoneInput, EditText passwordInput, EditText otpInput,
                                EditText confirmInput, EditText emailInput, EditText nameInput,
                                ImageTextBinding5 headerInclude, ShimmerFrameLayout shimmerLayout,
                                SearchToolbarBinding progressInclude, TextView titleView,
                                TextView messageView, TextView helperView, TextView submitView,
                                TextView linkView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.otpInput = otpInput;
        this.confirmInput = confirmInput;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.headerInclude = headerInclude;
        this.shimmerLayout = shimmerLayout;
        this.progressInclude = progressInclude;
        this.titleView = titleView;
        this.messageView = messageView;
        this.helperView = helperView;
        this.submitView = submitView;
        this.linkView = linkView;
        this.footerView = footerView;
    }

    /**
     * Accepts null. The subclass applies the value.
     */
    public abstract void setLoginViewModel(@Nullable com.evnemex.app.login.presentation.viewModel.LoginViewModel2 loginViewModel);
}
