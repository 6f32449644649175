package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.home.presentation.viewmodel.SetPinViewModel;

/**
 * Holds the home screen's views, with several included layouts kept as their own bindings, and the
 * SetPinViewModel they bind against.
 */
public abstract class HomeBinding3 extends ViewDataBinding {
  @NonNull
  public final CarouselBinding carousel;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CollapsingPagerBinding collapsingPager;

  @NonNull
  public final BaseLocationErrorBinding locationError;

  @NonNull
  public final DiscountBadgeBinding discountBadge;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatImageView secondaryImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final HomeBinding2 homeSections;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RewardsListBinding rewardsList;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected SetPinViewModel viewModel;

  /**
   * Views arrive by position. Same-typed arguments (two ConstraintLayouts, two
   * AppCompatImageViews, five TextViews) compile in any order, so each must line up with its
   * field.
   */
  protected HomeBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CarouselBinding carousel, WebView webView, TextView titleText, ConstraintLayout rootLayout,
      CollapsingPagerBinding collapsingPager, BaseLocationErrorBinding locationError,
      DiscountBadgeBinding discountBadge, AppCompatImageView logoImage,
      AppCompatImageView secondaryImage, ConstraintLayout contentLayout,
      EmptyStateBinding emptyState, ShimmerFrameLayout shimmerLayout,
      HomeBinding2 homeSections, NestedScrollView scrollView, TextView emptyText,
      RewardsListBinding rewardsList, View dividerView, TextView headerTitle,
      TextView headerSubtitle, TextView footerText) {
    // _localFieldCount alone sets how many observer slots the base class keeps; the views have no
    // effect on it.
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel = carousel;
    this.webView = webView;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.collapsingPager = collapsingPager;
    this.locationError = locationError;
    this.discountBadge = discountBadge;
    this.logoImage = logoImage;
    this.secondaryImage = secondaryImage;
    this.contentLayout = contentLayout;
    this.emptyState = emptyState;
    this.shimmerLayout = shimmerLayout;
    this.homeSections = homeSections;
    this.scrollView = scrollView;
    this.emptyText = emptyText;
    this.rewardsList = rewardsList;
    this.dividerView = dividerView;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.footerText = footerText;
  }

  /**
   * Takes null. What a null model shows is decided by the implementing class.
   */
  public abstract void setViewModel(@Nullable SetPinViewModel viewModel);
}
