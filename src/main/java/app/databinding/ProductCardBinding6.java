/*
 * Binds a product card layout that holds an image card, shimmers, texts, a guideline and an
 * add-button view, mapped into thirteen slots with the root ConstraintLayout at 0. The constructor
 * reorders the slots to fit ProductSummaryBinding's parameters; for example, slot 12
 * (addBtnInclude) goes first, cast to a TextView. No variables or observed fields are bound, so
 * invalidateAll, executeBindings and hasPendingBindings only manage the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class ProductCardBinding6 extends ProductSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingInfo;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        bindingInfo = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.productImageCardView, 1);
        viewIdMap.put(R.id.imgVwCardIMDC, 2);
        viewIdMap.put(R.id.shimmerProduct, 3);
        viewIdMap.put(R.id.productMotionLayout, 4);
        viewIdMap.put(R.id.tvNewLaunch, 5);
        viewIdMap.put(R.id.tvProductTitle, 6);
        viewIdMap.put(R.id.tvProductSizeCaloriesInfo, 7);
        viewIdMap.put(R.id.productInfoShimmer, 8);
        viewIdMap.put(R.id.tvHotSeller, 9);
        viewIdMap.put(R.id.guideline, 10);
        viewIdMap.put(R.id.tvProductPrice, 11);
        // addBtnInclude is mapped here as a plain view, not as an included binding, since
        // bindingInfo is null.
        viewIdMap.put(R.id.addBtnInclude, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ProductCardBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, bindingInfo, viewIdMap));
    }

    private ProductCardBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 must hold a Guideline and slot 3 a ShimmerFrameLayout; each cast throws when the
        // binding is created if the layout disagrees.
        super(bindingComponent, root, 0, (android.widget.TextView)bindings[12], (androidx.constraintlayout.widget.Guideline)bindings[10], (android.widget.ImageView)bindings[2], (androidx.cardview.widget.CardView)bindings[1], (android.widget.TextView)bindings[8], (androidx.constraintlayout.widget.ConstraintLayout)bindings[4], (com.facebook.shimmer.ShimmerFrameLayout)bindings[3], (android.widget.TextView)bindings[9], (android.widget.TextView)bindings[5], (android.widget.TextView)bindings[11], (android.widget.TextView)bindings[7], (android.widget.TextView)bindings[6]);
        this.dirtyFlags = -1;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than 1; only a nonzero value matters, because hasPendingBindings tests
            // the flag against 0 and executeBindings clears every bit.
            this.dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
