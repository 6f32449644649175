/*
 * Binds an error-state layout (an error image, a close icon, and title and description texts) to
 * ItemCardBaseBinding's fields, with no bound expressions. The public constructor gathers five
 * views through mapBindings, and the private constructor casts each slot into the parent
 * constructor. executeBindings only clears the dirty flag that invalidateAll sets to 1 and that
 * hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class ErrorStateBindingImpl extends ItemCardBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Any nonzero value means a rebind is pending; the constructor's invalidateAll replaces the -1
     * start value.
     */
    private long dirtyFlags = -1L;

    public ErrorStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, ErrorStateBindingImpl.sIncludes, ErrorStateBindingImpl.sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    private ErrorStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order: slot 4, the close icon, comes before slot 1, the
        // error image. Each cast must therefore match the parent constructor's parameter position,
        // not the slot number.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView)bindings[4],
            (AppCompatImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
        // rootLayout is the parent's field, set from slot 0 just above.
        this.rootLayout.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgError, 1);
        sViewsWithIds.put(R.id.tvErrorTitle, 2);
        sViewsWithIds.put(R.id.tvErrorDescription, 3);
        sViewsWithIds.put(R.id.imgClose, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
