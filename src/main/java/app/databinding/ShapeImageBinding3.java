/*
 * Abstract binding that exposes a single ShapeableImageView, which the protected constructor
 * stores after ViewDataBinding is set up; it has no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageBinding3 extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ShapeableImageView imageView;

    protected ShapeImageBinding3(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }



}
