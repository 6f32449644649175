/*
 * Abstract data-binding holder for a RecyclerView and one text view, filled by a concrete subclass
 * through the constructor after ViewDataBinding receives the component, root and observed-field
 * count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding3 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;

    protected RecyclerTextBinding3(Object bindingComponent, View view, int idx, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, view, idx);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
