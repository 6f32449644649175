/*
 * Abstract base for a rewards layout that exposes sixteen views as final public fields. They are
 * four images, four labels, a header ConstraintLayout, a ScrollView, a NestedScrollView, a
 * LinearLayoutCompat, a RecyclerView, a shimmer container and two nested-layout bindings. The
 * constructor fills every field once. The two variables live in protected fields, and only
 * rewardsItem can be read back through a getter here.
 */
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
 * Binding with two included layouts, includedCollectStarView and includedTierTableView, plus two bindable variables. The
 * setters are abstract, so the subclass that maps the layout decides how a new value reaches the
 * views.
 */
public abstract class RewardsHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout viewHeader;

  @NonNull
  public final ScrollView layoutNoData;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgHeaderBg;

  @NonNull
  public final AppCompatImageView imgStarBucksLogo;

  @NonNull
  public final AppCompatImageView fourthImage;

  /**
   * This is the binding of a nested layout. Its views are reached through its own fields rather
   * than through this class.
   */
  @NonNull
  public final StarCollectBinding includedCollectStarView;

  @NonNull
  public final TierTableBinding includedTierTableView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final RecyclerView rvTierContent;

  @NonNull
  public final ShimmerFrameLayout progressBar;

  @NonNull
  public final TextView tvTierDescription;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView tvTierTitle;

  /**
   * No getter reads this field in this class, so subclasses reach it directly as a protected
   * field. It is null until something assigns it.
   */
  @Bindable
  protected RewardsViewModel viewModel;

  /**
   * Read by getRewardsItem. It stays null until a subclass setter stores a value.
   */
  @Bindable
  protected ProfileData rewardsItem;

  protected RewardsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout viewHeader, ScrollView layoutNoData, AppCompatImageView imgBack,
      AppCompatImageView imgHeaderBg, AppCompatImageView imgStarBucksLogo,
      AppCompatImageView fourthImage, StarCollectBinding includedCollectStarView, TierTableBinding includedTierTableView,
      NestedScrollView scrollView, LinearLayoutCompat linearLayout,
      RecyclerView rvTierContent, ShimmerFrameLayout progressBar, TextView tvTierDescription,
      TextView subtitleText, TextView labelText, TextView tvTierTitle) {
    // Each argument lands in the field of the same name, and the final fields fix these views for
    // the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHeader = viewHeader;
    this.layoutNoData = layoutNoData;
    this.imgBack = imgBack;
    this.imgHeaderBg = imgHeaderBg;
    this.imgStarBucksLogo = imgStarBucksLogo;
    this.fourthImage = fourthImage;
    this.includedCollectStarView = includedCollectStarView;
    this.includedTierTableView = includedTierTableView;
    this.scrollView = scrollView;
    this.linearLayout = linearLayout;
    this.rvTierContent = rvTierContent;
    this.progressBar = progressBar;
    this.tvTierDescription = tvTierDescription;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.tvTierTitle = tvTierTitle;
  }

  public abstract void setViewModel(@Nullable RewardsViewModel viewModel);

  @Nullable
  public ProfileData getRewardsItem() {
    return this.rewardsItem;
  }

  public abstract void setRewardsItem(@Nullable ProfileData rewardsItem);
}
