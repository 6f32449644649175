/*
 * Binds a layout whose root is a ConstraintLayout holding one TextView with id tvAllSubFilter, and
 * hands that TextView to the parent class. It declares no variables and observes no fields, so
 * nothing ever flows into the views. The constructor maps the views, tags the root and calls
 * invalidateAll, which marks the binding dirty and schedules a rebind. executeBindings then only
 * clears the flag, so hasPendingBindings reports true only between an invalidate and the next run.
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

public class AllSubFilterBinding extends SingleTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
     * the root, so the single TextView takes slot 1 and the array needs size 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvAllSubFilter, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set at the start. The constructor's invalidateAll() call replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public AllSubFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AllSubFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root, so the view no longer carries
        // that marker.
        this.rootLayout.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to copy into the views, so running the bindings only marks them as
            // done.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings to run later rather than running it now.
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
