/*
 * Binds an event-detail screen that holds two copies of an included shimmer layout and has no data
 * variables of its own. The constructor splits nine mapped views between the parent type, a root
 * layout and the two child bindings. After that, dirty checks, invalidation and each binding pass
 * only test or clear this binding's flag and then forward to the two children, category first and
 * store second.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;

public class EventDetailBinding4 extends ShimmerScrollBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @Nullable
    private final ProfileInfoBindingBase mStoreShimmer;
    @Nullable
    private final ProfileInfoBindingBase mCategoryShimmer;
    private long mDirtyFlags;

    public EventDetailBinding4(@Nullable DataBindingComponent component, @NonNull View root) {
        // Nine slots: sViewsWithIds fills 5 to 8, the two includes fill 3 and 4, and slots 0 to 2
        // are the tagged views.
        this(component, root, mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work means this binding's own flag is set or either child still has work.
            // The flag is read under the lock and the children are asked outside it.
            if (this.mDirtyFlags != 0) {
                return true;
            }

        }

        if (this.mCategoryShimmer.hasPendingBindings()) {
            return true;
        } else if (this.mStoreShimmer.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than ORing it in. executeBindings tests no bits, so any non-zero
            // value only marks a pass as due.
            this.mDirtyFlags = (long) 2;
        }

        this.mCategoryShimmer.invalidateAll();
        this.mStoreShimmer.invalidateAll();
        this.requestRebind();
    }

    private EventDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NestedScrollView) bindings[0], (TextView) bindings[6], (ShimmerFrameLayout) bindings[2], (ShimmerFrameLayout) bindings[7], (ShimmerFrameLayout) bindings[5], (TextView) bindings[8]);
        this.mDirtyFlags = -1L;
        // Slot 1 is the layout that hosts the store include. Slot 2, passed to the parent, hosts
        // the category include.
        this.mRootLayout = (ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.mStoreShimmer = (ProfileInfoBindingBase) bindings[4];
        this.setContainedBinding(this.mStoreShimmer);
        this.mCategoryShimmer = (ProfileInfoBindingBase) bindings[3];
        this.setContainedBinding(this.mCategoryShimmer);
        this.emptyText.setTag(null);
        this.shimmerFirst.setTag(null);
        this.setRootTag(root);
        // Starts dirty so the first pass runs both children.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty or requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared here; the real work is each child's own pending bindings.
            this.mDirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.mCategoryShimmer);
        ViewDataBinding.executeBindingsOn(this.mStoreShimmer);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmerStoreItem, 5);
        sViewsWithIds.put(R.id.promotionalBannerInclude, 6);
        sViewsWithIds.put(R.id.shimmerMainCategory, 7);
        sViewsWithIds.put(R.id.tv1, 8);
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The store include sits inside slot 1 and fills slot 4. The category include, built from
        // the same layout, sits inside slot 2 and fills slot 3.
        EventDetailBinding4.sIncludes.setIncludes(1, new String[]{"fragment_event_detail_shimmer"}, new int[]{4}, new int[]{R.layout.fragment_event_detail_shimmer});
        EventDetailBinding4.sIncludes.setIncludes(2, new String[]{"fragment_event_detail_shimmer"}, new int[]{3}, new int[]{R.layout.fragment_event_detail_shimmer});
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
