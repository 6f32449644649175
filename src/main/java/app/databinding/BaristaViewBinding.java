/*
 * Binds a layout whose only mapped child is a ShapeableImageView, which it hands to AvatarBinding;
 * there are no variables to bind. mDirtyFlags only tracks whether a pass is pending. It starts at
 * -1, invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports any non-zero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class BaristaViewBinding extends AvatarBinding {

    // region Id And View

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with this id fills slot 1 of the bindings array; slot 0 is the root, so
        // mapBindings is sized 2.
        BaristaViewBinding.sViewsWithIds.put(R.id.includedBaristaView, 1);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // endregion

    // region Fields

    private long mDirtyFlags = -1L;

    // endregion

    // region Constructor

    public BaristaViewBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                BaristaViewBinding.sIncludes, BaristaViewBinding.sViewsWithIds));
    }

    private BaristaViewBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes 0 observed fields, since nothing here watches observables, and passes the slot-1
        // view as the avatar image.
        super(bindingComponent, root, 0, (com.google.android.material.imageview.ShapeableImageView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag after mapping; setRootTag then records this binding on the
        // root view.
        this.rootLayout.setTag(null);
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
        // Returns false because no observable is registered, so a field change never schedules a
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
