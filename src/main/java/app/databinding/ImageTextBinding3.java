/*
 * Keeps one ImageView and three TextViews in final public fields that a subclass supplies once
 * through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView thirdText;

  /**
   * The three TextView arguments are matched by position only, so a subclass must keep firstText,
   * secondText, thirdText in order.
   */
  protected ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
