package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by ActiveTabBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class ActiveTabBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tabText;

    @NonNull
    public final android.view.View tabIndicator;

    protected ActiveTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tabText, android.view.View tabIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabText = tabText;
        this.tabIndicator = tabIndicator;
    }
}
