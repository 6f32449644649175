/*
 * Holds the views of a summary card as final fields: three icons, two ConstraintLayouts, a card
 * container, a RecyclerView, seven TextViews and a divider. The protected constructor forwards the
 * shared arguments to ViewDataBinding and assigns each view in declaration order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class SummaryCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Declared AppCompatImageView, which is narrower than the two ImageView fields. As a subclass of
   * ImageView it can be passed in leftIcon's place and still compile, but the reverse does not
   * compile.
   */
  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  /**
   * A plain View, so any view type can be passed for it.
   */
  @NonNull
  public final View divider;

  /**
   * Seven TextViews, two ImageViews and two ConstraintLayouts share types, so position alone
   * decides which field each view lands in.
   */
  protected SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, AppCompatImageView actionIcon,
      ConstraintLayout headerLayout, MaterialCardView cardView, ConstraintLayout contentLayout,
      RecyclerView itemList, TextView titleText, TextView subtitleText, TextView valueText,
      TextView labelText, TextView amountText, TextView dateText, TextView statusText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.actionIcon = actionIcon;
    this.headerLayout = headerLayout;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.divider = divider;
  }
}
