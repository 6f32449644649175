/*
 * Holds references to a shapeable image and a title text view, for a generated subclass to fill in
 * and bind through the ViewDataBinding base.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeableImageBinding2 extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView shapeImage;
    @NonNull
    public final TextView titleText;

    protected ShapeableImageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView shapeImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shapeImage = shapeImage;
        this.titleText = titleText;
    }

}
