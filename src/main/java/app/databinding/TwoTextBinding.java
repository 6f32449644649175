/*
 * Abstract binding base that holds a title text view and a description text view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView title;    @NonNull
    public final android.widget.TextView description;

/**
 * Stores both views as passed, after giving ViewDataBinding the root and the local field count.
 */
protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldcount, android.widget.TextView title, android.widget.TextView description) {
        super(_bindingComponent, _root, _localFieldcount);
        this.title = title;        this.description = description;
    }

}
