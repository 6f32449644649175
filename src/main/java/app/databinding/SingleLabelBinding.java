package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by QuickReviewNameBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class SingleLabelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView label;

    protected SingleLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
