/*
 * Abstract data binding base holding a label text view between a top and a bottom divider view. A
 * subclass passes all three at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextDividersBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;

    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    /**
     * Stores the three views after the superclass has been given the local field count.
     */
    protected TextDividersBinding(Object bindingComponent, View root, int localFieldCount, TextView labelText, View topDivider, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;

    }
}
