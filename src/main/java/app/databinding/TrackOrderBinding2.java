/*
 * Binds an order tracking layout: a ViewPager2 with an UnderlinePageIndicator, a Lottie animation,
 * a RecyclerView, four TextViews and two nested bindings, with a bindable TrackOrderViewModel. The
 * protected constructor forwards the shared arguments to ViewDataBinding and stores the rest. A
 * subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;

public abstract class TrackOrderBinding2 extends ViewDataBinding {
  /**
   * Declared as the app's UnderlinePageIndicator type; only the reference is held here.
   */
  @NonNull
  public final UnderlinePageIndicator pageIndicator;

  @NonNull
  public final ViewPager2 ivProductImg;

  @NonNull
  public final LottieAnimationView animation;

  /**
   * Nested bindings of included layouts; their views sit behind their own fields.
   */
  @NonNull
  public final ShimmerListBinding5 shimmerList;

  @NonNull
  public final AbstractRatingFormBinding layoutRating;

  @NonNull
  public final RecyclerView rvOrderItems;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvRateYourItem;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvViewOrderDetails;

  /**
   * Bindable and protected; only subclasses write it, through setViewModel.
   */
  @Bindable
  protected com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel mViewModel;

  /**
   * The four TextView parameters are stored in order: ivClose, tvRateYourItem, tvGreeting,
   * tvViewOrderDetails. Swapping two compiles but binds the wrong view.
   */
  protected TrackOrderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      UnderlinePageIndicator pageIndicator, ViewPager2 ivProductImg, LottieAnimationView animation,
      ShimmerListBinding5 shimmerList, AbstractRatingFormBinding layoutRating,
      RecyclerView rvOrderItems, TextView ivClose, TextView tvRateYourItem, TextView tvGreeting,
      TextView tvViewOrderDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicator = pageIndicator;
    this.ivProductImg = ivProductImg;
    this.animation = animation;
    this.shimmerList = shimmerList;
    this.layoutRating = layoutRating;
    this.rvOrderItems = rvOrderItems;
    this.ivClose = ivClose;
    this.tvRateYourItem = tvRateYourItem;
    this.tvGreeting = tvGreeting;
    this.tvViewOrderDetails = tvViewOrderDetails;
  }

  /**
   * Nullable per its annotation; storing and rebinding are left to the subclass.
   */
  public abstract void setViewModel(@Nullable com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel viewModel);
}
