package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the location error layout. Each field is assigned once, in the constructor.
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

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected BaseLocationErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageView, ImageView secondaryImageView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.secondaryImageView = secondaryImageView;
    this.textView = textView;
  }
}
