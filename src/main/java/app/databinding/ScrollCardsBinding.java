/*
 * Holds a scrolling screen with a title, a footer text, a shimmer placeholder and three included
 * ProductSummaryBinding cards. Each card is held as its own binding, so its views are reached
 * through it. A subclass supplies them in the constructor's order and this class stores them in
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ScrollCardsBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProductSummaryBinding firstCard;

  @NonNull
  public final ProductSummaryBinding secondCard;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ProductSummaryBinding thirdCard;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * firstCard, secondCard and thirdCard share one type, so swapping two of them compiles
   * unnoticed.
   */
  protected ScrollCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, TextView titleText, ProductSummaryBinding firstCard,
      ProductSummaryBinding secondCard, TextView footerText, ProductSummaryBinding thirdCard,
      ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.footerText = footerText;
    this.thirdCard = thirdCard;
    this.shimmerLayout = shimmerLayout;
  }
}
