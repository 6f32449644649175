/*
 * Keeps a title text view and two divider views, named top and bottom, as final fields that a
 * subclass passes in once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextDividerBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    protected TextDividerBinding(Object obj, View view, int v, TextView titleView, View topDivider, View bottomDivider) {
        super(obj, view, v);
        this.titleView = titleView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
