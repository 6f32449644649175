/*
 * Binds a fixed list-item layout with no variables or observed data. mapBindings fills four slots,
 * the root at 0 and three id-mapped views at 1 to 3, and the private constructor passes them to
 * the superclass. invalidateAll queues a first pass, whose executeBindings only clears the dirty
 * flag; until that pass runs, hasPendingBindings returns true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class CheckItemBinding extends AbstractCheckItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 1 to 3; slot 0 stays free for the root view.
        sViewsWithIds.put(R.id.tvItemName, 1);
        sViewsWithIds.put(R.id.imgCheck, 2);
        sViewsWithIds.put(R.id.vSeparator, 3);
    }
    private long mDirtyFlags = -1L;

    public CheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus three mapped ids; the count must grow with the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, so slot 2 (imgCheck) comes first and the root
        // at slot 0 second.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Clears the binding tag on itemRoot once mapping is done. setRootTag then stores this
        // binding on the root view, so the binding can be found from that view.
        this.itemRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending; no other bit is used here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
