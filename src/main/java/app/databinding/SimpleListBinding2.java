/*
 * Abstract base for a data-bound list layout that keeps a LinearLayoutCompat container, a
 * RecyclerView, and title and message TextViews; subclasses supply any binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleListBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat listContainer;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    protected SimpleListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat listContainer, RecyclerView itemList, TextView titleText,
        TextView messageText) {
        // The superclass sizes its observable-field tracking from _localFieldCount; the views are
        // only stored, in the order given.
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.itemList = itemList;
        this.titleText = titleText;
        this.messageText = messageText;
    }

}
