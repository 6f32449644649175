/*
 * Abstract data-binding base for a row with a radio button, a title, a subtitle, a divider and the
 * row's root layout, each stored once by the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding2 extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The two TextView arguments are positional, so titleText and subtitleText must be passed in
   * that order or they swap.
   */
  protected RadioItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RadioButton radioButton, TextView titleText, TextView subtitleText,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.radioButton = radioButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.root = root;
  }
}
