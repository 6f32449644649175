/*
 * Binds a reward list layout with no variables and no includes: the constructor locates the root
 * coordinator, a cancel text, a title, an underline view and a recycler view. Every pass only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class RewardListBinding extends RecyclerTextBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views located by id at slots 1 to 4; slot 0 is the root coordinator, so the array
        // holds 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.tvPageTitle, 2);
        sViewsWithIds.put(R.id.underline, 3);
        sViewsWithIds.put(R.id.rvRewardList, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public RewardListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RewardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots; the root coordinator at slot 0 is kept in mRootLayout rather than
        // passed to the superclass.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[3]
        );
        // initialize components
        this.mRootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets the single bit 0x1 and schedules a pass, so hasPendingBindings
        // reports true until that empty pass clears it.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no slot is registered, so there is no change to accept.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Checks whether this binding has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
