/*
 * Abstract binding base with final references to an icon, a constraint-layout container and a text
 * label, stored once by the constructor for a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding for an icon, a container and a text label.
 */
public abstract class IconLabelBinding extends ViewDataBinding {

    @NonNull public final ImageView   iconImage;
    @NonNull public final ConstraintLayout container;
    @NonNull public final TextView     labelText;

    /**
     * The three parameters differ in type, so passing them in the wrong order fails to compile.
     */
    protected IconLabelBinding(Object component, View root, int idx,
                                ImageView iconImage, ConstraintLayout container,
                                TextView labelText) {
        // idx becomes ViewDataBinding's local field count.
        super(component, root, idx);
        this.iconImage   = iconImage;
        this.container = container;
        this.labelText   = labelText;
    }
}
