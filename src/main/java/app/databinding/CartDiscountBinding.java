/*
 * Binds a discount summary layout with no variables or observed data. The constructor finds the
 * root ConstraintLayout and six text views and gives them to the superclass, and executeBindings
 * has nothing to apply beyond clearing the dirty flag.
 */
package app.databinding;

import androidx.annotation.Nullable;

import com.evnemex.app.R;

public class CartDiscountBinding extends DetailTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These ids map to slots 1 through 6. Slot 0 is the root, which is why mapBindings is
        // asked for 7 slots.
        sViewsWithIds.put(R.id.tvDiscountTitle, 1);
        sViewsWithIds.put(R.id.tvOfferAppliedCount, 2);
        sViewsWithIds.put(R.id.tvRevisedCartTitle, 3);
        sViewsWithIds.put(R.id.tvDiscountAmount, 4);
        sViewsWithIds.put(R.id.tvCartAmount, 5);
        sViewsWithIds.put(R.id.tvGotoCart, 6);
    }

    public CartDiscountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private CartDiscountBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        // Zero local fields, since nothing is observed. Arguments follow the superclass's
        // parameter order, not slot order: slot 5 comes before slot 1.
        super(bindingComponent, view, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag 0x1 is enough because there are no variables to track separately.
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
            // Clearing the flag is what makes hasPendingBindings return false after the first
            // pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by 0x1 when the constructor's invalidateAll runs after this initializer.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
