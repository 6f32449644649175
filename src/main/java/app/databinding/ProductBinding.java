/*
 * Declares the eight views of a card layout: two images, a MaterialCardView, a ConstraintLayout,
 * three TextViews and a divider. It also holds a CardDetails value that the concrete subclass
 * receives through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.card.model.CardDetails;

import com.google.android.material.card.MaterialCardView;

public abstract class ProductBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View dividerView;

  @Bindable
  protected CardDetails viewModel;

  /**
   * leftImage and rightImage share a type, as do the three TextViews, so their arguments must keep
   * this order.
   */
  protected ProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftImage, AppCompatImageView rightImage, ConstraintLayout rootLayout,
      MaterialCardView cardView, TextView titleText, TextView priceText, TextView descriptionText,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.titleText = titleText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.dividerView = dividerView;
  }

  public abstract void setViewModel(@Nullable CardDetails viewModel);
}
