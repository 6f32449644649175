/*
 * Binds a tier-benefits layout that has no variables. The public constructor has mapBindings fill
 * a twelve-slot array, the root in slot 0 and eleven id-tagged children in slots 1 to 11, and the
 * private constructor casts each slot and passes them to StoreListBinding4. The views are passed
 * in that class's parameter order, not in slot order. One dirty-flag long, guarded by the instance
 * lock, tracks pending work: -1 at creation, 1 after invalidateAll and 0 after executeBindings,
 * which updates no views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.evnemex.app.R;

public class TierBenefitsBinding extends StoreListBinding4 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id's value is its slot in the mapBindings array; for example R.id.rvTierBenefits is
        // slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llGreenTier, 1);
        sViewsWithIds.put(R.id.ivStar, 2);
        sViewsWithIds.put(R.id.tvTierTitle, 3);
        sViewsWithIds.put(R.id.imgIndicator, 4);
        sViewsWithIds.put(R.id.tvYourTier, 5);
        sViewsWithIds.put(R.id.llGreenTierDescription, 6);
        sViewsWithIds.put(R.id.dashLine1, 7);
        sViewsWithIds.put(R.id.tvYourTierDescription, 8);
        sViewsWithIds.put(R.id.tvBenefitStatus, 9);
        sViewsWithIds.put(R.id.rvTierBenefits, 10);
        sViewsWithIds.put(R.id.lineView, 11);
    }

    /**
     * Shared by executeBindings, hasPendingBindings and invalidateAll, always under the instance
     * lock.
     */
    private long mDirtyFlags = -1;

    public TierBenefitsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Twelve slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated; the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true until the first executeBindings and after each invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called after the lock is released, so the rebind sees the dirty flag.
        requestRebind();
    }

    private TierBenefitsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slots are passed in the superclass's parameter order, not in slot order. For example,
        // the first argument is slot 7 (dashLine1), the fifth is slot 1 (llGreenTier), and the
        // seventh is slot 0, the root, cast to LinearLayoutCompat. Each cast must match the type
        // in its slot.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[11]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
        );
        // Clears the tag on the superclass's footerLayout view before setRootTag records this
        // binding on root.
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever triggers a rebind.
        return false;
    }
}
