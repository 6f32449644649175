/*
 * Binds a list layout with no variables and no includes: the constructor locates the root, a
 * title, a cancel text and a recycler view, and every pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class OtherCardListBinding extends SimpleListBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views located by id at slots 1 to 3; slot 0 is the root, so the array holds 4
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPageTitle, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.rvOtherCardList, 3);
    }
    private long mDirtyFlags = -1L;

    public OtherCardListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OtherCardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, so nothing is ever registered for onFieldChange to report.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // initialize components
        this.listContainer.setTag(null);
        setRootTag(root);
        // invalidateAll sets the single bit 0x1, so hasPendingBindings reports true until the
        // first, empty pass runs.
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
