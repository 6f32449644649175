/*
 * Abstract data-binding holder exposing eleven views of one screen: a RecyclerView list, a
 * ConstraintLayout content area, two image views and seven text views. A concrete subclass maps
 * its layout and passes each view, already cast, to the protected constructor. That constructor
 * hands the component, root and observed-field count to ViewDataBinding before storing the
 * references, so callers reach the views through these public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView headerView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView statusView;

    /**
     * Parameters are positional and many share the TextView type, so a subclass that passes them
     * in another order still compiles but wires the wrong view to a field.
     */
    protected ListScreenBinding2(Object bindingComponent, View view, int idx, TextView titleView,
                                 ConstraintLayout contentLayout,
                                 ImageView imageView,
                                 ImageView shareIcon,
                                 RecyclerView itemList,
                                 TextView headerView,
                                 TextView footerView,
                                 TextView priceView,
                                 TextView nameView,
                                 TextView countView,
                                 TextView statusView) {
        super(bindingComponent, view, idx);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.shareIcon = shareIcon;
        this.itemList = itemList;
        this.headerView = headerView;
        this.footerView = footerView;
        this.priceView = priceView;
        this.nameView = nameView;
        this.countView = countView;
        this.statusView = statusView;
    }
}
