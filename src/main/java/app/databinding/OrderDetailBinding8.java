/*
 * Declares seventeen view and binding references for a layout tied to a ProductDetailViewModel.
 * They include a header binding, text fields for title, name, date, badge, price, quantity and
 * total, three images, two cards, a guideline and a shimmer placeholder. The constructor stores
 * each argument in its same-named final field, and setViewModel is left to the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel;

public abstract class OrderDetailBinding8 extends ViewDataBinding {

  /**
   * An AbstractOrderBinding, a binding object rather than a view, so the views it covers are
   * reached through it.
   */
  @NonNull
  public final AbstractOrderBinding headerInclude;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialCardView summaryCard;

  @NonNull
  public final View dividerView;

  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView totalText;

  @Bindable
  protected ProductDetailViewModel viewModel;

  /**
   * Several parameters are TextViews or ImageViews, so the compiler cannot tell them apart.
   * Swapping two arguments of the same type still compiles but wires the wrong view to the field.
   */
  protected OrderDetailBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      AbstractOrderBinding headerInclude, TextView titleText, MaterialCardView summaryCard,
      View dividerView, Guideline guideline, ImageView statusIcon, ImageView logoImage,
      CardView imageCard, ImageView thumbnailImage, ConstraintLayout contentLayout,
      ShimmerFrameLayout shimmerView, TextView nameText, TextView dateText,
      AppCompatTextView badgeText, TextView priceText, TextView quantityText, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.titleText = titleText;
    this.summaryCard = summaryCard;
    this.dividerView = dividerView;
    this.guideline = guideline;
    this.statusIcon = statusIcon;
    this.logoImage = logoImage;
    this.imageCard = imageCard;
    this.thumbnailImage = thumbnailImage;
    this.contentLayout = contentLayout;
    this.shimmerView = shimmerView;
    this.nameText = nameText;
    this.dateText = dateText;
    this.badgeText = badgeText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.totalText = totalText;
  }

  public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);
}
