package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by TagsBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class AbstractTagsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tagText;

    protected AbstractTagsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagText = tagText;
    }
}
