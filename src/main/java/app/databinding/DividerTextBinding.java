/*
 * Abstract holder pairing a plain View with a TextView named label, both assigned once in the
 * constructor and exposed as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DividerTextBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final TextView label;

    protected DividerTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider
            , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.label = label;
    }
}
