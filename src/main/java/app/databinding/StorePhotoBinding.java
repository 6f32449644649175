/*
 * Concrete binding for a store-photo card: a MaterialCardView root with one image. Construction
 * maps two slots, gives the image to ImageHolderBinding and invalidates the binding. Nothing is
 * bound by expression, so executeBindings merely clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class StorePhotoBinding extends ImageHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    @NonNull
    private final MaterialCardView cardView;
    private long mDirtyFlags;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.storePhoto, 1);
    }

    public StorePhotoBinding(@Nullable DataBindingComponent data, @NonNull View root) {
        // Slot 0 receives the card root and slot 1 the storePhoto view from VIEW_ID_MAP.
        this(data, root, ViewDataBinding.mapBindings(data, root, 2, INCLUDES, VIEW_ID_MAP));
    }

    private StorePhotoBinding(DataBindingComponent data, View root, Object[] objArr) {
        super(data, root, 0, (ImageView) objArr[1]);
        this.mDirtyFlags = -1;
        this.cardView = (MaterialCardView) objArr[0];
        // Removes the mapping tag from the root after mapBindings has used it.
        this.cardView.setTag(null);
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
            // Any non-zero flag, including the -1 set at construction, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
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
