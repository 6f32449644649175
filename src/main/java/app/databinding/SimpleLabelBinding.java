/*
 * Holds a divider and two text views for a label-and-value row; the constructor sets up
 * ViewDataBinding and stores each view in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLabelBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  protected SimpleLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.labelText = labelText;
    this.valueText = valueText;
  }
}
