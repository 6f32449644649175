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

    @NonNull public final EditText emailInput;
    @NonNull public final EditText passwordInput;
    @NonNull public final ImageView showPasswordIcon;
    @NonNull public final ImageView hidePasswordIcon;
    @NonNull public final ShimmerFrameLayout loadingShimmer;
    @NonNull public final TextView titleText;
    @Bindable
    protected LoginViewModel2 viewModel;
    /**
     * errorLayout and includedHeader are separate instances of the same included binding type, not
     * views.
     */
    @NonNull public final InputTextErrorLayoutBinding errorLayout;
    @NonNull public final TextView subtitleText;
    @NonNull public final InputTextErrorLayoutBinding includedHeader;
    @NonNull public final TextView labelOne;
    @NonNull public final TextView labelTwo;
    @NonNull public final TextView labelThree;
    @NonNull public final TextView labelFour;
    @NonNull public final TextView labelFive;
    @NonNull public final TextView labelSix;
    @NonNull public final View divider;

    /**
     * Stores sixteen references in the order received. Many share a type (two EditTexts, two
     * ImageViews, several TextViews), so a reordered argument compiles and binds the wrong view.
     */
    protected LoginFormBinding(Object component, View root, int idx,
                                EditText emailInput, EditText passwordInput,
                                ImageView showPasswordIcon,
                                ImageView hidePasswordIcon,
                                ShimmerFrameLayout loadingShimmer,
                                TextView titleText,
                                InputTextErrorLayoutBinding errorLayout,
                                TextView subtitleText,
                                InputTextErrorLayoutBinding includedHeader,
                                TextView labelOne, TextView labelTwo,
                                TextView labelThree, TextView labelFour,
                                TextView labelFive, TextView labelSix,
                                View divider) {
        super(component, root, idx);
        this.emailInput       = emailInput;
        this.passwordInput    = passwordInput;
        this.showPasswordIcon = showPasswordIcon;
        this.hidePasswordIcon = hidePasswordIcon;
        this.loadingShimmer   = loadingShimmer;
        this.titleText        = titleText;
        this.errorLayout      = errorLayout;
        this.subtitleText     = subtitleText;
        this.includedHeader   = includedHeader;
        this.labelOne         = labelOne;
        this.labelTwo         = labelTwo;
        this.labelThree       = labelThree;
        this.labelFour        = labelFour;
        this.labelFive        = labelFive;
        this.labelSix         = labelSix;
        this.divider          = divider;
    }

    public abstract void setViewModel(@Nullable LoginViewModel2 viewModel);
}
