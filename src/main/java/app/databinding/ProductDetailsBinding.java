/*
 * Abstract data binding base exposing the views of a product row: an icon, title, divider,
 * subtitle, price, quantity, a veg icon and a description. A subclass passes each view in
 * constructor parameter order. The base only stores them as public final references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProductDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView quantityText;


    @NonNull
    public final ImageView vegIcon;

    @NonNull
    public final TextView descriptionText;

    /**
     * The parameter order must match the subclass's arguments one for one; because several
     * arguments share the TextView type, a swap would compile but bind the wrong views.
     */
    protected ProductDetailsBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView titleText, View dividerView, TextView subtitleText, TextView priceText, TextView quantityText, ImageView vegIcon, TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.vegIcon = vegIcon;
        this.descriptionText = descriptionText;
    }


}
