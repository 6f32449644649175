/*
 * Binds a payment card layout that embeds a pay-and-place layout as a nested binding and shows no
 * data of its own. The parent class receives fifteen mapped views, and the included binding,
 * placeOrderInclude, is handled as observed local field 0. Invalidation, pending-binding checks,
 * the lifecycle owner and execution are all forwarded to that nested binding, so it refreshes
 * whenever this one does. The dirty flags only record that something changed.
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

public class PaymentCardBinding2 extends ShimmerCardsBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    static {
        // Fifteen slots in total: slot 0 is the root, slot 1 is the included layout placed inside
        // the root, and slots 2 to 14 are the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"layout_pay_and_place"}, new int[]{1}, new int[]{R.layout.layout_pay_and_place});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.condimentsCardView, 2);
        sViewsWithIds.put(R.id.llCurrentItemLGCI, 3);
        sViewsWithIds.put(R.id.tvCurrentItem, 4);
        sViewsWithIds.put(R.id.tvProductName, 5);
        sViewsWithIds.put(R.id.tvCurrencyCode, 6);
        sViewsWithIds.put(R.id.tvProductTotalAmount, 7);
        sViewsWithIds.put(R.id.clCardAmtMainLGCA, 8);
        sViewsWithIds.put(R.id.tvProductAddToCart, 9);
        sViewsWithIds.put(R.id.tvGiftCardAddToCard, 10);
        sViewsWithIds.put(R.id.shimmerMakePayment, 11);
        sViewsWithIds.put(R.id.addShimmer, 12);
        sViewsWithIds.put(R.id.shimmerAddItem, 13);
        sViewsWithIds.put(R.id.addBtnShimmer, 14);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public PaymentCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PaymentCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and that one field is the nested binding.
        // The casts pick slots by index, so the order of these arguments must follow the parent
        // constructor's parameters, not the slot numbers.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (CardDetailsBaseBinding) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                );
        // Marks the nested binding as contained by this one before the first invalidateAll, which
        // already calls into it.
        setContainedBinding(this.placeOrderInclude);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 means a full rebind and bit 0x1 a change reported by the nested binding;
                // either one makes hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        placeOrderInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeOrderInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.placeOrderInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePayAndPlace((CardDetailsBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole nested binding, counts as a change. Any other id is ignored and
     * reported as no change.
     */
    private boolean onChangePayAndPlace(CardDetailsBaseBinding PayAndPlace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing in this layout reads a value, so execution only resets the flags and then runs
        // the nested binding's pending work.
        ViewDataBinding.executeBindingsOn(placeOrderInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
