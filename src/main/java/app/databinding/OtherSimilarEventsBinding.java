/*
 * Binds a similar-events section to the fields of ShimmerListBinding2: a root ConstraintLayout, a
 * shimmer container holding an included shimmer item layout, a shimmer view and two text views. It
 * has no bound values of its own, so its dirty flags only record invalidation and changes of the
 * included binding. executeBindings clears those flags and runs the toolbar binding's pending
 * work, and invalidateAll and hasPendingBindings pass on to the same binding.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;

public class OtherSimilarEventsBinding extends ShimmerListBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1 includes the shimmer item layout, and its binding goes into slot 2. Slots 3 to 5
        // are the views with ids, so there are 6 slots in all.
        sIncludes.setIncludes(1, new String[] {"item_view_other_similar_events_shimmer"},
            new int[] {2}, new int[] {R.layout.item_view_other_similar_events_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmerEmail, 3);
        sViewsWithIds.put(R.id.tvUpcomingEvent, 4);
        sViewsWithIds.put(R.id.tvDiscoverMore, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public OtherSimilarEventsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OtherSimilarEventsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 1 reserves id 0 for the included DetailsScreenBinding handled by
        // onFieldChange.
        super(bindingComponent, root, 1
            , (DetailsScreenBinding) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ShimmerFrameLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // The toolbar binding is marked as contained so it rebinds as part of this one.
        this.setContainedBinding(this.toolbar);
        // Slot 0, the root layout, is not a parent argument, so it is kept here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shimmerContainer.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the invalidate-all bit 0x2, then invalidates the
                // toolbar binding as well.
                mDirtyFlags = 0x2L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
        final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((DetailsScreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(final DetailsScreenBinding IncludedLayout, final int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole included binding changed; it sets bit 0x1 and returns true
            // so that a rebind follows.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // None of this class's own views is bound, so the flags are cleared without being read and
        // only the toolbar binding's pending work is run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
