/*
 * Keeps final references to the six views of an information row: a divider view and five text
 * views for title, value, subtitle, action and hint. The abstract class has no binding logic. A
 * subclass supplies the views through the protected constructor, which first passes the component,
 * root and observed-field count to the base class and then stores the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView valueText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView actionText;

    @NonNull
    public final android.widget.TextView hintText;

    protected InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View divider,
            android.widget.TextView titleText,
            android.widget.TextView valueText,
            android.widget.TextView subtitleText,
            android.widget.TextView actionText,
            android.widget.TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.hintText = hintText;
    }
}
