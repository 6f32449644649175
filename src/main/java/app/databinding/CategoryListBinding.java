/*
 * Holds typed references to a container, a RecyclerView and two text views of one layout; a
 * subclass supplies each view once through the constructor, and the fields never change
 * afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CategoryListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Passes obj, view and v unchanged to ViewDataBinding, then stores each view; the annotations
     * require all four to be non-null.
     */
    protected CategoryListBinding(Object obj, View view, int v, ConstraintLayout container, RecyclerView list, TextView titleView, TextView subtitleView) {
        super(obj, view, v);
        this.container = container;
        this.list = list;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
