package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel;

/**
 * Abstract binding for the signup form. setViewModel takes the same LoginViewModel type as
 * LoginBinding2.
 */
public abstract class SignupBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Eight EditText inputs are declared in a row and share one constructor type. A swap, such as
     * passwordInput with confirmInput, compiles and reads the wrong input.
     */
    @NonNull
    public final EditText firstNameInput;

    @NonNull
    public final EditText lastNameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText confirmInput;

    @NonNull
    public final EditText dobInput;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final AppCompatImageView backIcon;

    /**
     * socialButtons and progress are included-layout bindings of the same types used in
     * LoginBinding2. Their views hang off their own fields.
     */
    @NonNull
    public final ShimmerListBinding5 socialButtons;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final SearchToolbarBinding progress;

    @NonNull
    public final TextView titleText;

    /**
     * Gender, country, state and terms each have an InputTextErrorLayoutBinding. City has only
     * cityText and cityHint, with no such binding.
     */
    @NonNull
    public final InputTextErrorLayoutBinding genderLayout;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final TextView genderHint;

    @NonNull
    public final InputTextErrorLayoutBinding countryLayout;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final TextView countryHint;

    @NonNull
    public final InputTextErrorLayoutBinding stateLayout;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final TextView stateHint;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final TextView cityHint;

    @NonNull
    public final InputTextErrorLayoutBinding termsLayout;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final TextView termsLink;

    @NonNull
    public final TextView signupButtonText;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final TextView footerText;

    @Bindable
    protected LoginViewModel viewModel;

    /**
     * Thirty-five view arguments follow the base ones. Runs of EditText and TextView parameters
     * hide swapped arguments from the compiler, so keep this order in step with the field list.
     */
    protected SignupBinding(final Object _bindingComponent,
                            final View _root,
                            final int _localFieldCount,
                            final LinearLayout formLayout,
                            final View divider,
                            final ConstraintLayout headerLayout,
                            final ConstraintLayout footerLayout,
                            final EditText firstNameInput,
                            final EditText lastNameInput,
                            final EditText emailInput,
                            final EditText phoneInput,
                            final EditText passwordInput,
                            final EditText confirmInput,
                            final EditText dobInput,
                            final EditText addressInput,
                            final AppCompatImageView backIcon,
                            final ShimmerListBinding5 socialButtons,
                            final ScrollView scrollView,
                            final ShimmerFrameLayout loadingShimmer,
                            final SearchToolbarBinding progress,
                            final TextView titleText,
                            final InputTextErrorLayoutBinding genderLayout,
                            final TextView genderText,
                            final TextView genderHint,
                            final InputTextErrorLayoutBinding countryLayout,
                            final TextView countryText,
                            final TextView countryHint,
                            final InputTextErrorLayoutBinding stateLayout,
                            final TextView stateText,
                            final TextView stateHint,
                            final TextView cityText,
                            final TextView cityHint,
                            final InputTextErrorLayoutBinding termsLayout,
                            final TextView termsText,
                            final TextView termsLink,
                            final TextView signupButtonText,
                            final TextView helpText,
                            final TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formLayout = formLayout;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.dobInput = dobInput;
        this.addressInput = addressInput;
        this.backIcon = backIcon;
        this.socialButtons = socialButtons;
        this.scrollView = scrollView;
        this.loadingShimmer = loadingShimmer;
        this.progress = progress;
        this.titleText = titleText;
        this.genderLayout = genderLayout;
        this.genderText = genderText;
        this.genderHint = genderHint;
        this.countryLayout = countryLayout;
        this.countryText = countryText;
        this.countryHint = countryHint;
        this.stateLayout = stateLayout;
        this.stateText = stateText;
        this.stateHint = stateHint;
        this.cityText = cityText;
        this.cityHint = cityHint;
        this.termsLayout = termsLayout;
        this.termsText = termsText;
        this.termsLink = termsLink;
        this.signupButtonText = signupButtonText;
        this.helpText = helpText;
        this.footerText = footerText;
    }

    /**
     * The annotation allows null for the view model.
     */
    public abstract void setViewModel(@Nullable final LoginViewModel viewModel);

}
