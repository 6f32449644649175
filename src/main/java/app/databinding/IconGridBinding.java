/*
 * Holds typed references to the views of a layout with four image views and four text views, so
 * callers reach each view by field instead of looking it up by id. The protected constructor only
 * stores what a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconGridBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOkay;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the eight view arguments are stored in the
   * order given.
   */
  protected IconGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, AppCompatImageView iconTwo, AppCompatImageView iconThree,
      AppCompatImageView iconFour, TextView tvCancel, TextView tvMessage, TextView tvOk,
      TextView tvOkay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
    this.tvOkay = tvOkay;
  }
}
