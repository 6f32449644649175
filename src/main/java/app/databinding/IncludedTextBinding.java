/*
 * Abstract data-binding holder for a layout with a title, a description and a link text view plus
 * a nested AddonCounterBinding. A concrete subclass resolves these views and hands them to the
 * protected constructor, which forwards the component, root and observed-field count to
 * ViewDataBinding and keeps the references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedTextBinding extends ViewDataBinding {
    @NonNull
    public final AddonCounterBinding includedBinding;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final TextView linkView;

    protected IncludedTextBinding(Object bindingComponent, View view, int idx, AddonCounterBinding includedBinding,
                                  TextView titleView,
                                  TextView descView,
                                  TextView linkView) {
        super(bindingComponent, view, idx);
        this.includedBinding = includedBinding;
        this.titleView = titleView;
        this.descView = descView;
        this.linkView = linkView;
    }
}
