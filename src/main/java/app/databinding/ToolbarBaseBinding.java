/*
 * Base for bindings of a toolbar layout. It exposes the layout's root, back icon, close icon and
 * title text as public final fields, and subclasses locate those views and pass them to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  @NonNull
  public final View rootView;
  @NonNull
  public final AppCompatImageView backIcon;
  @NonNull
  public final AppCompatImageView closeIcon;
  @NonNull
  public final TextView titleText;

  /**
   * Binds the views of this layout.
   */
  protected ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               View rootView, AppCompatImageView backIcon, AppCompatImageView closeIcon, TextView titleText) {
    // Hands the binding component, the root and the number of observed local fields to
    // ViewDataBinding before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
  }
}
