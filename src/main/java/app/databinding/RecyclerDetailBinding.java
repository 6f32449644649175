/*
 * Abstract data-binding holder for a RecyclerView, a separator view, and title and detail text
 * views. A concrete subclass resolves them and passes them to the constructor, which forwards the
 * component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View separatorView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView detailView;

    protected RecyclerDetailBinding(Object obj, View view, int detailIdx, RecyclerView recyclerView, View separatorView, TextView titleView, TextView detailView) {
        super(obj, view, detailIdx);
        this.recyclerView = recyclerView;
        this.separatorView = separatorView;
        this.titleView = titleView;
        this.detailView = detailView;
    }
}
