/*
 * Binds a small layout whose only id-mapped view is a ShapeableImageView, which goes to the
 * superclass, while the root ConstraintLayout is kept locally. mapBindings fills a two-slot array,
 * and the private constructor clears the root tag, registers the root and calls invalidateAll. The
 * layout has no data variables or observed fields, so executeBindings only clears the pending
 * flag.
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

public class IncludedBaristaBinding extends ImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The image is slot 1; slot 0 is the root.
        VIEWS_WITH_IDS = new SparseIntArray();

        VIEWS_WITH_IDS.put(R.id.includedBaristaView, 1);

    }
    // dirty flags; non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public IncludedBaristaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the single mapped image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the image; only the pending flags are cleared.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private IncludedBaristaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a ShapeableImageView, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[1]
                );
        // The root is kept only in this class, and its tag is cleared so the layout tag is not
        // left on the view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
