/*
 * Connects the cart screen layout to a CartViewModel and to ten included data bindings. Changes
 * arrive through onFieldChange, which sets one bit of dirtyFlags for each local field;
 * setViewModel and invalidateAll set bits 0x400 and 0x800. executeBindings takes and clears those
 * bits. It re-reads the item count LiveData and hands the view model to priceInclude only when the
 * matching bits are set, and it always runs every include's own pending bindings.
 * hasPendingBindings, invalidateAll and setLifecycleOwner likewise pass on to every include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.order.presentation.viewModel.CartViewModel;

public class CartFragmentBindingImpl extends CheckoutScreenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * One bit per source: 0x1–0x200 for local fields 0–9, 0x400 for the view model and 0x800 for
     * invalidateAll. Starting at -1 sets every bit, so hasPendingBindings is true until the first
     * bind.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout6;

    @NonNull
    private final ConstraintLayout bottomLayout;

    @Nullable
    private final ShapeImagesBinding includedSectionBinding;

    static {
        // Twenty slots, indexes 0 to 19, which matches the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[]{"layout_pay_and_place", "layout_delivery_add_change_address"}, new int[]{9, 10}, new int[]{R.layout.layout_pay_and_place, R.layout.layout_delivery_add_change_address});
        sIncludes.setIncludes(2, new String[]{"item_store_details_layout", "cart_items_layout", "cart_add_note_layout", "opt_contact_delivery", "item_cart_pickup_detail", "item_barista_card", "rewards_tip"}, new int[]{11, 12, 13, 14, 15, 16, 17}, new int[]{R.layout.item_store_details_layout, R.layout.cart_items_layout, R.layout.cart_add_note_layout, R.layout.opt_contact_delivery, R.layout.item_cart_pickup_detail, R.layout.item_barista_card, R.layout.rewards_tip});
        sIncludes.setIncludes(3, new String[]{"shimmer_cart"}, new int[]{18}, new int[]{R.layout.shimmer_cart});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cartToolbar, 4);
        sViewsWithIds.put(R.id.includeOrderBrief, 5);
        sViewsWithIds.put(R.id.crossSellProducts, 6);
        sViewsWithIds.put(R.id.layoutBillDetail, 7);
        sViewsWithIds.put(R.id.includedEmptyCart, 8);
        sViewsWithIds.put(R.id.nestedScrollViewCart, 19);
    }

    public CartFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 20 slots from the two static tables
        // before the private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * This and the nine handlers below share one pattern. Each reacts only when the reported field
     * id is 0, meaning the whole observed object changed, and then ORs in its own dirty bit under
     * the lock and returns true so a rebind is requested. Any other field id returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeOrderListState(OrderListBinding orderList, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTipState(CardTextBinding tip, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSummaryState(CardDetailsBaseBinding summary, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBillState(RewardsBinding2 bill, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderState(CardItemBinding header, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressState(OrderFormBinding address, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRewardState(OrderOptionsBinding reward, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOffersState(IconTwoTextBinding offers, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingState(ImageLabelsBinding loading, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 is the item count LiveData registered in executeBindings, so a new count sets
     * 0x10, and that bit is part of the 0xc10 mask that re-reads the count.
     */
    private boolean onChangeItemCountState(androidx.lifecycle.MutableLiveData<Integer> itemCount, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeSummaryState((CardDetailsBaseBinding) object, fieldId);
            }
            case 1: {
                return onChangeAddressState((OrderFormBinding) object, fieldId);
            }
            case 2: {
                return onChangeOffersState((IconTwoTextBinding) object, fieldId);
            }
            case 3: {
                return onChangeBillState((RewardsBinding2) object, fieldId);
            }
            case 4: {
                return onChangeItemCountState((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            }
            case 5: {
                return onChangeLoadingState((ImageLabelsBinding) object, fieldId);
            }
            case 6: {
                return onChangeRewardState((OrderOptionsBinding) object, fieldId);
            }
            case 7: {
                return onChangeOrderListState((OrderListBinding) object, fieldId);
            }
            case 8: {
                return onChangeHeaderState((CardItemBinding) object, fieldId);
            }
            case 9: {
                return onChangeTipState((CardTextBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Each include gets the same owner, so the includes observe their LiveData under the same
        // lifecycle as this binding.
        super.setLifecycleOwner(owner);
        this.addressInclude.setLifecycleOwner(owner);
        this.paymentInclude.setLifecycleOwner(owner);
        this.termsInclude.setLifecycleOwner(owner);
        this.headerInclude.setLifecycleOwner(owner);
        this.priceInclude.setLifecycleOwner(owner);
        this.shippingInclude.setLifecycleOwner(owner);
        this.taxInclude.setLifecycleOwner(owner);
        this.checkoutButton.setLifecycleOwner(owner);
        this.cartSummary.setLifecycleOwner(owner);
        this.includedSectionBinding.setLifecycleOwner(owner);
    }

    @Override
    public void setViewModel(@Nullable CartViewModel orderViewModel) {
        // The field is written before the bit is set, so the rebind triggered below reads the new
        // model.
        this.viewModel = orderViewModel;
        synchronized (this) {

            dirtyFlags |= 0x400L;

        }
        // property id of the view model variable
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Local snapshot, so bits set by another thread while bindings run are kept for the next
        // pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0l;

        }

        int temp_itemCount = 0;

        CartViewModel viewModel = this.viewModel;

        LiveData<Integer> temp_itemCountLiveData = null;

        // 0xc10 combines invalidateAll, a new view model and an item count change. For example,
        // after invalidateAll the flags are 0x800, and 0x800 & 0xc10 is nonzero, so the count is
        // read. A change in the summary include alone sets 0x1, and 0x1 & 0xc10 is 0, so only the
        // include passes below run.
        long handleAcceptComponentRequired = ((long) dirtyFlags & 0xc10L);

        if (handleAcceptComponentRequired != 0) {

            if (viewModel != null) {
                temp_itemCountLiveData = viewModel.getItemCountLiveData();
            }
            // Registering under local field 4 routes later changes of this LiveData to case 4 of
            // onFieldChange. The registration is made even when the view model is null and the
            // value passed is null.
            this.updateLiveDataRegistration(4, temp_itemCountLiveData);

            // safeUnbox turns a missing LiveData or a null value into 0.
            temp_itemCount = ViewDataBinding.safeUnbox(temp_itemCountLiveData != null ? temp_itemCountLiveData.getValue() : null);
        }

        if (handleAcceptComponentRequired != 0) {
            this.paymentInclude.getRoot().setVisibility(temp_itemCount);

        }
        // Only the view model and invalidateAll bits decide this, so an item count change alone
        // does not pass the model to priceInclude again.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.priceInclude.setViewModel(viewModel);
        }

        // Runs on every pass whatever the bits are, so a change that only marked an include dirty
        // still gets applied here.
        ViewDataBinding.executeBindingsOn(this.addressInclude);
        ViewDataBinding.executeBindingsOn(this.paymentInclude);
        ViewDataBinding.executeBindingsOn(this.termsInclude);
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.priceInclude);
        ViewDataBinding.executeBindingsOn(this.shippingInclude);
        ViewDataBinding.executeBindingsOn(this.taxInclude);
        ViewDataBinding.executeBindingsOn(this.checkoutButton);
        ViewDataBinding.executeBindingsOn(this.cartSummary);
        ViewDataBinding.executeBindingsOn(this.includedSectionBinding);

    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits first; after that, the first include with pending work ends the check early.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.addressInclude.hasPendingBindings()) {
            return true;
        }
        if (this.paymentInclude.hasPendingBindings()) {
            return true;
        }
        if (this.termsInclude.hasPendingBindings()) {
            return true;
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.priceInclude.hasPendingBindings()) {
            return true;
        }
        if (this.shippingInclude.hasPendingBindings()) {
            return true;
        }
        if (this.taxInclude.hasPendingBindings()) {
            return true;
        }
        if (this.checkoutButton.hasPendingBindings()) {
            return true;
        }
        if (this.cartSummary.hasPendingBindings()) {
            return true;
        }
        if (this.includedSectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x800 alone already satisfies both masks in
            // executeBindings.
            dirtyFlags = 0x800L;
        }
        this.addressInclude.invalidateAll();
        this.paymentInclude.invalidateAll();
        this.termsInclude.invalidateAll();
        this.headerInclude.invalidateAll();
        this.priceInclude.invalidateAll();
        this.shippingInclude.invalidateAll();
        this.taxInclude.invalidateAll();
        this.checkoutButton.invalidateAll();
        this.cartSummary.invalidateAll();
        this.includedSectionBinding.invalidateAll();
        super.requestRebind();
    }


    private CartFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 10 as the local field count, one for each case in onFieldChange. Slots 4–8 hold
        // plain views, so they are bound through each class's static bind, and null is passed when
        // a view is absent. Every other slot is cast directly.
        super(bindingComponent, root, 10
                , (OrderListBinding) bindings[12]
                , bindings[4] != null ? SearchToolbarBinding.bind((View) bindings[4]) : null
                , bindings[6] != null ? CrossSellBinding2.bind((View) bindings[6]) : null
                , (CardTextBinding) bindings[10]
                , bindings[5] != null ? CartTotalBinding.bind((View) bindings[5]) : null
                , (CardDetailsBaseBinding) bindings[9]
                , bindings[8] != null ? ErrorLayoutBinding.bind((View) bindings[8]) : null
                , (RewardsBinding2) bindings[17]
                , (CardItemBinding) bindings[16]
                , bindings[7] != null ? BillDetailBinding.bind((View) bindings[7]) : null
                , (OrderFormBinding) bindings[13]
                , (OrderOptionsBinding) bindings[15]
                , (NestedScrollView) bindings[19]
                , (IconTwoTextBinding) bindings[14]
                , (ConstraintLayout) bindings[1]
                , (ShimmerFrameLayout) bindings[3]
                , (ImageLabelsBinding) bindings[11]
        );
        // Registers each included data binding as a child of this binding; these calls continue
        // below for the remaining includes.
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.paymentInclude);
        setContainedBinding(this.addressInclude);
        setContainedBinding(this.cartSummary);
        setContainedBinding(this.checkoutButton);
        setContainedBinding(this.priceInclude);
        setContainedBinding(this.taxInclude);

        this.rootLayout6 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read, so the view no longer carries a binding marker.
        this.rootLayout6.setTag(null);

        ConstraintLayout temp_includedSectionBinding = (ConstraintLayout) bindings[2];

        this.bottomLayout = temp_includedSectionBinding;
        this.bottomLayout.setTag(null);


        this.includedSectionBinding = (ShapeImagesBinding) bindings[18];
        setContainedBinding(this.includedSectionBinding);
        setContainedBinding(this.shippingInclude);
        this.rootLayout.setTag(null);
        this.shimmerLoader.setTag(null);
        setContainedBinding(this.termsInclude);
        // Marks the root as owned by this binding; invalidateAll then schedules the first full
        // bind with flags 0x800.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
