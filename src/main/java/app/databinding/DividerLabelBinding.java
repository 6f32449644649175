package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by ActiveLineItemBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class DividerLabelBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View topDivider;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.view.View bottomDivider;

    protected DividerLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View topDivider, android.widget.TextView label, android.view.View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.label = label;
        this.bottomDivider = bottomDivider;
    }
}
