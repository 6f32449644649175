/*
 * Keeps final references to a list layout's container, list, frame and two texts for subclasses,
 * forwarding the binding component, root and local field count unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView titleText;

    /**
     * titleText and actionText are both TextView, so their order in the call alone decides which
     * field each view lands in.
     */
    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout containerLayout, RecyclerView recyclerList, FrameLayout frameContainer,
            TextView titleText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.recyclerList = recyclerList;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.actionText = actionText;
    }
}
