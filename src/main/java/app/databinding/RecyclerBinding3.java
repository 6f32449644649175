/*
 * Abstract data-binding base exposing a RecyclerView and a title TextView; the constructor
 * forwards the binding component, root view and observable-field count to ViewDataBinding and
 * stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding3 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    protected RecyclerBinding3(final Object o, final View view, final int n, final RecyclerView recyclerView, final TextView titleText) {
        super(o, view, n);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
