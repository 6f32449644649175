/*
 * Holds final references to an icon ImageView and a name TextView of a small layout. A subclass
 * passes both views, already found in the inflated layout, to the protected constructor, which
 * hands the root and field count to ViewDataBinding and stores the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds references to the layout's views for ImageTextBinding4.
 */
public abstract class ImageTextBinding4 extends ViewDataBinding {


    @NonNull
    public final ImageView imgAmenitiesIcon;

    @NonNull
    public final TextView tvAmenitiesName;

    protected ImageTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView imgAmenitiesIcon, TextView tvAmenitiesName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAmenitiesIcon = imgAmenitiesIcon;
        this.tvAmenitiesName = tvAmenitiesName;
    }
}
