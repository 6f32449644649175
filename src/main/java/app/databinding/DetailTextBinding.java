/*
 * Keeps a ConstraintLayout and six TextViews in public final fields for callers to reach. A
 * subclass locates the views and hands them over once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailTextBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView tvCartAmount;
  @NonNull
  public final TextView tvDiscountAmount;
  @NonNull
  public final TextView tvDiscountTitle;
  @NonNull
  public final TextView tvGotoCart;
  @NonNull
  public final TextView tvOfferAppliedCount;
  @NonNull
  public final TextView tvRevisedCartTitle;

  /**
   * All six TextView arguments share one type, so a subclass call that swaps two still compiles
   * but wires each field to the other's view.
   */
  protected DetailTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView tvCartAmount, TextView tvDiscountAmount, TextView tvDiscountTitle,
      TextView tvGotoCart, TextView tvOfferAppliedCount, TextView tvRevisedCartTitle) {
    // _localFieldCount goes to the superclass unchanged and sets how many observed local fields it
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvCartAmount = tvCartAmount;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvGotoCart = tvGotoCart;
    this.tvOfferAppliedCount = tvOfferAppliedCount;
    this.tvRevisedCartTitle = tvRevisedCartTitle;
  }
}
