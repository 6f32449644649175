/*
 * Abstract data binding base for a password form. It keeps final references to the form's views
 * and to two included error bindings, plus a bindable LoginViewModel2 that a concrete subclass
 * sets through setViewModel. The constructor only stores what the subclass passes in; it reads or
 * changes no view.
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
import com.evnemex.app.login.presentation.viewModel.LoginViewModel2;

/**
 * Data binding for a login layout.
 */
public abstract class LoginFormBinding extends ViewDataBinding {

    @NonNull public final EditText etConfirmPasswordValue;
    @NonNull public final EditText etCreatePasswordValue;
    @NonNull public final ImageView showPasswordIcon;
    @NonNull public final ImageView hidePasswordIcon;
    @NonNull public final ShimmerFrameLayout loadingShimmer;
    @NonNull public final TextView tvCharacterLimit;
    @Bindable
    protected LoginViewModel2 viewModel;
    /**
     * tvConfirmPasswordError and tvCreatePasswordError are separate instances of the same included binding type, not
     * views.
     */
    @NonNull public final InputTextErrorLayoutBinding tvConfirmPasswordError;
    @NonNull public final TextView tvConfirmPasswordLabel;
    @NonNull public final InputTextErrorLayoutBinding tvCreatePasswordError;
    @NonNull public final TextView tvCreatePasswordLabel;
    @NonNull public final TextView tvNumberLimit;
    @NonNull public final TextView tvResetBtn;
    @NonNull public final TextView tvResetPasswordLabel;
    @NonNull public final TextView tvSymbolLimit;
    @NonNull public final TextView tvUppercaseLimit;
    @NonNull public final View view;

    /**
     * Arguments are matched only by position, and many share a type: eight TextViews, two
     * EditTexts, two ImageViews and two InputTextErrorLayoutBinding includes. A subclass that
     * passes them in a different order still compiles but wires the wrong views to these fields.
     */
    protected LoginFormBinding(Object component, View root, int idx,
                                EditText etConfirmPasswordValue, EditText etCreatePasswordValue,
                                ImageView showPasswordIcon,
                                ImageView hidePasswordIcon,
                                ShimmerFrameLayout loadingShimmer,
                                TextView tvCharacterLimit,
                                InputTextErrorLayoutBinding tvConfirmPasswordError,
                                TextView tvConfirmPasswordLabel,
                                InputTextErrorLayoutBinding tvCreatePasswordError,
                                TextView tvCreatePasswordLabel, TextView tvNumberLimit,
                                TextView tvResetBtn, TextView tvResetPasswordLabel,
                                TextView tvSymbolLimit, TextView tvUppercaseLimit,
                                View view) {
        // idx is handed to ViewDataBinding as the number of observable local fields the subclass
        // may register.
        super(component, root, idx);
        this.etConfirmPasswordValue       = etConfirmPasswordValue;
        this.etCreatePasswordValue    = etCreatePasswordValue;
        this.showPasswordIcon = showPasswordIcon;
        this.hidePasswordIcon = hidePasswordIcon;
        this.loadingShimmer   = loadingShimmer;
        this.tvCharacterLimit        = tvCharacterLimit;
        this.tvConfirmPasswordError      = tvConfirmPasswordError;
        this.tvConfirmPasswordLabel     = tvConfirmPasswordLabel;
        this.tvCreatePasswordError   = tvCreatePasswordError;
        this.tvCreatePasswordLabel         = tvCreatePasswordLabel;
        this.tvNumberLimit         = tvNumberLimit;
        this.tvResetBtn       = tvResetBtn;
        this.tvResetPasswordLabel        = tvResetPasswordLabel;
        this.tvSymbolLimit        = tvSymbolLimit;
        this.tvUppercaseLimit         = tvUppercaseLimit;
        this.view          = view;
    }

    public abstract void setViewModel(@Nullable LoginViewModel2 viewModel);
}
