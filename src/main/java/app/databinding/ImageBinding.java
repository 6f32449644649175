/*
 * Abstract data-binding base whose only view is one ShapeableImageView; the constructor passes the
 * component, root and field count to ViewDataBinding and stores the image.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView imageView;

    protected ImageBinding(final Object o, final View view, final int n, final ShapeableImageView imageView) {
        super(o, view, n);
        this.imageView = imageView;
    }
}
