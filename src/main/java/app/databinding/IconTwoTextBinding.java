/*
 * Abstract binding base with final references to two image views and two text views, stored once
 * by the constructor for a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding for two images and two text views.
 */
public abstract class IconTwoTextBinding extends ViewDataBinding {

    @NonNull public final ImageView iconImage;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final ImageView arrowIcon;

    /**
     * The two ImageViews and two TextViews are matched only by position: the first ImageView
     * becomes iconImage, the last becomes arrowIcon, and the TextViews fill titleText then
     * subtitleText.
     */
    protected IconTwoTextBinding(Object component, View root, int idx,
                                  ImageView iconImage, TextView titleText,
                                  TextView subtitleText, ImageView arrowIcon) {
        // idx becomes ViewDataBinding's local field count.
        super(component, root, idx);
        this.iconImage  = iconImage;
        this.titleText      = titleText;
        this.subtitleText   = subtitleText;
        this.arrowIcon = arrowIcon;
    }
}
