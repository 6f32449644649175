/*
 * Abstract data binding for a layout with one image and three text views: title, subtitle and
 * detail. A subclass constructor sets all four once, and they cannot change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;

    protected ImageTextsBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView image, TextView titleText, TextView subtitleText, TextView detailText) {
        super(dataBindingComponent, root, localFieldCount);


        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
