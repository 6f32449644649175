/*
 * Abstract holder for the single TextView tvError. ResetPasswordBindingImpl includes this layout
 * three times and sets the root visibility of two of those copies.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InputTextErrorLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvError;

    protected InputTextErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tvError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvError = tvError;
    }
}
