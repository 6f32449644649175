/*
 * Binds a layout that holds an included pay-and-place layout. The constructor wraps slot 1 with
 * CartTotalBinding.bind, takes the included binding that mapBindings built at slot 2, and makes
 * itself that binding's container. invalidateAll, hasPendingBindings and executeBindings each
 * forward to the included binding, so the two layouts are invalidated, checked and executed
 * together. The outer layout binds no values of its own.
 */
package app.databinding;

import androidx.annotation.Nullable;

import com.evnemex.app.R;

public class OrderBriefBinding extends ListItemBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Declares that root slot 0 contains layout_pay_and_place, whose binding mapBindings
        // places in slot 2. The 5 given to IncludedLayouts matches the slot count.
        sIncludes.setIncludes(0, new String[] {"layout_pay_and_place"}, new int[] {2}, new int[] {R.layout.layout_pay_and_place});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.includeOrderBrief, 1);
        sViewsWithIds.put(R.id.clNote, 3);
        sViewsWithIds.put(R.id.tvInfoText, 4);
    }

    public OrderBriefBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private OrderBriefBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        // One local field is reserved so that field 0 can observe includePayAndPlace.
        super(bindingComponent, view, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (bindings[1] != null) ? app.databinding.CartTotalBinding.bind((android.view.View) bindings[1]) : null
            , (app.databinding.CardDetailsBaseBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Routes the included binding's rebind requests through this one, so this binding's
        // executeBindings runs them.
        this.setContainedBinding(includePayAndPlace);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the include here keeps both layouts refreshed together on the next pass.
        includePayAndPlace.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, since this binding's pass is what
        // runs it.
        if (includePayAndPlace.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePayAndPlace((app.databinding.CardDetailsBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePayAndPlace(app.databinding.CardDetailsBaseBinding binding, int fieldId) {
        // fieldId 0 sets flag 0x1 and returns true so the base class schedules a rebind; other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(includePayAndPlace);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includePayAndPlace
        flag 2 (0x4L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
