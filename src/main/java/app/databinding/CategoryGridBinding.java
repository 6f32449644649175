package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by HandpickedCurationsBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class CategoryGridBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView tvOurHandpickedCurations;

    protected CategoryGridBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvOurHandpickedCurations) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvOurHandpickedCurations = tvOurHandpickedCurations;
    }
}
