/*
 * Holds an icon ImageView and three TextViews that a concrete subclass finds and passes in, and
 * keeps them in public final fields for direct access.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding5 extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * titleText, subtitleText and valueText share a type, so argument order alone decides which view
   * each field gets.
   */
  protected CardItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
