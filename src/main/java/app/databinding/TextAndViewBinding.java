package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by TitleDividerBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class TextAndViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final android.view.View viewDivider;

    protected TextAndViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView, android.view.View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.viewDivider = viewDivider;
    }
}
