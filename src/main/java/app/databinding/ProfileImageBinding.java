/*
 * Binds a fixed layout that holds one profile image and has no variables. mapBindings fills two
 * slots. The image at slot 1 goes to the superclass, while the root at slot 0 stays in a private
 * field of this class. invalidateAll queues a first pass, and executeBindings only clears the
 * dirty flag, so hasPendingBindings is true only until that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class ProfileImageBinding extends ShapeableImageBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The single mapped id takes slot 1; slot 0 is the root view.
        sViewsWithIds.put(R.id.imgProfileTemplate, 1);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProfileImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the one mapped image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProfileImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means nothing is observed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        // The root is cast from slot 0 and kept only here, so it is not reachable through the
        // superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending.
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
