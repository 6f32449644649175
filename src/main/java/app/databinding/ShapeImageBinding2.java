/*
 * Holds a single public final reference to a ShapeableImageView, which a subclass locates and
 * passes to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageBinding2 extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView shapedImage;

    protected ShapeImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 ShapeableImageView shapedImage) {
        // The local field count is forwarded so ViewDataBinding can size its observed-field table.
        super(_bindingComponent, _root, _localFieldCount);
        this.shapedImage = shapedImage;
    }
}
