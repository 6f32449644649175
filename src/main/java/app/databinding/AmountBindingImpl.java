/*
 * Data-binding implementation for a layout whose root is a ConstraintLayout holding one TextView
 * found by id. The public constructor has mapBindings collect both views into an array. The
 * private constructor passes slot 0 (root) and slot 1 (text view) to the superclass, tags the root
 * and marks the binding dirty. No variable is read and no data is observed, so a rebind only
 * clears the dirty flags.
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

import com.evnemex.app.R;

public class AmountBindingImpl extends ConstraintTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is taken by the root, so the one id-found child goes in slot 1, the index the
        // private constructor reads.
        sparseIntArray.put(R.id.tvAmountIA, 1);
    }

    private long mDirtyFlags;

    {
        // Starts as -1, with all bits set, so the binding reports pending work until the first
        // executeBindings.
        this.mDirtyFlags = -1;
    }

    public AmountBindingImpl(@Nullable final DataBindingComponent dataBindingComponent,
                             @NonNull final View view) {
        // The count 2 is the array size: the root plus the one mapped child.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; requestRebind schedules executeBindings,
            // which clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The constructor registers no observable field slots, so there is never a change to
        // handle.
        return false;
    }

    private AmountBindingImpl(final DataBindingComponent dataBindingComponent, final View view,
                              final Object[] array) {
        // The 0 is the number of observable field slots this binding registers.
        super(dataBindingComponent, view, 0, (ConstraintLayout) array[0], (TextView) array[1]);
        // The root tag is cleared so setRootTag can store this binding on the view.
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
