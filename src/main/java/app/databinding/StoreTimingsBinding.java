/*
 * Binds a row of day, timings and status texts under a root ConstraintLayout, using a four-slot
 * array that mapBindings fills from viewIdMap. The constructor passes day, status and timings
 * (slots 1, 3 and 2) in LabelRowBinding's parameter order. No variables or observed fields are
 * bound, so invalidateAll, executeBindings and hasPendingBindings only set, clear and read the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evnemex.app.R;

public class StoreTimingsBinding extends LabelRowBinding {

    @Nullable
    private static final IncludedLayouts bindingInfo;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        bindingInfo = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvDay, 1);
        viewIdMap.put(R.id.tvTimings, 2);
        viewIdMap.put(R.id.tvStatus, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public StoreTimingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, bindingInfo, viewIdMap));
    }

    private StoreTimingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView)bindings[1], (android.widget.TextView)bindings[3], (android.widget.TextView)bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it to
            // 0.
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
