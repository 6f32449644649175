/*
 * Exposes an AppCompatImageView, a RadioButton and a TextView as final public fields that a
 * subclass sets once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding extends ViewDataBinding {

  // views
  @NonNull
  public final AppCompatImageView icon;
  @NonNull
  public final RadioButton radioButton;
  @NonNull
  public final TextView labelText;

  /**
   * A RadioButton is itself a TextView, so it would also fit the labelText argument; only argument
   * order keeps the two apart.
   */
  protected RadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, RadioButton radioButton, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.radioButton = radioButton;
    this.labelText = labelText;
  }
}
