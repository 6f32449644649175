/*
 * Gives typed, final references to the views of an account details screen and two @Bindable data
 * slots, a ProfileData and a ProfileViewModel. A concrete subclass supplies every view through the
 * protected constructor and implements the two abstract setters. getDetailsViewModel reads back
 * the detailsViewModel field those setters can write. Included layouts appear as nested bindings
 * (TitleBinding2, InputTextErrorLayoutBinding) rather than as plain views, so their inner views
 * are reached through those objects.
 */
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
    public final EditText etBirthDate;

    @NonNull
    public final EditText etEmailID;

    /**
     * emailLayout and addressLayout are bindings of an included layout, not views; read their own
     * fields to reach the views inside, or getRoot() for the included root.
     */
    @NonNull
    public final TitleBinding2 emailLayout;

    @NonNull
    public final EditText etFirstName;

    /**
     * passwordLayout and confirmLayout share the type InputTextErrorLayoutBinding, so only their
     * position in the constructor tells them apart.
     */
    @NonNull
    public final InputTextErrorLayoutBinding passwordLayout;

    @NonNull
    public final EditText etLastName;

    @NonNull
    public final InputTextErrorLayoutBinding confirmLayout;

    @NonNull
    public final EditText etMobileNumber;

    @NonNull
    public final TitleBinding2 addressLayout;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView imgEditIcon;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final AppCompatImageView imgMobileChangeIcon;

    @NonNull
    public final AppCompatImageView iconSix;

    @NonNull
    public final AppCompatImageView iconSeven;

    @NonNull
    public final AppCompatImageView iconEight;

    @NonNull
    public final AppCompatImageView imgUserProfile;

    @NonNull
    public final ConstraintLayout toastLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ShimmerFrameLayout shimmerLoginBtn;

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
    public final TextView tvSubmit;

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
     * Returns the detailsViewModel field as it stands. That is null before anything is stored and
     * after a null is stored.
     */
    @Nullable
    public ProfileData getDetailsViewModel() {
        return detailsViewModel;
    }

    /**
     * Abstract: the concrete subclass decides how the given model reaches userViewModel and when
     * the views refresh. The annotation allows null.
     */
    public abstract void setUserViewModel(@Nullable ProfileViewModel userViewModel);

    @Bindable
    protected ProfileData detailsViewModel;
    public abstract void setDetailsViewModel(@Nullable ProfileData profileData);

    /**
     * Starts as null and, like detailsViewModel, is reachable from subclasses and the package
     * because it is protected.
     */
    @Bindable
    protected ProfileViewModel userViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable local fields the subclass
     * watches. The remaining parameters are views already found in the inflated layout.
     */
    protected AccountDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    EditText etBirthDate,
                                    EditText etEmailID,
                                    TitleBinding2 emailLayout,
                                    EditText etFirstName,
                                    InputTextErrorLayoutBinding passwordLayout,
                                    EditText etLastName,
                                    InputTextErrorLayoutBinding confirmLayout,
                                    EditText etMobileNumber, TitleBinding2 addressLayout,
                                    AppCompatImageView imgBack,
                                    AppCompatImageView iconTwo,
                                    AppCompatImageView imgEditIcon,
                                    AppCompatImageView iconFour,
                                    AppCompatImageView imgMobileChangeIcon,
                                    AppCompatImageView iconSix,
                                    AppCompatImageView iconSeven,
                                    AppCompatImageView iconEight,
                                    AppCompatImageView imgUserProfile,
                                    ConstraintLayout toastLayout,
                                    NestedScrollView scrollView,
                                    ShimmerFrameLayout shimmerLoginBtn,
                                    View lineOne,
                                    View lineTwo,
                                    TextView labelOne,
                                    TextView labelTwo,
                                    TextView labelThree,
                                    TextView labelFour,
                                    TextView labelFive,
                                    TextView labelSix,
                                    TextView tvSubmit,
                                    TextView labelEight,
                                    TextView labelNine,
                                    TextView labelTen,
                                    TextView labelEleven,
                                    CardView card) {
        // The superclass call must come first, then each argument is copied into its same-named
        // field. Five EditTexts, nine image views and eleven TextViews share types, so a caller
        // that swaps two of them still compiles but wires the wrong view, for example passing
        // labelTwo's view as labelOne.
        super(_bindingComponent, _root, _localFieldCount);
        this.etBirthDate = etBirthDate;
        this.etEmailID = etEmailID;
        this.emailLayout = emailLayout;
        this.etFirstName = etFirstName;
        this.passwordLayout = passwordLayout;
        this.etLastName = etLastName;
        this.confirmLayout = confirmLayout;
        this.etMobileNumber = etMobileNumber;
        this.addressLayout = addressLayout;
        this.imgBack = imgBack;
        this.iconTwo = iconTwo;
        this.imgEditIcon = imgEditIcon;
        this.iconFour = iconFour;
        this.imgMobileChangeIcon = imgMobileChangeIcon;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.imgUserProfile = imgUserProfile;
        this.toastLayout = toastLayout;
        this.scrollView = scrollView;
        this.shimmerLoginBtn = shimmerLoginBtn;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.tvSubmit = tvSubmit;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.card = card;
    }
}
