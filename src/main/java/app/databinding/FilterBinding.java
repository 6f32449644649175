/*
 * Binds a filter section made of a title TextView and a RecyclerView of sub-filters, and holds no
 * variables or observed fields. mapBindings fills three slots: the root ConstraintLayout at 0, the
 * title at 1 and the list at 2. The constructor passes the list before the title to
 * RecyclerTitleBinding2. The dirty flag only tracks whether a rebind is due: invalidateAll sets it
 * to 1 and requests one, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;

public class FilterBinding extends RecyclerTitleBinding2 {

    @Nullable
    private static final IncludedLayouts bindingInfo;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        bindingInfo = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvFilterTitle, 1);
        viewIdMap.put(R.id.subFilterItemsRecycle, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public FilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, bindingInfo, viewIdMap));
    }

    private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means there are no observables to report changes, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (RecyclerView)bindings[2], (TextView)bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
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
