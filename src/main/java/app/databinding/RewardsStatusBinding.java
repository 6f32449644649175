/*
 * Declares the views of a rewards status card together with two bindable variables, profile data
 * for the summary and a rewards view model. The views are a progress indicator, two icons, a
 * Lottie animation, a card, six text views and a divider. A concrete subclass passes the views
 * into the constructor and supplies both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.api.model.ProfileData;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

public abstract class RewardsStatusBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View divider;

  @Bindable
  protected ProfileData rewardsSummary;

  /**
   * Protected so that the concrete subclass's setter can assign it.
   */
  @Bindable
  protected RewardsViewModel rewardsViewModel;

  /**
   * Views arrive in a fixed positional order that a subclass must match; six are TextViews, so a
   * swap would compile and still fill the wrong field.
   */
  protected RewardsStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progressIndicator, AppCompatImageView statusIcon,
      LottieAnimationView lottieAnimation, MaterialCardView cardView, AppCompatImageView icon,
      TextView titleText, TextView subtitleText, TextView pointsText, TextView dateText,
      TextView valueText, TextView actionText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    this.statusIcon = statusIcon;
    this.lottieAnimation = lottieAnimation;
    this.cardView = cardView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.pointsText = pointsText;
    this.dateText = dateText;
    this.valueText = valueText;
    this.actionText = actionText;
    this.divider = divider;
  }

  /**
   * Nullable, so a caller may clear the summary as well as set it.
   */
  public abstract void setRewardsSummary(@Nullable ProfileData rewardsSummary);

  public abstract void setRewardsViewModel(@Nullable RewardsViewModel rewardsViewModel);
}
