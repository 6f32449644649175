package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import app.api.model.ProfileData;
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel;

/**
 * Holds the views used in the account details layout.
 */
public abstract class AccountDetailsBinding extends ViewDataBinding {

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText phoneInput;

    /**
     * emailLayout and addressLayout share one type, so the constructor's order alone keeps them
     * apart.
     */
    @NonNull
    public final TitleBinding2 emailLayout;

    @NonNull
    public final EditText emailInput;

    /**
     * passwordLayout and confirmLayout share one type, so their argument order decides which is
     * which.
     */
    @NonNull
    public final InputTextErrorLayoutBinding passwordLayout;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final InputTextErrorLayoutBinding confirmLayout;

    @NonNull
    public final EditText confirmInput;

    @NonNull
    public final TitleBinding2 addressLayout;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final AppCompatImageView iconFive;

    @NonNull
    public final AppCompatImageView iconSix;

    @NonNull
    public final AppCompatImageView iconSeven;

    @NonNull
    public final AppCompatImageView iconEight;

    @NonNull
    public final AppCompatImageView iconNine;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final View lineOne;

    @NonNull
    public final View lineTwo;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelTen;

    @NonNull
    public final TextView labelEleven;

    @NonNull
    public final CardView card;

    /**
     * Returns null until a value has been assigned to detailsViewModel.
     */
    @Nullable
    public ProfileData getDetailsViewModel() {
        return detailsViewModel;
    }

    /**
     * Abstract; the concrete binding subclass supplies the body, and the argument may be null.
     */
    public abstract void setUserViewModel(@Nullable ProfileViewModel userViewModel);

    /**
     * There are two separate variables, profile data here and the view model below, and each has
     * its own setter.
     */
    @Bindable
    protected ProfileData detailsViewModel;
    /**
     * Abstract as well; passing null is allowed.
     */
    public abstract void setDetailsViewModel(@Nullable ProfileData profileData);

    @Bindable
    protected ProfileViewModel userViewModel;

    /**
     * Takes 35 arguments. Nine image views, eleven text views and two lines share types, so
     * argument order alone decides which field each one fills, and callers must keep this exact
     * order.
     */
    protected AccountDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    EditText nameInput,
                                    EditText phoneInput,
                                    TitleBinding2 emailLayout,
                                    EditText emailInput,
                                    InputTextErrorLayoutBinding passwordLayout,
                                    EditText passwordInput,
                                    InputTextErrorLayoutBinding confirmLayout,
                                    EditText confirmInput, TitleBinding2 addressLayout,
                                    AppCompatImageView iconOne,
                                    AppCompatImageView iconTwo,
                                    AppCompatImageView iconThree,
                                    AppCompatImageView iconFour,
                                    AppCompatImageView iconFive,
                                    AppCompatImageView iconSix,
                                    AppCompatImageView iconSeven,
                                    AppCompatImageView iconEight,
                                    AppCompatImageView iconNine,
                                    ConstraintLayout root,
                                    NestedScrollView scrollView,
                                    ShimmerFrameLayout shimmer,
                                    View lineOne,
                                    View lineTwo,
                                    TextView labelOne,
                                    TextView labelTwo,
                                    TextView labelThree,
                                    TextView labelFour,
                                    TextView labelFive,
                                    TextView labelSix,
                                    TextView labelSeven,
                                    TextView labelEight,
                                    TextView labelNine,
                                    TextView labelTen,
                                    TextView labelEleven,
                                    CardView card) {
        // localFieldCount tells the base class how many observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.confirmLayout = confirmLayout;
        this.confirmInput = confirmInput;
        this.addressLayout = addressLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.root = root;
        this.scrollView = scrollView;
        this.shimmer = shimmer;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.card = card;
    }
}
