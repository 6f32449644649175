/*
 * Binds the person register layout, which has no variables. The constructor resolves 13 view slots
 * and passes them to IconGroupBinding, and the flag methods only record whether the initial pass
 * has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class PersonRegisterBinding extends IconGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 leaves a pass pending from construction until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public PersonRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    static {
        // Slots 1 to 12 are found by view id; slot 0, the root ConstraintLayout, has no entry, and
        // mapBindings is told 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.tvPageTitle, 2);
        sViewsWithIds.put(R.id.llPersonRegister, 3);
        sViewsWithIds.put(R.id.imgIcon, 4);
        sViewsWithIds.put(R.id.imgPersonArrow, 5);
        sViewsWithIds.put(R.id.tvInPersonDescription, 6);
        sViewsWithIds.put(R.id.vInPersonRowClick, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.llOrderThroughApp, 9);
        sViewsWithIds.put(R.id.imgIconOrder, 10);
        sViewsWithIds.put(R.id.imgArrowOrder, 11);
        sViewsWithIds.put(R.id.vOrderingRowClick, 12);
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int i2) {
        // Nothing is observed, so no field change is ever accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so clearing the flags ends the pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value works here, since only hasPendingBindings reads it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private PersonRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot table; for example, slots 7 and 12 are plain Views for the row
        // clicks and slot 8 is the divider, and a wrong cast fails when the layout is bound.
        super(bindingComponent, root, 0, (View) bindings[8], (ImageView) bindings[11], (ImageView) bindings[4], (ImageView) bindings[10], (ImageView) bindings[5], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[2], (View) bindings[7], (View) bindings[12]);
        this.layoutThird.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass through requestRebind.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
