/*
 * Binds a layout with two included copies of one item layout and three sub-layouts that are bound
 * through static bind methods; no view model or expressions are evaluated. mapBindings fills 28
 * slots, and the private constructor passes most of them to ShimmerBaseBinding, wraps slots 5, 6
 * and 7, links the two includes as children and calls invalidateAll. A change reported by an
 * include sets a dirty bit, and executeBindings clears the bits and runs both includes. The
 * lifecycle owner, pending checks and invalidation are forwarded to both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;

public class OrderDetailBinding2 extends ShimmerBaseBinding {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Slot 3 contains two includes of the same layout, placed in child slots 8 and 9.
        INCLUDES = new IncludedLayouts(28);
        INCLUDES.setIncludes(3, new String[]{"shimmer_order_item", "shimmer_order_item"},
            new int[]{8, 9},
            new int[]{R.layout.shimmer_order_item,
                R.layout.shimmer_order_item});
        // Slots 5, 6 and 10 to 27 are found by ID and get references only.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.layoutFromDetail, 5);
        VIEWS_WITH_IDS.put(R.id.layoutEarnedStar, 6);
        VIEWS_WITH_IDS.put(R.id.scrlContent, 10);
        VIEWS_WITH_IDS.put(R.id.tvShareTitle, 11);
        VIEWS_WITH_IDS.put(R.id.tvShareDesc, 12);
        VIEWS_WITH_IDS.put(R.id.clShareBtn, 13);
        VIEWS_WITH_IDS.put(R.id.clLiveStatusDetail, 14);
        VIEWS_WITH_IDS.put(R.id.tvOrderStatusDesc, 15);
        VIEWS_WITH_IDS.put(R.id.tvOrderStatus, 16);
        VIEWS_WITH_IDS.put(R.id.pbStatus, 17);
        VIEWS_WITH_IDS.put(R.id.tvDescSub1, 18);
        VIEWS_WITH_IDS.put(R.id.tvDescSub2, 19);
        VIEWS_WITH_IDS.put(R.id.layoutBarista, 20);
        VIEWS_WITH_IDS.put(R.id.tvPickupTitle, 21);
        VIEWS_WITH_IDS.put(R.id.viewPick, 22);
        VIEWS_WITH_IDS.put(R.id.layoutBlog, 23);
        VIEWS_WITH_IDS.put(R.id.tvOrderDtlTitle, 24);
        VIEWS_WITH_IDS.put(R.id.viewOrder, 25);
        VIEWS_WITH_IDS.put(R.id.tvRewardUnlockTitle, 26);
        VIEWS_WITH_IDS.put(R.id.viewReward, 27);
    }
    
    private long dirtyFlags;
    /**
     * This is set from slot 7 only when that view exists; otherwise it is null.
     */
    @Nullable
    private final UnlockIruBinding includedBinding;
    @NonNull
    private final ConstraintLayout rootLayout;

    public OrderDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, INCLUDES, VIEWS_WITH_IDS));
    }

    private boolean onChangeFirstItemModel(OverlayBinding firstItemModel, int fieldId) {
        // Only fieldId 0 counts as a change. Bit 0x1 (first include) or 0x2 (second include) only
        // marks this binding pending, because executeBindings reads no bits.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItemModel(OverlayBinding secondItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the two OverlayBinding includes; any other id reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeFirstItemModel((OverlayBinding) object, fieldId);
        case 1 :
            return onChangeSecondItemModel((OverlayBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so any LiveData they observe follows this binding's
        // lifecycle.
        this.cardA.setLifecycleOwner(lifecycleOwner);
        this.cardB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // No view here depends on the bits, so clearing them and running both includes is the
        // whole pass.
        synchronized(this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(cardA);
        executeBindingsOn(cardB);
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if its own bits are set, or else if either include still has
        // work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (cardA.hasPendingBindings()) {
            return true;
        }
        if (cardB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 lies above the two include bits and acts as the full-rebind flag; the
            // includes are invalidated too, so each of them recomputes.
            dirtyFlags = 4;
        }
        cardA.invalidateAll();
        cardB.invalidateAll();
        requestRebind();
    }

    private OrderDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one per include. Slots 6 and 5 are wrapped by
        // ReferralCodeBinding.bind and LfdItemBinding.bind when present, or passed as null, so the
        // superclass must allow null for them.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[23]
            , bindings[6] != null ? ReferralCodeBinding.bind((View) bindings[6]) : null
            , bindings[5] != null ? LfdItemBinding.bind((View) bindings[5]) : null
            , (OverlayBinding) bindings[8]
            , (OverlayBinding) bindings[9]
            , (android.view.View) bindings[17]
            , (android.widget.ScrollView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[21]
            , (android.view.View) bindings[26]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[27]
            );
        // The flags start as all ones until invalidateAll at the end sets them to 0x4.
        this.dirtyFlags = -1;
        this.containerB.setTag(null);
        this.containerC.setTag(null);
        this.containerD.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.includedBinding = bindings[7] != null ? UnlockIruBinding.bind((View) bindings[7]) : null;
        // setContainedBinding makes this binding the container of each include, so a rebind that
        // an include requests is routed through this binding.
        setContainedBinding(this.cardA);
        setContainedBinding(this.cardB);
        this.containerE.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
