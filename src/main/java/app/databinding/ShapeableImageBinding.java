/*
 * Abstract data binding that holds one shapeable image view, set once through its constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeableImageBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView shapeImage;

    protected ShapeableImageBinding(Object dataBindingComponent, View root, int localFieldCount, ShapeableImageView shapeImage) {
        super(dataBindingComponent, root, localFieldCount);


        this.shapeImage = shapeImage;
    }
}
