/*
 * Concrete binding for a layout holding one product image inside a ConstraintLayout root.
 * Construction maps two slots, hands the image to ImageOnlyBinding and marks everything dirty.
 * Because the layout binds no expressions, the rebind pass only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class ProductImageBinding2 extends ImageOnlyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.productImage, 1);
    }

    public ProductImageBinding2(@Nullable DataBindingComponent data, @NonNull View root) {
        // Two slots: index 0 is the root and index 1 is the productImage entry from VIEW_ID_MAP.
        this(data, root, ViewDataBinding.mapBindings(data, root, 2, INCLUDES, VIEW_ID_MAP));
    }

    private ProductImageBinding2(DataBindingComponent data, View root, Object[] objArr) {
        super(data, root, 0, (ImageView) objArr[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        // Clears the tag that data binding placed on the root, now that mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 1 is the only flag. Setting it makes hasPendingBindings true until executeBindings
        // zeroes it, and requestRebind schedules that pass.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
