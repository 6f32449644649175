/*
 * Holds typed references to seven ShapeableImageView views of one layout, which a subclass passes
 * in order to the protected constructor; it declares no variables or setters of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImagesBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView imageOne;

  @NonNull
  public final ShapeableImageView imageTwo;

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

  /**
   * Only _bindingComponent, _root and _localFieldCount reach ViewDataBinding; the seven images are
   * stored in the order received, imageOne through imageSeven.
   */
  protected ShapeImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageOne, ShapeableImageView imageTwo, ShapeableImageView imageThree,
      ShapeableImageView imageFour, ShapeableImageView imageFive, ShapeableImageView imageSix,
      ShapeableImageView imageSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
  }
}
