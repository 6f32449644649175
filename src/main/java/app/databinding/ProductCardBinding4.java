/*
 * Binds a product card layout that has no variables: it locates the card root and six child views
 * and passes the children to ShapeImageBinding. Its binding methods only manage the dirty flag. A
 * pass just clears that flag, so hasPendingBindings is true from construction until the first
 * executeBindings, and again after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.R;

public class ProductCardBinding4 extends ShapeImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Child views are found by id into slots 1 to 6, and the root card takes slot 0, which is
        // why mapBindings is given a size of 7.
        sViewsWithIds.put(R.id.tvProductImg, 1);
        sViewsWithIds.put(R.id.imgVegNonveg, 2);
        sViewsWithIds.put(R.id.tvProductName, 3);
        sViewsWithIds.put(R.id.tvCalories, 4);
        sViewsWithIds.put(R.id.addbtn, 5);
        sViewsWithIds.put(R.id.tvItemPrice, 6);
    }
    @NonNull
    private final MaterialCardView cardView;

    public ProductCardBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. The views go to the super constructor in
        // slot order 5, 2, 4, 6, 1, 3, so moving an id to another slot also means changing this
        // call.
        super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[2], (TextView) bindings[4],
                (TextView) bindings[6], (ShapeableImageView) bindings[1], (TextView) bindings[3]);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts at all ones, but the constructor's invalidateAll sets it to 0x1; from then on it only
     * holds 0x1 or 0.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
