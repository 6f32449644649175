/*
 * Abstract data-binding base holding a title, three AppCompatImageView icons, two
 * NestedScrollViews and four further text views. The constructor stores each one once as a final
 * public field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileInfoBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final NestedScrollView scrollTop;

  @NonNull
  public final NestedScrollView scrollBottom;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  /**
   * The ten parameters come in a fixed order with groups of identical types: three icons, two
   * scroll views and five text views counting the title. A subclass that swaps two of the same
   * type still compiles but wires the wrong view.
   */
  protected ProfileInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AppCompatImageView backIcon, AppCompatImageView shareIcon,
      AppCompatImageView closeIcon, NestedScrollView scrollTop, NestedScrollView scrollBottom,
      TextView nameText, TextView emailText, TextView phoneText, TextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.closeIcon = closeIcon;
    this.scrollTop = scrollTop;
    this.scrollBottom = scrollBottom;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
  }
}
