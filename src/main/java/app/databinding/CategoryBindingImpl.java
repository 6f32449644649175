/*
 * Binds a layout of a ConstraintLayout root and one ShapeableImageView that receive no data:
 * mapBindings locates both, the image goes to the superclass, the root is kept in this class, and
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.R;

/**
 * Implementation for {@link ShapeableImageBinding}, to be used with the data binding library.
 */
public class CategoryBindingImpl extends ShapeableImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        SparseIntArray temp = new SparseIntArray();
        // Slot 1 in the array mapBindings fills; slot 0 holds the root.
        temp.put(R.id.imgCategory, 1);
        sViewsWithIds = temp;
    }

    /**
     * -1 leaves every bit set, so bindings count as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public CategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 sizes the array: the root plus one id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind() is called after the lock is released.
        requestRebind();
    }

    private CategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] args) {
        super(bindingComponent, root, 0, (ShapeableImageView) args[1]);
        // The root is kept here rather than passed up; clearing its tag removes the marker
        // mapBindings used to find it.
        rootLayout = (ConstraintLayout) args[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view so the data binding library can return it for that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int previousValue, Object changedValue, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
