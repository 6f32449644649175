/*
 * Abstract data-binding base that exposes a banner layout's views to subclasses. It holds five
 * nested bindings, one card view and nine ShapeableImageViews, all stored once in the constructor
 * as final public fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class HomeBannerBindingBase extends ViewDataBinding {
  /**
   * Fields of binding types give access to another layout binding's views through this one.
   */
  @NonNull
  public final ImageLayoutBinding headerBinding;

  @NonNull
  public final AvatarGalleryBinding footerBinding;

  @NonNull
  public final ShapeableImageView imageOne;

  @NonNull
  public final ShapeableImageView imageTwo;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageBinding cardBinding;

  @NonNull
  public final DashedTimelineItemBinding giftBinding;

  @NonNull
  public final ShapeImageBinding3 itemBinding;

  @NonNull
  public final ShapeableImageView imageThree;

  @NonNull
  public final ShapeableImageView imageFour;

  @NonNull
  public final ShapeableImageView imageFive;

  @NonNull
  public final ShapeableImageView imageSix;

  @NonNull
  public final ShapeableImageView imageSeven;

  @NonNull
  public final ShapeableImageView imageEight;

  @NonNull
  public final ShapeableImageView imageNine;

  /**
   * Parameters mix images with nested bindings in a fixed order. A subclass must match that order
   * exactly, since eleven of them share the ShapeableImageView type and a swap would still
   * compile.
   */
  protected HomeBannerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageLayoutBinding headerBinding, AvatarGalleryBinding footerBinding,
      ShapeableImageView imageOne, ShapeableImageView imageTwo, MaterialCardView cardView,
      ImageBinding cardBinding, DashedTimelineItemBinding giftBinding,
      ShapeImageBinding3 itemBinding, ShapeableImageView imageThree, ShapeableImageView imageFour,
      ShapeableImageView imageFive, ShapeableImageView imageSix, ShapeableImageView imageSeven,
      ShapeableImageView imageEight, ShapeableImageView imageNine) {
    // Passes the local field count straight to ViewDataBinding, which sizes its per-field observer
    // storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.cardView = cardView;
    this.cardBinding = cardBinding;
    this.giftBinding = giftBinding;
    this.itemBinding = itemBinding;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
  }
}
