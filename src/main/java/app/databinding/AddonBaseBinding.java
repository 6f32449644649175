/*
 * Base of a data-bound add-on section holding a RecyclerView, a top view, and title and subtitle
 * TextViews that a subclass supplies. ViewDataBinding is initialised with the binding component,
 * root and local field count before the four views are stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by AddonItemBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class AddonBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.view.View topView;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * titleText and subtitleText share a type and are taken by position, so their order must match
     * the subclass's call.
     */
    protected AddonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View topView, android.widget.TextView titleText, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topView = topView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
