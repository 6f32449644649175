/*
 * Binds a placeholder screen made of three copies of the same included item layout inside a scroll
 * view, with no view model of its own. The constructor maps eight slots and passes the scroll
 * view, two text views, the shimmer frame and the three included bindings to the superclass. It
 * also links the includes as contained bindings. executeBindings only clears the dirty bits and
 * runs each include's pending bindings, so the children do all the binding work; onFieldChange
 * only records which include changed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;

public class FragmentEventListShimmerBinding extends ScrollCardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the ConstraintLayout, is the parent of three includes in slots 2, 3 and 4. All
        // three use item_event_shimmer, but each slot gets its own binding instance.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"item_event_shimmer", "item_event_shimmer", "item_event_shimmer"},
            new int[] {2, 3, 4},
            new int[] {R.layout.item_event_shimmer, R.layout.item_event_shimmer, R.layout.item_event_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shimmerStoreItem, 5);
        sViewsWithIds.put(R.id.shimmer1, 6);
        sViewsWithIds.put(R.id.shimmer2, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public FragmentEventListShimmerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEventListShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the local ids 0 to 2 handled in onFieldChange. The included bindings reach
        // super in slot order 3, 4, 2, which must follow its parameter list.
        super(bindingComponent, root, 3
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (ProductSummaryBinding) bindings[3]
            , (ProductSummaryBinding) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (ProductSummaryBinding) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            );
        // Slot 0 is the NestedScrollView passed to super. The ConstraintLayout in slot 1 is kept
        // only here, so its tag can be cleared.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.scrollView.setTag(null);
        // Each include is linked as contained, so a rebind it asks for goes through this binding.
        setContainedBinding(firstCard);
        setContainedBinding(secondCard);
        setContainedBinding(thirdCard);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field id 0 from an include sets its own bit, here 0x4. executeBindings clears the bits
     * without reading them, so they only keep hasPendingBindings true and schedule a pass.
     */
    private boolean onChangeShimmerThree(ProductSummaryBinding ShimmerThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;

    }
    private boolean onChangeShimmerTwo(ProductSummaryBinding ShimmerTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;

    }
    private boolean onChangeShimmerOne(ProductSummaryBinding ShimmerOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 map to bits 0x1, 0x2 and 0x4; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeShimmerOne((ProductSummaryBinding) object, fieldId);
            case 1 :
                return onChangeShimmerTwo((ProductSummaryBinding) object, fieldId);
            case 2 :
                return onChangeShimmerThree((ProductSummaryBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.thirdCard.setLifecycleOwner(lifecycleOwner);
        this.firstCard.setLifecycleOwner(lifecycleOwner);
        this.secondCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The flags are dropped unread because this binding writes no views itself; every pass
        // just runs the three includes.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.thirdCard);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.firstCard);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.secondCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    
    /* flag mapping
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        // The binding's own bits are checked first, under the lock; then each include is asked in
        // turn.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (thirdCard.hasPendingBindings()) {
            return true;
        }
        if (firstCard.hasPendingBindings()) {
            return true;
        }
        if (secondCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No handler sets 0x10, so it marks only a full invalidate. Any non-zero value keeps
            // hasPendingBindings true until the next pass. The children are invalidated before one
            // rebind request.
            mDirtyFlags = 0x10L;
        }
        thirdCard.invalidateAll();
        firstCard.invalidateAll();
        secondCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
