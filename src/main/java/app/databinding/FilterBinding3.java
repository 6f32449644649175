/*
 * Binds the filter screen layout: it maps five slots into a root ConstraintLayout, a toolbar
 * binding, two TextViews and a RecyclerView, and it holds no expressions, so a binding pass only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class FilterBinding3 extends SimpleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so the binding counts as pending; invalidateAll in the constructor then sets it
     * to 1.
     */
    private long dirtyFlags = -1;

    static {
        // No included layout has its own binding; every view is found through viewIds.
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.filterToolBar, 1);
        viewIds.put(R.id.tvFilterBy, 2);
        viewIds.put(R.id.filterAdapter, 3);
        viewIds.put(R.id.tvSetToDefault, 4);
    }

    public FilterBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private FilterBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, so nothing is registered for onFieldChange; slot 1
        // becomes a SearchToolbarBinding only when present and is null otherwise.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[3], bindings[1] != null ? SearchToolbarBinding.bind((View) bindings[1]) : null, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the flag, after which hasPendingBindings
        // reports false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * @return true if the binding has been invalidated since the previous call
     * to {@link #executePendingBindings()}. This tells you if the next
     * scheduled
     * frame is going to finish the UI updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending; requestRebind then schedules a pass
            // that clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
