/*
 * Holds the seventeen views of a product list item: containers, a product card and image, a badge,
 * a RecyclerView, a shimmer layout, several texts and a divider. A subclass resolves each view and
 * passes it to the protected constructor. The constructor first sets up ViewDataBinding and then
 * stores each view in a public final field, so callers reach the views directly once the binding
 * is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class ProductListBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout cartContainer;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final MaterialCardView productCard;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout summaryContainer;

  @NonNull
  public final View divider;

  /**
   * Every field is final and assigned only here, so the arguments must come in this exact order;
   * swapping two TextView or ConstraintLayout arguments still compiles but points the fields at
   * the wrong views.
   */
  protected ProductListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, ConstraintLayout cartContainer, ConstraintLayout footerContainer,
      ImageView badgeImage, MaterialCardView productCard, RecyclerView itemList,
      ShimmerFrameLayout shimmerLayout, TextView footerText, TextView detailText,
      TextView extraText, TextView subtitleText, TextView priceText, ImageView productImage,
      TextView statusText, TextView titleText, ConstraintLayout summaryContainer, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.cartContainer = cartContainer;
    this.footerContainer = footerContainer;
    this.badgeImage = badgeImage;
    this.productCard = productCard;
    this.itemList = itemList;
    this.shimmerLayout = shimmerLayout;
    this.footerText = footerText;
    this.detailText = detailText;
    this.extraText = extraText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.productImage = productImage;
    this.statusText = statusText;
    this.titleText = titleText;
    this.summaryContainer = summaryContainer;
    this.divider = divider;
  }
}
