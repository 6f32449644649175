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
 * Abstract holder of this layout's views. timeline, toolbar and footerView are nested binding
 * objects, not views, and their children are reached through them.
 */
public abstract class TrackOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ShimmerListBinding5 timeline;

  @NonNull
  public final BaseLocationErrorBinding toolbar;

  @NonNull
  public final ShimmerBaseBinding footerView;

  @NonNull
  public final RecyclerView stepsList;

  @NonNull
  public final NestedScrollView scrollContainer;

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
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, ConstraintLayout headerLayout,
      AppCompatImageView backIcon, LottieAnimationView animationView, ShimmerListBinding5 timeline,
      BaseLocationErrorBinding toolbar, ShimmerBaseBinding footerView, RecyclerView stepsList,
      NestedScrollView scrollContainer, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, View divider) {
    // The superclass must be constructed before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.backIcon = backIcon;
    this.animationView = animationView;
    this.timeline = timeline;
    this.toolbar = toolbar;
    this.footerView = footerView;
    this.stepsList = stepsList;
    this.scrollContainer = scrollContainer;
    this.labelOne = labelOne;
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
