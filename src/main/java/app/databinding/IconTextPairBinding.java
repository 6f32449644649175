/*
 * Abstract binding base holding an icon and two text views in final fields that the constructor
 * sets once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding for an icon and two text views.
 */
public abstract class IconTextPairBinding extends ViewDataBinding {

    @NonNull public final ImageView icon;
    @NonNull public final TextView title;
    @NonNull public final TextView subtitle;

    /**
     * title and subtitle share a type, so only argument order decides which is which.
     */
    protected IconTextPairBinding(Object component, View root, int idx,
                                   ImageView icon, TextView title,
                                   TextView subtitle) {
        // idx is passed on as ViewDataBinding's local field count.
        super(component, root, idx);
        this.icon     = icon;
        this.title    = title;
        this.subtitle = subtitle;
    }
}
