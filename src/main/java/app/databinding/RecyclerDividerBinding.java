/*
 * Keeps a RecyclerView, a divider view and two text views of one layout as final fields, which a
 * subclass sets through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerDividerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Each view is stored in the order given, and v is passed unchanged to ViewDataBinding.
     */
    protected RecyclerDividerBinding(Object obj, View view, int v, RecyclerView list, View divider, TextView titleView, TextView subtitleView) {
        super(obj, view, v);
        this.list = list;
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
