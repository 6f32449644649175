package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by StoreImageBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class ShapeImageBinding4 extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView storeImage;

    protected ShapeImageBinding4(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.imageview.ShapeableImageView storeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeImage = storeImage;
    }
}
