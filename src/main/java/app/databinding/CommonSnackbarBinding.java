/*
 * Holds the three text views of the snackbar layout as public final fields, set once by a subclass
 * through the constructor; it declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the common_snackbar layout: message title, detail line and the action text.
 */
public abstract class CommonSnackbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The parameter order is the contract with the subclass, which passes slots 1, 2 and 3 in this
   * order.
   */
  protected CommonSnackbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView detailText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
  }
}
