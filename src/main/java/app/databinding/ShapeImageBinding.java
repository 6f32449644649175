/*
 * Holds references to a shapeable image, an icon image and text views for title, price, old price
 * and badge, for a generated subclass to fill in and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView oldPriceText;
    @NonNull
    public final ShapeableImageView shapeImage;
    @NonNull
    public final TextView badgeText;

    protected ShapeImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, ImageView iconImage, TextView priceText, TextView oldPriceText
        , ShapeableImageView shapeImage, TextView badgeText) {
        // The base records the root and the count of observed local fields; each view is then
        // stored as passed, in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.shapeImage = shapeImage;
        this.badgeText = badgeText;
    }

}
