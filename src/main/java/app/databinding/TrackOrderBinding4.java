/*
 * Declares thirty references for a layout tied to a TrackOrderViewModel. Twenty-one are views,
 * among them three step layouts, two RecyclerViews, a NestedScrollView, a shimmer placeholder,
 * eight TextViews and three dividers. The other nine are binding objects of other types. The
 * constructor copies each argument into its same-named final field, and the view model comes later
 * through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel;

public abstract class TrackOrderBinding4 extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout trackOrderRoot;

  /**
   * stepOneLayout, stepTwoLayout and stepThreeLayout are ConstraintLayouts, as are trackOrderRoot
   * and contentLayout, so five fields share this type.
   */
  @NonNull
  public final ConstraintLayout stepOneLayout;

  @NonNull
  public final ConstraintLayout stepTwoLayout;

  @NonNull
  public final ConstraintLayout stepThreeLayout;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Each of the nine binding fields has a distinct type, so misplacing one of them fails to
   * compile. emptyStateBinding uses SearchToolbarBinding, the same type as errorBinding in
   * LoginButtonBinding.
   */
  @NonNull
  public final AbstractRatingFormBinding headerBinding;

  @NonNull
  public final BillSummaryBinding detailsBinding;

  @NonNull
  public final CardLayoutBinding2 statusBinding;

  @NonNull
  public final OrderSummaryBinding5 timelineBinding;

  @NonNull
  public final GiftCardOrderBinding summaryBinding;

  @NonNull
  public final SearchToolbarBinding emptyStateBinding;

  @NonNull
  public final ShimmerHeaderBinding2 toolbarBinding;

  @NonNull
  public final OrderLocationBinding progressBinding;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView stepsRecyclerView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Typed ShimmerListBinding5, unlike the SearchToolbarBinding errorBinding in LoginButtonBinding.
   */
  @NonNull
  public final ShimmerListBinding5 errorBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView etaText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @Bindable
  protected TrackOrderViewModel viewModel;

  /**
   * Parameter order differs from declaration order. detailsBinding comes before headerBinding,
   * errorBinding, progressBinding and toolbarBinding come before contentLayout, and
   * emptyStateBinding comes after shimmerView. Each still lands in its same-named field, so
   * callers must follow this list, not the field order.
   */
  protected TrackOrderBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout trackOrderRoot, ConstraintLayout stepOneLayout,
      ConstraintLayout stepTwoLayout, ConstraintLayout stepThreeLayout, MaterialCardView cardView,
      BillSummaryBinding detailsBinding, AbstractRatingFormBinding headerBinding, CardLayoutBinding2 statusBinding,
      OrderSummaryBinding5 timelineBinding, GiftCardOrderBinding summaryBinding,
      ShimmerListBinding5 errorBinding, OrderLocationBinding progressBinding,
      ShimmerHeaderBinding2 toolbarBinding, ConstraintLayout contentLayout,
      RecyclerView stepsRecyclerView, RecyclerView itemsRecyclerView, NestedScrollView scrollView,
      ShimmerFrameLayout shimmerView, SearchToolbarBinding emptyStateBinding, TextView titleText,
      TextView orderIdText, TextView dateText, TextView statusText, TextView totalText,
      TextView etaText, TextView addressText, TextView paymentText, View dividerOne,
      View dividerTwo, View dividerThree) {
    // super comes first, as Java requires. Every field below is final, so each is set exactly once
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.trackOrderRoot = trackOrderRoot;
    this.stepOneLayout = stepOneLayout;
    this.stepTwoLayout = stepTwoLayout;
    this.stepThreeLayout = stepThreeLayout;
    this.cardView = cardView;
    this.headerBinding = headerBinding;
    this.detailsBinding = detailsBinding;
    this.statusBinding = statusBinding;
    this.timelineBinding = timelineBinding;
    this.summaryBinding = summaryBinding;
    this.emptyStateBinding = emptyStateBinding;
    this.toolbarBinding = toolbarBinding;
    this.progressBinding = progressBinding;
    this.contentLayout = contentLayout;
    this.stepsRecyclerView = stepsRecyclerView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.scrollView = scrollView;
    this.shimmerView = shimmerView;
    this.errorBinding = errorBinding;
    // From titleText on, eight TextViews and three plain Views share types, so only the argument
    // order decides which view each field gets.
    this.titleText = titleText;
    this.orderIdText = orderIdText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.totalText = totalText;
    this.etaText = etaText;
    this.addressText = addressText;
    this.paymentText = paymentText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
  }

  public abstract void setViewModel(@Nullable TrackOrderViewModel viewModel);
}
