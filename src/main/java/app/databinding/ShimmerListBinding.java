/*
 * Binds a placeholder layout of many text views, a filter icon and a ShimmerFrameLayout inside a
 * NestedScrollView root, plus one included layout held as a ProductSummaryBinding. No values are
 * bound. executeBindings only clears the flags and forwards the pass to the included binding.
 * Invalidation, pending checks and the lifecycle owner are handed on to that binding in the same
 * way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;

public class ShimmerListBinding extends ShimmerDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // 18 slots: 0 is the NestedScrollView root, 1 is the ConstraintLayout that includes one
        // layout bound into slot 2, and 3 to 17 are the ids listed below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        INCLUDES.setIncludes(1,
                new String[]{"item_event_shimmer"},
                new int[]{2},
                new int[]{R.layout.item_event_shimmer});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.shimmerStoreItem, 3);
        VIEW_IDS.put(R.id.shimmer3, 4);
        VIEW_IDS.put(R.id.shimmer4, 5);
        VIEW_IDS.put(R.id.shimmer5, 6);
        VIEW_IDS.put(R.id.horizontalLineShimmer, 7);
        VIEW_IDS.put(R.id.verticalLineShimmer, 8);
        VIEW_IDS.put(R.id.shimmer6, 9);
        VIEW_IDS.put(R.id.verticalLineShimmer1, 10);
        VIEW_IDS.put(R.id.shimmer7, 11);
        VIEW_IDS.put(R.id.filterIcon, 12);
        VIEW_IDS.put(R.id.filterShimmer, 13);
        VIEW_IDS.put(R.id.filterShimmer1, 14);
        VIEW_IDS.put(R.id.filterShimmer2, 15);
        VIEW_IDS.put(R.id.filterShimmer3, 16);
        VIEW_IDS.put(R.id.shimmer8, 17);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a change reported by the included binding and 0x2 marks invalidateAll; -1
     * leaves every bit set until the first pass.
     */
    private long mDirtyFlags = -1;

    public ShimmerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The included binding keeps its own flags, so it must be executed explicitly; this
        // binding has nothing of its own to write.
        executeBindingsOn(headerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the included binding has work, so anything waiting on this
        // binding waits for that one too.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // executeBindings reads neither bit; any non-zero value simply keeps
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x2L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding shares the same owner.
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only fieldId 0 sets bit 0x1; any other id returns false and schedules no pass.
     */
    private boolean onChangeHeaderLayout(app.databinding.ProductSummaryBinding HeaderLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((app.databinding.ProductSummaryBinding) object, fieldId);
        }
        return false;
    }

    private ShimmerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The one local field, id 0, is the included binding handled by onFieldChange. Arguments
        // follow the base constructor's order, not slot order: slot 12, the filter icon, comes
        // first, and the slot 0 root comes seventh.
        super(bindingComponent, root, 1
            , (ImageView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (NestedScrollView) bindings[0]
            , (app.databinding.ProductSummaryBinding) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            , (ShimmerFrameLayout) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
        );
        // The ConstraintLayout inside the scroll root sits in slot 1, so it is kept here instead
        // of being the root.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        // Links the included binding so its rebind requests go through this one.
        setContainedBinding(this.headerLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
