/*
 * Holds typed references to three text views and a ShapeableImageView from one layout, stored as a
 * subclass passes them to the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ShapeableImageView iconImage;

  /**
   * Each view is kept as given; only _localFieldCount, the component and the root go to
   * ViewDataBinding.
   */
  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView captionText,
      ShapeableImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.iconImage = iconImage;
  }
}
