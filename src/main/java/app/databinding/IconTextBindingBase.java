/*
 * Abstract data-binding base holding a container, an icon and two text views, which a subclass
 * supplies once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * titleText and messageText share a type, so passing them in swapped order would still compile
   * and bind the wrong views.
   */
  protected IconTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView iconImage, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
