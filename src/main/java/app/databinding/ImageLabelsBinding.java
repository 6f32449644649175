/*
 * Holds four view references for a layout with an image and title, subtitle and detail texts. A
 * subclass supplies them through the constructor, which stores each in a public final field after
 * ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelsBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  protected ImageLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, TextView subtitleText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailText = detailText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
