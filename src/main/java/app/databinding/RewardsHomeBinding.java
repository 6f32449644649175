package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import app.api.model.ProfileData;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

/**
 * Binding with two included layouts, starCollect and tierTable, plus two bindable variables. The
 * setters are abstract, so the subclass that maps the layout decides how a new value reaches the
 * views.
 */
public abstract class RewardsHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final StarCollectBinding starCollect;

  @NonNull
  public final TierTableBinding tierTable;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * No getter exists in this class, and only setViewModel writes it.
   */
  @Bindable
  protected RewardsViewModel viewModel;

  /**
   * Stays null until setRewardsItem stores a value.
   */
  @Bindable
  protected ProfileData rewardsItem;

  protected RewardsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ScrollView scrollView, AppCompatImageView firstImage,
      AppCompatImageView secondImage, AppCompatImageView thirdImage,
      AppCompatImageView fourthImage, StarCollectBinding starCollect, TierTableBinding tierTable,
      NestedScrollView nestedScrollView, LinearLayoutCompat linearLayout,
      RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView titleText,
      TextView subtitleText, TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.starCollect = starCollect;
    this.tierTable = tierTable;
    this.nestedScrollView = nestedScrollView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  /**
   * Null is allowed by contract.
   */
  public abstract void setViewModel(@Nullable RewardsViewModel viewModel);

  @Nullable
  public ProfileData getRewardsItem() {
    return this.rewardsItem;
  }

  public abstract void setRewardsItem(@Nullable ProfileData rewardsItem);
}
