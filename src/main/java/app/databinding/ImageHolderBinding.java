package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the image view, assigned once at construction and never replaced.
 */
public abstract class ImageHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  protected ImageHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
