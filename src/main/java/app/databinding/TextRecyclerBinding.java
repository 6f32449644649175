/*
 * Abstract data binding base holding a title text and a RecyclerView list. A subclass passes both
 * views at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView itemsList;

    /**
     * Stores both views once the superclass has been set up with the local field count.
     */
    protected TextRecyclerBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, RecyclerView itemsList) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.itemsList = itemsList;
    }

}
