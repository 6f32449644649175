/*
 * Declares eighteen view references for a layout: two dividers, an icon, left and right
 * LinearLayoutCompat containers, a ConstraintLayout, a RecyclerView and eleven TextViews. Like
 * CardItemBinding5, it holds no bindable variable and has no setter, so a subclass only supplies
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderSummaryBinding6 extends ViewDataBinding {

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayoutCompat leftContainer;

  @NonNull
  public final LinearLayoutCompat rightContainer;

  /**
   * A field of its own, separate from the root View given to the superclass constructor.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView footerText;

  /**
   * Eleven TextView parameters sit in a row, so argument order alone decides which field holds
   * which view. A swap compiles and shows up only on screen.
   */
  protected OrderSummaryBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, View bottomDivider, ImageView iconImage, LinearLayoutCompat leftContainer,
      LinearLayoutCompat rightContainer, ConstraintLayout rootLayout,
      RecyclerView itemsRecyclerView, TextView titleText, TextView subtitleText, TextView priceText,
      TextView quantityText, TextView discountText, TextView taxText, TextView totalText,
      TextView labelText, TextView valueText, TextView noteText, TextView footerText) {
    // super runs first, as Java requires, passing the root and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.iconImage = iconImage;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.rootLayout = rootLayout;
    this.itemsRecyclerView = itemsRecyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.discountText = discountText;
    this.taxText = taxText;
    this.totalText = totalText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.footerText = footerText;
  }
}
