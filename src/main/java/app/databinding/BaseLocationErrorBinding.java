package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the location error layout. Each field is assigned once, in the constructor.
 * Two view sets share this class: the image placeholder (a root layout, two images and a text)
 * and the error message (a container, an icon and four texts). Each constructor fills its own set
 * and leaves the other set null.
 */
public abstract class BaseLocationErrorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView secondaryImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  // The track screen's error panel views; that screen's binding finds them by id.
  public View clNoNetwork, refreshButton;
  public TextView messageTitle;

  protected BaseLocationErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageView, ImageView secondaryImageView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.secondaryImageView = secondaryImageView;
    this.textView = textView;
    this.container = null;
    this.iconImage = null;
    this.titleText = null;
    this.subtitleText = null;
    this.primaryText = null;
    this.secondaryText = null;
  }

  /**
   * Base for a location-error layout: a container, an icon and four texts. Subclass constructors
   * must pass them in the declared parameter order.
   * _localFieldCount is the number of observed local fields the subclass registers with
   * ViewDataBinding.
   */
  protected BaseLocationErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView iconImage, TextView titleText,
      TextView subtitleText, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = null;
    this.imageView = null;
    this.secondaryImageView = null;
    this.textView = null;
    this.container = container;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
