/*
 * Holds a title TextView and left and right divider views, which a subclass supplies once through
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDividersBinding extends ViewDataBinding {
  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final TextView titleText;

  /**
   * Takes titleText before the two dividers, so callers must pass the views in that order.
   */
  protected TitleDividersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View leftDivider, View rightDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
  }
}
