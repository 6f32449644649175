/*
 * Abstract binding base holding two text views in final fields set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding for two text views.
 */
public abstract class TextPairBinding extends ViewDataBinding {

    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;

    protected TextPairBinding(Object component, View root, int idx,
                               TextView titleText, TextView subtitleText) {
        // idx becomes ViewDataBinding's local field count; the two TextViews are matched by
        // position.
        super(component, root, idx);
        this.titleText    = titleText;
        this.subtitleText = subtitleText;
    }
}
