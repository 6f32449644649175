/*
 * Concrete binding for a shimmer loading layout that nests an included layout. Construction maps
 * seven view slots from the inflated tree and hands the included binding and four id-mapped views
 * to ScrollContentBinding. It then registers the included binding as a child and marks everything
 * dirty. A dirty-flag long, guarded by synchronized blocks, records pending work, and
 * executeBindings clears it and forwards the rebind to the included toolbar binding.
 * hasPendingBindings, invalidateAll and setLifecycleOwner each pass through to that child as well.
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

public class BannerShimmerBinding extends ScrollContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;

    @NonNull
    private final ShimmerFrameLayout shimmerLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    static {
        // Seven slots in all: 0 is the ShimmerFrameLayout root, 1 is the ConstraintLayout that
        // holds the include, 2 is the included buy_item_shimmer binding, and 3 to 6 are the views
        // listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"buy_item_shimmer"}, new int[]{2}, new int[]{R.layout.buy_item_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBanner, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.bannerTitle, 5);
        sViewsWithIds.put(R.id.bannerDetails, 6);
    }

    public BannerShimmerBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Local field 0 is the included binding. Any change with field id 0 sets bit 0x1 and returns
     * true so that a rebind is scheduled.
     */
    private boolean onChangeViewModel(BaseLocationErrorBinding pViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BaseLocationErrorBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its observers follow the host lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so bit 0x4 replaces any pending bits before the child
                // is invalidated and a rebind is requested.
                dirtyFlags = 0x4;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    private BannerShimmerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1
            , (BaseLocationErrorBinding) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (NestedScrollView) bindings[4]
            );
        // Registering toolbar as a contained binding ties it to this binding's rebind cycle.
        this.setContainedBinding(toolbar);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
        this.shimmerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
