/*
 * Gives final references to a rewards screen's views and a @Bindable RewardsViewModel slot. The
 * views include a ViewPager2 with an UnderlinePageIndicator, four included layout bindings, a
 * shimmer placeholder and a toolbar binding. A subclass supplies them all through the protected
 * constructor and implements setRewardsViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

/**
 * Holds the views used in the rewards vpInfoSlider layout.
 */

public abstract class RewardsPagerBinding extends ViewDataBinding {

    @Bindable
    protected RewardsViewModel rewardsViewModel;
    @NonNull
    public final View divider;

    /**
     * The four ImageView fields from imgHeaderBg to imageFour share a type, so the order of the
     * matching constructor arguments alone decides which view each field holds.
     */
    @NonNull
    public final ImageView imgHeaderBg;

    @NonNull
    public final ImageView imgStarBucksLogo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    /**
     * includedBaristaView, includedFaqView, panel and sheet are bindings of included layouts, each
     * of a different type, so their inner views are reached through their own fields.
     */
    @NonNull
    public final ItemRowBinding3 includedBaristaView;

    @NonNull
    public final RewardsBinding7 includedFaqView;

    @NonNull
    public final RewardsListBinding panel;

    @NonNull
    public final RewardsBinding2 sheet;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final SearchToolbarBinding loader;

    @NonNull
    public final ViewPager2 vpInfoSlider;

    /**
     * pageIndicator is a separate view from vpInfoSlider. Nothing here links the two, so any
     * pairing of indicator and pager happens outside this class.
     */
    @NonNull
    public final UnderlinePageIndicator pageIndicator;

    public abstract void setRewardsViewModel(@Nullable RewardsViewModel rewardsViewModel);

    protected RewardsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  View divider,
                                  ImageView imgHeaderBg,
                                  ImageView imgStarBucksLogo,
                                  ImageView imageThree,
                                  ImageView imageFour,
                                  ItemRowBinding3 includedBaristaView,
                                  RewardsBinding7 includedFaqView,
                                  RewardsListBinding panel,
                                  RewardsBinding2 sheet,
                                  MaterialCardView card,
                                  NestedScrollView scrollView,
                                  ShimmerFrameLayout shimmer,
                                  SearchToolbarBinding loader,
                                  ViewPager2 vpInfoSlider,
                                  UnderlinePageIndicator pageIndicator) {
        // Copies each of the 15 arguments into its same-named field after the superclass call. The
        // fields are final and never change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.imgHeaderBg = imgHeaderBg;
        this.imgStarBucksLogo = imgStarBucksLogo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.includedBaristaView = includedBaristaView;
        this.includedFaqView = includedFaqView;
        this.panel = panel;
        this.sheet = sheet;
        this.card = card;
        this.scrollView = scrollView;
        this.shimmer = shimmer;
        this.loader = loader;
        this.vpInfoSlider = vpInfoSlider;
        this.pageIndicator = pageIndicator;
    }
}
