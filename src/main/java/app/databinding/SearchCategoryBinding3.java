/*
 * Concrete binding for a titled list section. It finds a RecyclerView and a title TextView once,
 * passes them to ListContentBinding, and keeps the root ConstraintLayout itself. Its binding state
 * is a single dirty flag. With no variables and nothing observed, executing a bind only clears
 * that flag.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;

public class SearchCategoryBinding3 extends ListContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the title and slot 2 the list; slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSearchCategoryTitle, 1);
        sViewsWithIds.put(R.id.rvCoffeeBlog, 2);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Non-zero means a bind is pending; -1L holds until the constructor's invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1L;

    public SearchCategoryBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchCategoryBinding3(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The RecyclerView from slot 2 is passed first, to match the superclass parameter order
        // rather than slot order.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The mapping tag is no longer needed once the root is stored.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any set bit marks a bind as pending; requestRebind then schedules
                // executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind into the views, clearing the flag is the whole bind.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
