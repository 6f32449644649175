/*
 * Bundles typed references for the home screen: a web view, a scroll view, a toolbar, images, text
 * views, a shimmer container and seven included layouts. The protected constructor hands the
 * binding component, root and observed-field count to ViewDataBinding and then fills every final
 * field in parameter order, so the set of views is fixed for the binding's lifetime. The @Bindable
 * BannerDetailsViewModel field stays null until a subclass implements setViewModel and assigns it.
 */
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
import com.evnemex.app.home.presentation.viewmodel.BannerDetailsViewModel;

/**
 * Holds the home screen's views, with several included layouts kept as their own bindings, and the
 * BannerDetailsViewModel they bind against.
 */
public abstract class HomeBinding3 extends ViewDataBinding {
  @NonNull
  public final CarouselBinding RecBuyThemToday;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final CollapsingPagerBinding headerLayout;

  /**
   * commonErrorLayout and buyItemShimmer share the BaseLocationErrorBinding type, so they are two
   * separate instances of that included layout.
   */
  @NonNull
  public final BaseLocationErrorBinding commonErrorLayout;

  @NonNull
  public final DiscountBadgeBinding discountLayout;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatImageView secondaryImage;

  @NonNull
  public final ConstraintLayout imageCardLayout;

  @NonNull
  public final BaseLocationErrorBinding buyItemShimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final HomeBinding2 faqLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvSecondaryCta;

  @NonNull
  public final RewardsListBinding tierRulesLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected BannerDetailsViewModel viewModel;

  /**
   * Views arrive by position. Two parameters of the same type, such as the two
   * BaseLocationErrorBinding ones, compile in either order, so a subclass must keep this exact
   * order or the wrong view ends up in a field.
   */
  protected HomeBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CarouselBinding RecBuyThemToday, WebView webView, TextView titleText, ConstraintLayout toolbar,
      CollapsingPagerBinding headerLayout, BaseLocationErrorBinding commonErrorLayout,
      DiscountBadgeBinding discountLayout, AppCompatImageView logoImage,
      AppCompatImageView secondaryImage, ConstraintLayout imageCardLayout,
      BaseLocationErrorBinding buyItemShimmer, ShimmerFrameLayout shimmerLayout,
      HomeBinding2 faqLayout, NestedScrollView scrollView, TextView tvSecondaryCta,
      RewardsListBinding tierRulesLayout, View dividerView, TextView headerTitle,
      TextView tvLearnMore, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RecBuyThemToday = RecBuyThemToday;
    this.webView = webView;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.headerLayout = headerLayout;
    this.commonErrorLayout = commonErrorLayout;
    this.discountLayout = discountLayout;
    this.logoImage = logoImage;
    this.secondaryImage = secondaryImage;
    this.imageCardLayout = imageCardLayout;
    this.buyItemShimmer = buyItemShimmer;
    this.shimmerLayout = shimmerLayout;
    this.faqLayout = faqLayout;
    this.scrollView = scrollView;
    this.tvSecondaryCta = tvSecondaryCta;
    this.tierRulesLayout = tierRulesLayout;
    this.dividerView = dividerView;
    this.headerTitle = headerTitle;
    this.tvLearnMore = tvLearnMore;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable BannerDetailsViewModel viewModel);
}
