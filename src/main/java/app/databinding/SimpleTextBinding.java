/*
 * Exposes a divider View, a ConstraintLayout and a TextView as final public fields that a subclass
 * sets once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

  // views
  @NonNull
  public final View divider;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView labelText;

  /**
   * divider is typed as plain View, so any view type fits that argument.
   */
  protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout rootLayout, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.labelText = labelText;
  }
}
