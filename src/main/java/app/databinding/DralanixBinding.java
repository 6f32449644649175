/*
 * Maps the dralanix picker's title text, a plain View and a RecyclerView into ListContentBinding2.
 * The root ConstraintLayout is stored by the superclass as constraintLayout. mDirtyFlags starts at
 * -1, invalidateAll sets it to 1 and requests a rebind, and hasPendingBindings reports any
 * non-zero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

/**
 * Binds the dralanix picker. It has no variables, so executeBindings only clears the dirty state.
 */
public class DralanixBinding extends ListContentBinding2 {

    // region Id And View

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids take slots 1 to 3; slot 0 is the root, which is why mapBindings below is sized
        // 4.
        DralanixBinding.sViewsWithIds.put(R.id.tvSelectDralaNix, 1);
        DralanixBinding.sViewsWithIds.put(R.id.view, 2);
        DralanixBinding.sViewsWithIds.put(R.id.dralanixRecycler, 3);
    }

    // endregion

    // region Fields

    private long mDirtyFlags = -1L;

    // endregion

    // region Constructor

    public DralanixBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                DralanixBinding.sIncludes, DralanixBinding.sViewsWithIds));
    }

    private DralanixBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The root in slot 0 goes to the superclass. The RecyclerView (slot 3) is passed before
        // the title (slot 1) and the plain view (slot 2) to match the superclass's parameter
        // order.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[1], (android.view.View) bindings[2]);
        // The root's tag is cleared through the superclass field, since no separate root field is
        // kept here; setRootTag then records this binding on the root.
        this.constraintLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    // endregion

    // region Binding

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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because there are no observed fields, so no field change schedules a
        // rebind.
        return false;
    }

    // endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
