/*
 * Concrete binding for an offers screen whose content holds three shimmer placeholder includes,
 * each with its own ShimmerLayoutBinding. It passes its views to CardLayoutBinding4 and treats the
 * three includes as children. Invalidation, pending-binding checks, the lifecycle owner and bind
 * execution are all forwarded to them. A change reported by an include sets that include's bit in
 * dirtyFlags (0x1, 0x2 or 0x4), and invalidateAll sets 0x8. executeBindings clears every bit, then
 * runs each include's bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;

public class OfferListBinding2 extends CardLayoutBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root scroll view, the inner layout, three includes and seven id-mapped
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // All three includes sit inside slot 1, the inner ConstraintLayout. They fill slots 2, 3
        // and 4, each from the same shimmer_offer_item layout.
        sIncludes.setIncludes(1
                , new String[] {"shimmer_offer_item", "shimmer_offer_item", "shimmer_offer_item"}
                , new int[] {2, 3, 4}
                , new int[] {R.layout.shimmer_offer_item, R.layout.shimmer_offer_item, R.layout.shimmer_offer_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmerAddItem, 5);
        sViewsWithIds.put(R.id.tvPageTitle, 6);
        sViewsWithIds.put(R.id.tvApplyCodeTitle, 7);
        sViewsWithIds.put(R.id.imgDropDownIndicator, 8);
        sViewsWithIds.put(R.id.etCouponCode, 9);
        sViewsWithIds.put(R.id.tvApplied, 10);
        sViewsWithIds.put(R.id.blackDevider, 11);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollRoot;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public OfferListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 must match the slot count used when building sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OfferListBinding2(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // localFieldCount 3 matches the three field ids, 0 to 2, that onFieldChange handles.
        super(bindingComponent, root, 3
                , (com.google.android.material.card.MaterialCardView) bindings[11]
                , (android.widget.EditText) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (ShimmerLayoutBinding) bindings[2]
                , (ShimmerLayoutBinding) bindings[3]
                , (ShimmerLayoutBinding) bindings[4]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
            );
        // Makes this binding the container of each include, so a rebind an include requests is
        // routed through this binding.
        this.setContainedBinding(this.firstInclude);
        this.setContainedBinding(this.secondInclude);
        this.setContainedBinding(this.thirdInclude);
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit above the three include bits, so a full invalidation stays
                // distinct from an include change.
                dirtyFlags = 0x8L;
        }
        // Includes keep their own dirty state, so each is invalidated separately.
        this.firstInclude.invalidateAll();
        this.secondInclude.invalidateAll();
        this.thirdInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Once this binding's own flags are clear, a pending bind in any include still counts as
        // pending here.
        if (firstInclude.hasPendingBindings()) {
            return true;
        }
        if (secondInclude.hasPendingBindings()) {
            return true;
        }
        if (thirdInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 route to the first, second and third include; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstOffer((ShimmerLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSecondOffer((ShimmerLayoutBinding) object, fieldId);
            case 2 :
                return onChangeThirdOffer((ShimmerLayoutBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole included binding
    private boolean onChangeFirstOffer(ShimmerLayoutBinding FirstOffer, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true tells the caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondOffer(ShimmerLayoutBinding SecondOffer, int fieldId) {
        // Same rule as the first include, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdOffer(ShimmerLayoutBinding ThirdOffer, int fieldId) {
        // Same rule, using bit 0x4 for the third include.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include is given the same owner as this binding.
        this.firstInclude.setLifecycleOwner(lifecycleOwner);
        this.secondInclude.setLifecycleOwner(lifecycleOwner);
        this.thirdInclude.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        // Flags are cleared first under the lock, so a change that arrives during the include
        // binds sets a fresh bit and is not lost.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Includes are bound one after another in a fixed order: first, second, third.
        executeBindingsOn(firstInclude);
        executeBindingsOn(secondInclude);
        executeBindingsOn(thirdInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
