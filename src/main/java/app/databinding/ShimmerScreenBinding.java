/*
 * Declares fourteen views of a screen for a subclass that finds them and passes them in: a scroll
 * view, top and bottom shimmer placeholders, a divider, a ConstraintLayout and nine text views.
 * The constructor forwards the root and observed-field count to ViewDataBinding, then stores each
 * view in a final field; nothing here reads or changes the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ShimmerFrameLayout shimmerTop;

  @NonNull
  public final ShimmerFrameLayout shimmerBottom;

  /**
   * Passed in as its own argument, apart from the binding's root, so it need not be the same view
   * as that root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView priceText;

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
   * Nine TextView parameters sit in one list, so their order alone decides which label each field
   * receives.
   */
  protected ShimmerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View divider, NestedScrollView scrollView, TextView subtitleText,
      ShimmerFrameLayout shimmerTop, ShimmerFrameLayout shimmerBottom,
      ConstraintLayout rootLayout, TextView priceText, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.shimmerTop = shimmerTop;
    this.shimmerBottom = shimmerBottom;
    this.rootLayout = rootLayout;
    this.priceText = priceText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }
}
