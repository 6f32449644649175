/*
 * Holds a non-null reference to one TextView from a bound layout, passed in after the binding
 * component, root view and observed-field count go up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CaptionBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.TextView text;

    protected CaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

}
