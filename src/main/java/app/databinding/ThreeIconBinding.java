/*
 * Abstract binding base with three icons, a LinearLayoutCompat row and a text label, stored once
 * in final fields by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding for three icons, a container and a label.
 */
public abstract class ThreeIconBinding extends ViewDataBinding {

    @NonNull public final ImageView firstIcon;
    @NonNull public final ImageView secondIcon;
    @NonNull public final ImageView thirdIcon;
    @NonNull public final LinearLayoutCompat buttonRow;
    @NonNull public final TextView label;

    /**
     * The three ImageViews share a type and are matched only by position, first to firstIcon and
     * last to thirdIcon.
     */
    protected ThreeIconBinding(Object component, View root, int idx,
                                ImageView firstIcon, ImageView secondIcon,
                                ImageView thirdIcon, LinearLayoutCompat buttonRow, TextView label) {
        // idx becomes ViewDataBinding's local field count.
        super(component, root, idx);
        this.firstIcon  = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon  = thirdIcon;
        this.buttonRow = buttonRow;
        this.label = label;
    }
}
