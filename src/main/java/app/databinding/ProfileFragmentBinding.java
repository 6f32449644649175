/*
 * Abstract data-binding holder for a profile screen that keeps twenty-six view references and two
 * bindable variables: a ProfileData view state and a ProfileViewModel. A concrete subclass fills
 * the views through the protected constructor and implements setViewModel and setViewState.
 * getViewState returns the mViewState field as it stands, which is null until something assigns
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import app.api.model.ProfileData;
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel;

/**
 * DataBinding holder for the profile screen.
 */
public abstract class ProfileFragmentBinding extends ViewDataBinding {

    /**
     * Profile data state.
     */
    @Bindable
    protected ProfileData mViewState;

    @NonNull
    public final RecyclerView recyclerItems;

    /**
     * Container card.
     */
    @NonNull
    public final MaterialCardView cardContainer;

    /**
     * The nine icon fields all have type AppCompatImageView, so only constructor position ties
     * each one to its view.
     */
    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final AppCompatImageView iconTop;

    @NonNull
    public final AppCompatImageView iconBottom;

    @NonNull
    public final AppCompatImageView iconClose;

    @NonNull
    public final AppCompatImageView iconLogo;

    @NonNull
    public final AppCompatImageView iconBadge;

    @NonNull
    public final AppCompatImageView iconCheck;

    @NonNull
    public final AppCompatImageView iconArrow;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    /**
     * Scroll container.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    /**
     * dividerTop and dividerBottom are typed as plain View, so only View methods apply to them
     * without a cast.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView labelName;

    @NonNull
    public final TextView labelEmail;

    @NonNull
    public final TextView labelPhone;

    @NonNull
    public final TextView labelAddress;

    @NonNull
    public final TextView labelGender;

    @NonNull
    public final TextView labelDob;

    @NonNull
    public final TextView labelTitle;

    @NonNull
    public final TextView labelStatus;

    @NonNull
    public final TextView labelAction;

    /**
     * MaterialCardView extends CardView, so cardContainer supports the stroke and checked-state
     * calls that headerCard lacks.
     */
    @NonNull
    public final CardView headerCard;

    /**
     * Of the twenty-six view parameters, nine are AppCompatImageView and nine are TextView. An
     * argument swapped within either group compiles and binds the wrong view.
     */
    protected ProfileFragmentBinding(Object bindingComponent,
            View rootView,
            int localFieldCount,
            RecyclerView recyclerItems,
            MaterialCardView cardContainer,
            AppCompatImageView iconStart,
            AppCompatImageView iconEnd,
            AppCompatImageView iconTop,
            AppCompatImageView iconBottom,
            AppCompatImageView iconClose,
            AppCompatImageView iconLogo,
            AppCompatImageView iconBadge,
            AppCompatImageView iconCheck,
            AppCompatImageView iconArrow,
            ConstraintLayout contentLayout,
            LottieAnimationView loadingAnimation,
            NestedScrollView scrollContainer,
            View dividerTop,
            View dividerBottom,
            TextView labelName,
            TextView labelEmail,
            TextView labelPhone,
            TextView labelAddress,
            TextView labelGender,
            TextView labelDob,
            TextView labelTitle,
            TextView labelStatus,
            TextView labelAction,
            CardView headerCard) {
        // ViewDataBinding receives the component, the root and the observable-field count before
        // any view field is assigned.
        super(bindingComponent, rootView, localFieldCount);
        this.recyclerItems = recyclerItems;
        this.cardContainer = cardContainer;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.iconTop = iconTop;
        this.iconBottom = iconBottom;
        this.iconClose = iconClose;
        this.iconLogo = iconLogo;
        this.iconBadge = iconBadge;
        this.iconCheck = iconCheck;
        this.iconArrow = iconArrow;
        this.contentLayout = contentLayout;
        this.loadingAnimation = loadingAnimation;
        this.scrollContainer = scrollContainer;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.labelName = labelName;
        this.labelEmail = labelEmail;
        this.labelPhone = labelPhone;
        this.labelAddress = labelAddress;
        this.labelGender = labelGender;
        this.labelDob = labelDob;
        this.labelTitle = labelTitle;
        this.labelStatus = labelStatus;
        this.labelAction = labelAction;
        this.headerCard = headerCard;
    }

    /**
     * @return {@link ProfileData} The data.
     */
    @Nullable
    public ProfileData getViewState() {
        // Returns the field directly. It neither triggers nor waits for a binding pass.
        return mViewState;
    }

    /**
     * Sets {@link ProfileViewModel} ViewModel.
     * @param viewModel Viewmodel to front the UI.
     */
    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

    /**
     * Sets {@link ProfileData} View state.
     * @param viewState View state data.
     */
    public abstract void setViewState(@Nullable ProfileData viewState);

    /**
     * ViewModel.
     */
    @Bindable
    protected ProfileViewModel mViewModel;
}
