/*
 * Abstract data-binding base that exposes a fixed set of view references for one layout: a linear
 * container, three constraint rows, three plain views, six image views and three text views. A
 * concrete subclass finds the views and hands them to the protected constructor. The constructor
 * passes the binding component, root view and local field count on to ViewDataBinding, then stores
 * each view as a final public field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat account;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ConstraintLayout changePassword;

  @NonNull
  public final ConstraintLayout deleteAccount;

  @NonNull
  public final ConstraintLayout writeToUs;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Each argument is stored in the field with the same name. Several parameters share a type, so a
   * subclass super call with two of them swapped would still compile but would bind the wrong
   * view; keep argument order in step with every caller.
   */
  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat account, View dividerLine, ConstraintLayout changePassword,
      ConstraintLayout deleteAccount, ConstraintLayout writeToUs, View topDivider,
      View bottomDivider, AppCompatImageView iconOne, AppCompatImageView iconTwo,
      AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatImageView iconFive,
      AppCompatImageView iconSix, TextView titleText, TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.dividerLine = dividerLine;
    this.changePassword = changePassword;
    this.deleteAccount = deleteAccount;
    this.writeToUs = writeToUs;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
