/*
 * Exposes a layout's ConstraintLayout container and its title and subtitle text views as final
 * public fields, which a subclass sets once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding3 extends ViewDataBinding {

  
  @NonNull
  public final ConstraintLayout container;

  
  @NonNull
  public final TextView titleText;

  
  @NonNull
  public final TextView subtitleText;

  /**
   * The views are stored only after ViewDataBinding's own constructor has run with the component,
   * the root and the local field count.
   */
  protected CardLayoutBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
