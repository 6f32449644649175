/*
 * Holds a RecyclerView and a title text view of one layout as final fields, which a subclass
 * supplies once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTitleBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView titleView;

    protected RecyclerTitleBinding(Object obj, View view, int v, RecyclerView list, TextView titleView) {
        super(obj, view, v);
        this.list = list;
        this.titleView = titleView;
    }
}
