/*
 * Abstract data-binding base that exposes one ImageView, storePhoto, which a concrete subclass
 * that maps the layout sets once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView storePhoto;

  protected ImageHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView storePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storePhoto = storePhoto;
  }
}
