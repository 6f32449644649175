/*
 * Exposes a left icon, a right icon and a title text view of a layout as final public fields,
 * which are set once through the protected constructor after ViewDataBinding's setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {

  
  @NonNull
  public final ImageView leftIcon;

  
  @NonNull
  public final ImageView rightIcon;

  
  @NonNull
  public final TextView titleText;

  protected IconPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
  }
}
