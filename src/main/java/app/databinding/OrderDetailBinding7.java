/*
 * Abstract data-binding holder for a large screen. Five fields hold nested binding objects for its
 * sections. The other twenty-five are views, among them a PlayerView, a ViewPager2 with an
 * underline page indicator, a RecyclerView, a shimmer, six image icons and nine text views. A
 * concrete subclass passes all thirty references through the protected constructor and implements
 * setOrderViewModel for the bindable OrderMenuViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel;

/**
 * DataBinding holder for an order screen.
 */
public abstract class OrderDetailBinding7 extends ViewDataBinding {

    /**
     * headerSection, footerSection, toolbarSection, bannerSection and sliderSection are binding
     * objects, so their views are reached through each object's own fields.
     */
    @NonNull
    public final ShimmerCardsBinding2 headerSection;

    @NonNull
    public final TableBindingBase footerSection;

    @NonNull
    public final BaristaCardBinding toolbarSection;

    /**
     * Container card.
     */
    @NonNull
    public final MaterialCardView cardContainer;

    @NonNull
    public final GiftCardsListBinding bannerSection;

    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    @NonNull
    public final ListScreenBinding sliderSection;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Video player view.
     */
    @NonNull
    public final PlayerView videoPlayer;

    @NonNull
    public final AppCompatImageView iconBack;

    @NonNull
    public final AppCompatImageView iconShare;

    @NonNull
    public final AppCompatImageView iconFavorite;

    @NonNull
    public final AppCompatImageView iconCart;

    /**
     * Loading shimmer.
     */
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final AppCompatImageView iconNotify;

    /**
     * List of items.
     */
    @NonNull
    public final RecyclerView listItems;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ViewPager2 imagePager;

    @NonNull
    public final AppCompatImageView iconIndicator;

    /**
     * detailGroup is a ConstraintLayout Group: a visibility change on it applies to every view it
     * references, not to one view.
     */
    @NonNull
    public final Group detailGroup;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView actionText;

    /**
     * Page indicator.
     */
    @NonNull
    public final UnderlinePageIndicator pageIndicator;

    /**
     * Several parameters share a type (nine TextViews, six AppCompatImageViews, two
     * ConstraintLayouts), so an argument out of place compiles but binds the wrong view. Keep the
     * order equal to the field declarations.
     */
    protected OrderDetailBinding7(Object bindingComponent,
            View rootView,
            int localFieldCount,
            ShimmerCardsBinding2 headerSection,
            TableBindingBase footerSection,
            BaristaCardBinding toolbarSection,
            MaterialCardView cardContainer,
            GiftCardsListBinding bannerSection,
            CoordinatorLayout coordinatorRoot,
            ListScreenBinding sliderSection,
            ConstraintLayout contentLayout,
            PlayerView videoPlayer,
            AppCompatImageView iconBack,
            AppCompatImageView iconShare,
            AppCompatImageView iconFavorite,
            AppCompatImageView iconCart,
            ShimmerFrameLayout loadingShimmer,
            AppCompatImageView iconNotify,
            RecyclerView listItems,
            ConstraintLayout bottomLayout,
            ViewPager2 imagePager,
            AppCompatImageView iconIndicator,
            Group detailGroup,
            TextView titleText,
            TextView priceText,
            TextView dateText,
            TextView statusText,
            TextView addressText,
            TextView nameText,
            TextView countText,
            TextView noteText,
            TextView actionText,
            UnderlinePageIndicator pageIndicator) {
        // Java requires this call first; localFieldCount tells ViewDataBinding how many observable
        // slots a subclass may register.
        super(bindingComponent, rootView, localFieldCount);
        // Each field is assigned exactly once. Being final, none can be replaced later, so a
        // re-inflated layout needs a new binding object.
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.toolbarSection = toolbarSection;
        this.cardContainer = cardContainer;
        this.bannerSection = bannerSection;
        this.coordinatorRoot = coordinatorRoot;
        this.sliderSection = sliderSection;
        this.contentLayout = contentLayout;
        this.videoPlayer = videoPlayer;
        this.iconBack = iconBack;
        this.iconShare = iconShare;
        this.iconFavorite = iconFavorite;
        this.iconCart = iconCart;
        this.loadingShimmer = loadingShimmer;
        this.iconNotify = iconNotify;
        this.listItems = listItems;
        this.bottomLayout = bottomLayout;
        this.imagePager = imagePager;
        this.iconIndicator = iconIndicator;
        this.detailGroup = detailGroup;
        this.titleText = titleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.addressText = addressText;
        this.nameText = nameText;
        this.countText = countText;
        this.noteText = noteText;
        this.actionText = actionText;
        this.pageIndicator = pageIndicator;
    }

    /**
     * Sets the order view model.
     * @param orderViewModel The view model instance.
     */
    public abstract void setOrderViewModel(@Nullable OrderMenuViewModel orderViewModel);

    /**
     * ViewModel.
     */
    @Bindable
    protected OrderMenuViewModel orderViewModel;
}
