package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by TitleOnlyBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class SingleTextBinding4 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;

    protected SingleTextBinding4(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
