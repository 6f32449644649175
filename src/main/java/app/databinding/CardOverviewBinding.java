/*
 * Holds ten views of a card layout, among them a guideline, an image, a divider and six text
 * views, for a subclass that finds them and passes them in. It has no variables; the constructor
 * forwards the root and observed-field count to ViewDataBinding and assigns each view to a final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CardOverviewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  /**
   * Parameter order alone decides which view lands in which field, so a subclass must pass them in
   * exactly this order; swapping two TextViews still compiles.
   */
  protected CardOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, Guideline guideline, ImageView imageView, View divider, TextView titleText,
      TextView subtitleText, TextView labelOne, TextView priceText, TextView labelTwo,
      TextView labelThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelOne = labelOne;
    this.priceText = priceText;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }
}
