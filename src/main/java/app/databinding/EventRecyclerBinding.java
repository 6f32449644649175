/*
 * Binds a list section layout in which a root ConstraintLayout holds two text views and a
 * RecyclerView, all found by id and handed to the base class. The binding has no variables or
 * observed fields, so its only state is one flag. invalidateAll sets the flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;

public class EventRecyclerBinding extends ListSectionBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES;
    /**
     * Three view ids go to slots 1 to 3, and slot 0 holds the root, so mapBindings is asked for
     * four slots.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        NO_INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tvUpcomingEvent, 1);
        VIEW_ID_MAP.put(R.id.eventRecycler, 2);
        VIEW_ID_MAP.put(R.id.tvDiscoverMore, 3);
    }

    private long dirtyFlags;

    public EventRecyclerBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View androidRoot) {
        this(bindingComponent, androidRoot, ViewDataBinding.mapBindings(bindingComponent, androidRoot, 4, NO_INCLUDES, VIEW_ID_MAP));
    }

    private EventRecyclerBinding(
            DataBindingComponent bindingComponent,
            View androidRoot,
            Object[] bindings) {
        // Views reach the base in its parameter order: slot 2 (the RecyclerView) first, then root
        // slot 0, then slots 3 and 1.
        super(bindingComponent, androidRoot, 0, (RecyclerView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        // The root's tag was needed only to locate it during mapBindings, so it is cleared
        // afterward.
        this.container.setTag(null);
        this.setRootTag(androidRoot);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero there is no field to route, so every call returns false
        // and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so clearing the flag marks the pass as done.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. hasPendingBindings() reports true until m() clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
