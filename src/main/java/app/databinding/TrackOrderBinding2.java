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

/**
 * Track order layout with a pager and its indicator, a Lottie animation, a list and four text
 * views.
 */
public abstract class TrackOrderBinding2 extends ViewDataBinding {
  @NonNull
  public final UnderlinePageIndicator pageIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ShimmerListBinding5 shimmerList;

  @NonNull
  public final AbstractRatingFormBinding ratingForm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Null until setViewModel is called; the setter accepts null.
   */
  @Bindable
  protected com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel mViewModel;

  /**
   * The four TextView parameters are stored in order: titleText, subtitleText, primaryText,
   * secondaryText. Swapping two compiles but binds the wrong view.
   */
  protected TrackOrderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      UnderlinePageIndicator pageIndicator, ViewPager2 viewPager, LottieAnimationView animation,
      ShimmerListBinding5 shimmerList, AbstractRatingFormBinding ratingForm,
      RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView primaryText,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
    this.animation = animation;
    this.shimmerList = shimmerList;
    this.ratingForm = ratingForm;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setViewModel(@Nullable com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel viewModel);
}
