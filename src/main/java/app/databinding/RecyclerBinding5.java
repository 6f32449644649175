/*
 * Abstract binding base holding a recycler view, a text view and a plain divider view, all set
 * once from a subclass constructor that forwards object, root view and n to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding5
extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final View divider;

    protected RecyclerBinding5(Object object, View view, int n, RecyclerView recyclerView, TextView textView, View view2) {
        super(object, view, n);
        this.recyclerView = recyclerView;
        this.tvEmpty = textView;
        this.divider = view2;
    }
}
