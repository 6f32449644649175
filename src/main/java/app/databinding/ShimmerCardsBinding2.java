/*
 * Defines a binding for a card layout with shimmer placeholders without implementing it. It
 * exposes title and subtitle texts, the card and its layouts, two ShimmerFrameLayout areas, six
 * label texts, and an included layout's CardDetailsBaseBinding as final public fields. The
 * included binding is held as a binding object, not as a view, so callers reach that layout's
 * views through it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class ShimmerCardsBinding2 extends ViewDataBinding {

  
  @NonNull
  public final TextView titleText;

  
  @NonNull
  public final TextView subtitleText;

  
  @NonNull
  public final ConstraintLayout contentLayout;

  
  @NonNull
  public final MaterialCardView cardView;

  
  /**
   * This field holds the binding of an included layout rather than a view; that layout's own views
   * are reached through this object.
   */
  @NonNull
  public final CardDetailsBaseBinding placeOrderInclude;

  
  @NonNull
  public final ConstraintLayout footerLayout;

  
  @NonNull
  public final ShimmerFrameLayout shimmerTop;

  
  @NonNull
  public final ShimmerFrameLayout shimmerBottom;

  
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
   * The fourteen arguments are stored in declaration order after ViewDataBinding's setup, so a
   * subclass must pass them in this exact order.
   */
  protected ShimmerCardsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ConstraintLayout contentLayout,
      MaterialCardView cardView, CardDetailsBaseBinding placeOrderInclude,
      ConstraintLayout footerLayout, ShimmerFrameLayout shimmerTop, ShimmerFrameLayout shimmerBottom,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      TextView labelFive, TextView labelSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.placeOrderInclude = placeOrderInclude;
    this.footerLayout = footerLayout;
    this.shimmerTop = shimmerTop;
    this.shimmerBottom = shimmerBottom;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }
}
