/*
 * Wraps an inflated item_pager_upcoming_events tree, filling the ten view fields of its parent
 * from slots 1 to 10 of the mapped array and tagging the root with this binding. A single dirty
 * flag, set to 1 by invalidateAll and cleared by executeBindings, is its only state, since no
 * variable or observable is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

/**
 * Binds item_pager_upcoming_events. It holds no bound expressions, so a rebind only clears the flags.
 */
public class ItemPagerUpcomingEventsBindingImpl extends ItemPagerUpcomingEventsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's slot is the number beside it, and the slot order must match the parent
        // constructor's parameter order. With the root at 0, ten ids make the size 11.
        sViewsWithIds.put(R.id.layoutEventContainer, 1);
        sViewsWithIds.put(R.id.imgEventImage, 2);
        sViewsWithIds.put(R.id.rvEventTags, 3);
        sViewsWithIds.put(R.id.txtEventStatus, 4);
        sViewsWithIds.put(R.id.txtEventName, 5);
        sViewsWithIds.put(R.id.txtEventDescription, 6);
        sViewsWithIds.put(R.id.layoutEventInfo, 7);
        sViewsWithIds.put(R.id.txtEventTime, 8);
        sViewsWithIds.put(R.id.layoutLiveEvent, 9);
        sViewsWithIds.put(R.id.btnEventAction, 10);
    }

    @NonNull
    private final View mboundView0;
    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public ItemPagerUpcomingEventsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemPagerUpcomingEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed. layoutEventContainer, layoutEventInfo and layoutLiveEvent
        // are cast only to View, so any view type fits there, while the other casts throw if the
        // layout's type differs.
        super(bindingComponent, root, 0, (View) bindings[1], (android.widget.ImageView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (View) bindings[7], (android.widget.TextView) bindings[8], (View) bindings[9], (android.widget.TextView) bindings[10]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the queued first pass runs on a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change callback can dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
