package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Abstract holder of this layout's views. personalDetailBinding, layoutError and layoutShimmer are nested binding
 * objects, not views, and their children are reached through them.
 */
public abstract class TrackOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clOrderDetail;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView ivProductImg;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ShimmerListBinding5 personalDetailBinding;

  @NonNull
  public final BaseLocationErrorBinding layoutError;

  @NonNull
  public final ShimmerBaseBinding layoutShimmer;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView btnTrackOrder;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View divider;

  @Bindable
  protected com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel trackOrderViewModel;

  /**
   * Three ConstraintLayouts and five TextViews arrive as runs of the same type. Only argument
   * order decides which field each lands in, and the compiler cannot catch a swap within a run.
   */
  protected TrackOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clOrderDetail, ConstraintLayout headerLayout,
      AppCompatImageView ivProductImg, LottieAnimationView animationView, ShimmerListBinding5 personalDetailBinding,
      BaseLocationErrorBinding layoutError, ShimmerBaseBinding layoutShimmer, RecyclerView rvItems,
      NestedScrollView scrollContainer, TextView btnTrackOrder, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, View divider) {
    // The superclass must be constructed before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clOrderDetail = clOrderDetail;
    this.headerLayout = headerLayout;
    this.ivProductImg = ivProductImg;
    this.animationView = animationView;
    this.personalDetailBinding = personalDetailBinding;
    this.layoutError = layoutError;
    this.layoutShimmer = layoutShimmer;
    this.rvItems = rvItems;
    this.scrollContainer = scrollContainer;
    this.btnTrackOrder = btnTrackOrder;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.divider = divider;
  }

  /**
   * The only bindable property of this layout. Null is accepted.
   */
  public abstract void setTrackOrderViewModel(
      @Nullable com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel trackOrderViewModel);
}
