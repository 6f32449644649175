/*
 * Exposes three AppCompatImageViews, a ShimmerFrameLayout, two MaterialCardViews and four
 * TextViews as final public fields. A subclass fills each field once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class ShimmerCardsBinding extends ViewDataBinding {

  // views
  @NonNull
  public final AppCompatImageView firstIcon;
  @NonNull
  public final AppCompatImageView secondIcon;
  @NonNull
  public final AppCompatImageView thirdIcon;
  /**
   * ShimmerFrameLayout comes from the Facebook shimmer library and draws a moving highlight over
   * its children.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;
  @NonNull
  public final MaterialCardView firstCard;
  @NonNull
  public final MaterialCardView secondCard;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView thirdText;
  @NonNull
  public final TextView fourthText;

  /**
   * Several of the ten arguments share a type: the three icons, the two cards and the four texts
   * each match only by position. A subclass must keep this order.
   */
  protected ShimmerCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon,
      ShimmerFrameLayout shimmerLayout, MaterialCardView firstCard, MaterialCardView secondCard,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.shimmerLayout = shimmerLayout;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
