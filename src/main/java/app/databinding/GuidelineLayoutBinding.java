/*
 * Holds final references to a layout's views: a Guideline, three images, a ConstraintLayout
 * container, four text views and five divider views. A subclass finds these views and passes them
 * to the protected constructor. That constructor stores them after the ViewDataBinding base has
 * been set up with the root and the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageMiddle;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final View dividerCenter;

  protected GuidelineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView imageTop, ImageView imageMiddle, ImageView imageBottom,
      ConstraintLayout container, TextView titleView, TextView subtitleView,
      TextView descriptionView, TextView priceView, View dividerTop, View dividerBottom,
      View dividerLeft, View dividerRight, View dividerCenter) {
    // The base constructor has to run before any field is set. The @NonNull marks are not checked
    // here; each argument is stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.imageTop = imageTop;
    this.imageMiddle = imageMiddle;
    this.imageBottom = imageBottom;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
    this.priceView = priceView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.dividerCenter = dividerCenter;
  }
}
