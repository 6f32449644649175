/*
 * Declares ten references for a layout: a header LinearLayoutBinding, two MaterialCardViews, a
 * ConstraintLayout, a RecyclerView, four TextViews and a divider. It also has two bindable values,
 * a RewardsViewModel and a ProfileData. Each value has its own abstract setter, so the concrete
 * subclass receives them through separate calls.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.ProfileData;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

public abstract class RewardsBinding8 extends ViewDataBinding {

  /**
   * A binding object rather than a view.
   */
  @NonNull
  public final LinearLayoutBinding headerBinding;

  @NonNull
  public final MaterialCardView balanceCard;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialCardView historyCard;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View dividerView;

  /**
   * Set through setViewModel, whose name differs from this field's; the subclass decides how the
   * argument reaches it.
   */
  @Bindable
  protected RewardsViewModel rewardsViewModel;

  /**
   * A ProfileData value whose setter is setRewardsSummary.
   */
  @Bindable
  protected ProfileData rewardsSummary;

  /**
   * balanceCard and historyCard are both MaterialCardViews, and four TextViews follow one another,
   * so argument order decides which field gets which view.
   */
  protected RewardsBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutBinding headerBinding, MaterialCardView balanceCard,
      ConstraintLayout contentLayout, MaterialCardView historyCard,
      RecyclerView historyRecyclerView, TextView titleText, TextView subtitleText,
      TextView pointsText, TextView actionText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.balanceCard = balanceCard;
    this.contentLayout = contentLayout;
    this.historyCard = historyCard;
    this.historyRecyclerView = historyRecyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.pointsText = pointsText;
    this.actionText = actionText;
    this.dividerView = dividerView;
  }

  public abstract void setViewModel(@Nullable RewardsViewModel viewModel);

  public abstract void setRewardsSummary(@Nullable ProfileData rewardsSummary);
}
