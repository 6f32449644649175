/*
 * Holds a single title text view for a generated subclass to fill in and bind through the
 * ViewDataBinding base.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

}
