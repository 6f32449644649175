/*
 * Abstract holder for a layout that combines an EditText, three icons, three LinearLayoutCompat
 * sections, a list, two shimmer placeholders, six labels and a ViewPager2 with an
 * UnderlinePageIndicator. It carries two view models, a HelpCenterViewModel and a
 * RewardsViewModel, each with its own abstract setter, so a subclass can bind them separately. All
 * views arrive through one positional constructor and are kept in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;

public abstract class ProfileRewardsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final LinearLayoutCompat leftLayout;

  @NonNull
  public final LinearLayoutCompat rightLayout;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  /**
   * A binding object for an included layout, not a view; its views are read through its own
   * fields.
   */
  @NonNull
  public final RecentOrderShimmerBinding headerView;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final ShimmerFrameLayout shimmerFirst;

  @NonNull
  public final ShimmerFrameLayout shimmerSecond;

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

  @NonNull
  public final TextView labelSix;

  /**
   * Stored next to pageIndicator, but this class does not connect the two.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final UnderlinePageIndicator pageIndicator;

  @Bindable
  protected com.evnemex.app.profile.presentation.viewModel.HelpCenterViewModel profileViewModel;

  @Bindable
  protected com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel rewardsViewModel;

  /**
   * Assigns every argument in parameter order. The six labels, three layouts and three icons each
   * share a type, so a swapped argument compiles but binds the wrong view.
   */
  protected ProfileRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText inputText, AppCompatImageView startIcon,
      AppCompatImageView endIcon, AppCompatImageView topIcon, LinearLayoutCompat leftLayout,
      LinearLayoutCompat rightLayout, LinearLayoutCompat bottomLayout,
      RecentOrderShimmerBinding headerView, RecyclerView itemsList, ShimmerFrameLayout shimmerFirst,
      ShimmerFrameLayout shimmerSecond, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, TextView labelSix, ViewPager2 pager,
      UnderlinePageIndicator pageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.inputText = inputText;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.topIcon = topIcon;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.bottomLayout = bottomLayout;
    this.headerView = headerView;
    this.itemsList = itemsList;
    this.shimmerFirst = shimmerFirst;
    this.shimmerSecond = shimmerSecond;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.pager = pager;
    this.pageIndicator = pageIndicator;
  }

  public abstract void setProfileViewModel(
      @Nullable com.evnemex.app.profile.presentation.viewModel.HelpCenterViewModel profileViewModel);

  /**
   * Separate from setProfileViewModel, and both setters accept null.
   */
  public abstract void setRewardsViewModel(
      @Nullable com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel rewardsViewModel);
}
