package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Base binding of item_order_photos (written from the adapter's use): one product image. */
public abstract class ItemOrderPhotosBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProductImg;

  protected ItemOrderPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProductImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProductImg = ivProductImg;
  }
}
