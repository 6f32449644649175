/*
 * Maps the inflated view tree into a 23-slot array, casts the slots into the parent binding's
 * typed fields, and attaches two included bindings as children. A new view model or a change in
 * either observed LiveData sets a bit in mDirtyFlags under the object lock. executeBindings later
 * takes and clears those bits and updates only the views whose mask matches. The selected tab
 * drives the apply layout's visibility, and the item count drives the scroll container's
 * visibility. Text edits in the input field reach the view model through one reused watcher
 * object. Invalidation, pending-binding checks, lifecycle ownership and every rebind pass are
 * forwarded to both children.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the offer apply screen to a CartViewModel, with an error layout and a shimmer layout
 * included. Observable slots 0 to 2 map to dirty bits 0 to 2; bit 3 is the view model and bit 4 is
 * invalidate-all.
 */
public class OfferApplyBinding extends OrderEditBinding  {

    /**
     * Each setIncludes call gives the index of the parent view, the included layout's name, the
     * slot in the bindings array where its binding lands, and its layout resource. The size 23
     * matches the bindings array length.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Gives fixed array slots to views found by id rather than by binding tag. Slots 7 to 22 come
     * from here; slots 0 to 4 are tagged views and slots 5 and 6 are the includes.
     */
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The error layout sits inside the view at slot 2, and its binding is stored at slot 5,
        // which the constructor passes to the parent as the error layout.
        INCLUDES.setIncludes(2, new String[] {"common_error_layout"},
            new int[] {5}, new int[] {com.evnemex.app.R.layout.common_error_layout});
        // The shimmer list sits inside slot 4, the apply layout, and its binding lands at slot 6,
        // later kept as mShimmerBinding.
        INCLUDES.setIncludes(4, new String[] {"shimmer_offer_list"},
            new int[] {6}, new int[] {com.evnemex.app.R.layout.shimmer_offer_list});
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.evnemex.app.R.id.tvCancel, 7);
        VIEW_IDS.put(com.evnemex.app.R.id.blackDevider, 8);
        VIEW_IDS.put(com.evnemex.app.R.id.tvPageTitle, 9);
        VIEW_IDS.put(com.evnemex.app.R.id.tvApplyCodeTitle, 10);
        VIEW_IDS.put(com.evnemex.app.R.id.imgDropDownIndicator, 11);
        VIEW_IDS.put(com.evnemex.app.R.id.vDropDownAction, 12);
        VIEW_IDS.put(com.evnemex.app.R.id.tvApplied, 13);
        VIEW_IDS.put(com.evnemex.app.R.id.shimmerAppliedOffer, 14);
        VIEW_IDS.put(com.evnemex.app.R.id.addBtnShimmer, 15);
        VIEW_IDS.put(com.evnemex.app.R.id.tvOnScreenMessage, 16);
        VIEW_IDS.put(com.evnemex.app.R.id.tvAppliedOffer, 17);
        VIEW_IDS.put(com.evnemex.app.R.id.rvAppliedOfferList, 18);
        VIEW_IDS.put(com.evnemex.app.R.id.tvApplicableOffer, 19);
        VIEW_IDS.put(com.evnemex.app.R.id.rvApplicableOfferList, 20);
        VIEW_IDS.put(com.evnemex.app.R.id.tvNonApplicableOffer, 21);
        VIEW_IDS.put(com.evnemex.app.R.id.rvNonApplicableOfferList, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRootLayout;
    /**
     * Slot 2, the container that hosts the included error layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mLayoutApplyCode;
    /**
     * Slot 4, the container hosting the shimmer include; its visibility is written from the
     * selected tab value.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mApplyLayout;
    /**
     * Included binding from slot 6; invalidation, pending checks, lifecycle owner and each rebind
     * pass are passed on to it.
     */
    @Nullable
    private final CardLayoutBinding4 mShimmerBinding;
    // variables
    private OfferApplyBinding.ViewModelTextWatcher mOffersListener;

    /**
     * Walks the inflated tree once with mapBindings, filling the 23-slot array from binding tags,
     * VIEW_IDS and INCLUDES, then hands it to the private constructor.
     */
    public OfferApplyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, INCLUDES, VIEW_IDS));
    }
    /**
     * The 3 given to the parent is the number of observable slots, 0 to 2, that onFieldChange
     * handles. Every cast must match the view type the layout put at that index, or construction
     * fails with a ClassCastException.
     */
    private OfferApplyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (TextView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (BaseLocationErrorBinding) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[21]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (android.view.View) bindings[12]
            );
        // Clears the binding tag mapBindings used to locate this view, so it is not matched again
        // as a bound view.
        this.inputField.setTag(null);
        // Registers the error binding as a child so this binding drives its rebinding.
        this.setContainedBinding(errorLayout);
        this.mRootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLayoutApplyCode = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mLayoutApplyCode.setTag(null);
        this.mApplyLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mApplyLayout.setTag(null);
        this.mShimmerBinding = (CardLayoutBinding4) bindings[6];
        // Same child registration for the shimmer binding.
        this.setContainedBinding(mShimmerBinding);
        this.scrollContainer.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
        // Runs last so every field above is assigned before the first binding pass can be
        // scheduled.
        invalidateAll();
    }

    /**
     * Replaces the flags with only bit 0x10, which is part of every mask tested in
     * executeBindings, so the next pass refreshes every view. Both children are invalidated too
     * before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        errorLayout.invalidateAll();
        mShimmerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or either child still has work, so a caller waiting
     * for a settled screen also waits for the includes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (mShimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 hits all three value masks in executeBindings (0x19, 0x18 and 0x1c). The next pass
     * therefore re-reads selected tab and item count from the new model and repoints the text
     * watcher at it. The property id 7 is notified before the rebind is requested.
     */
    @Override
    public void setOrderEditViewModel(@Nullable com.evnemex.app.order.presentation.viewModel.CartViewModel OrderEditViewModel) {
        this.orderEditViewModel = OrderEditViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called when an observed slot reports a change; each handler sets the matching dirty bit and
     * returns true to ask for a rebind. Unknown slots return false and change nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOfferCountVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeErrorLayout((BaseLocationErrorBinding) object, fieldId);
            case 2 :
                return onChangeAppliedOfferCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x2 is in none of the masks in executeBindings, so it only causes a pass that reruns the
     * included bindings. Field ids other than 0 are ignored.
     */
    private boolean onChangeErrorLayout(BaseLocationErrorBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered to the item count LiveData. Bit 0x4 matches only mask 0x1c, so just the
     * scroll container visibility is refreshed.
     */
    private boolean onChangeAppliedOfferCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> AppliedOfferCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 is registered to the selected tab LiveData. Bit 0x1 matches masks 0x1d and 0x19 but
     * not 0x18 or 0x1c, so only the apply layout visibility changes.
     */
    private boolean onChangeOfferCountVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> OfferCountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Both children get the same owner, so their LiveData observers follow this binding's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        errorLayout.setLifecycleOwner(lifecycle_owner);
        mShimmerBinding.setLifecycleOwner(lifecycle_owner);
    }

    /**
     * Snapshots and zeroes the bits under the lock, so changes arriving mid-pass set fresh bits
     * for the next pass. Values are read first, views are then written only for the bits that were
     * dirty, and the children run last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int applyLayoutGetSelectedTabInt1 = 0;
        com.evnemex.app.order.presentation.viewModel.CartViewModel orderEditViewModel = this.orderEditViewModel;
        int scrollContainerGetItemCountInt0EV = 0;
        OfferApplyBinding.ViewModelTextWatcher orderEditViewModelTextWatcherOrderViewModel = null;

        // 0x1d covers every bit that needs a read from the view model: selected tab, item count,
        // view model and invalidate-all.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // read orderEditViewModel.selectedTab
                java.lang.Integer orderEditViewModelGetSelectedTab = null;
                androidx.lifecycle.LiveData<java.lang.Integer> orderEditViewModelSelectedTab = orderEditViewModel != null ? orderEditViewModel.getSelectedTab() : null;
                // Registering slot 0 even with a null LiveData drops any observer left from an
                // earlier view model.
                updateLiveDataRegistration(0, orderEditViewModelSelectedTab);
                if (orderEditViewModelSelectedTab != null) {
                    // read orderEditViewModel.selectedTab.getValue()
                    orderEditViewModelGetSelectedTab = orderEditViewModelSelectedTab.getValue();
                }
                // safeUnbox turns a missing value into 0, which is View.VISIBLE, so with no model
                // or no value the apply layout is shown.
                applyLayoutGetSelectedTabInt1 = androidx.databinding.ViewDataBinding.safeUnbox(orderEditViewModelGetSelectedTab);
            }
            // Only a new view model or invalidate-all rebuilds the listener; tab or count changes
            // leave the current watcher in place.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (orderEditViewModel != null) {
                        // the text watcher is created once and rebound to the current view model
                        OfferApplyBinding.ViewModelTextWatcher orderEditViewModelMOffersListenerJavaLangObjectNull = mOffersListener;
                        if ( orderEditViewModelMOffersListenerJavaLangObjectNull == null) {
                            orderEditViewModelMOffersListenerJavaLangObjectNull = new OfferApplyBinding.ViewModelTextWatcher();
                            mOffersListener = orderEditViewModelMOffersListenerJavaLangObjectNull;
                        }
                        // withViewModel returns the same instance, now pointing at this model.
                        // With a null model this block is skipped and the listener local stays
                        // null.
                        orderEditViewModelTextWatcherOrderViewModel = orderEditViewModelMOffersListenerJavaLangObjectNull.withViewModel(orderEditViewModel);
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read orderEditViewModel.itemCount
                java.lang.Integer orderEditViewModelGetItemCount = null;
                androidx.lifecycle.LiveData<java.lang.Integer> orderEditViewModelItemCount = orderEditViewModel != null ? orderEditViewModel.getItemCount() : null;
                updateLiveDataRegistration(2, orderEditViewModelItemCount);
                if (orderEditViewModelItemCount != null) {
                    // read orderEditViewModel.itemCount.getValue()
                    orderEditViewModelGetItemCount = orderEditViewModelItemCount.getValue();
                }


                // Example: a count LiveData holding 8 yields 8, View.GONE, for the scroll
                // container; a null value yields 0, visible.
                scrollContainerGetItemCountInt0EV = androidx.databinding.ViewDataBinding.safeUnbox(orderEditViewModelGetItemCount);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // With a null view model the listener is null, so no text-change callback is
                // attached to the input field.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, orderEditViewModelTextWatcherOrderViewModel, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // The stored integer goes straight to setVisibility, so the LiveData must hold a
                // View visibility constant.
                this.mApplyLayout.setVisibility(applyLayoutGetSelectedTabInt1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                this.scrollContainer.setVisibility(scrollContainerGetItemCountInt0EV);
        }
        // Children run after this binding's own views on every pass, including passes caused only
        // by bit 0x2.
        executeBindingsOn(errorLayout);
        executeBindingsOn(mShimmerBinding);
    }
    /**
     * Forwards text changes from the input field to the view model it currently points at. One
     * instance lives in mOffersListener and is repointed on each rebind instead of being
     * recreated.
     */
    public static class ViewModelTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private com.evnemex.app.order.presentation.viewModel.CartViewModel value;
        /**
         * Returns null for a null model so the caller attaches no listener; otherwise returns this
         * same instance.
         */
        public ViewModelTextWatcher withViewModel(com.evnemex.app.order.presentation.viewModel.CartViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Passes the edit arguments unchanged to the current model's search handler.
            this.value.onSearchTextChanges(s, start, before, count);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderEditViewModel.selectedTab
        flag 1 (0x2L): errorLayout
        flag 2 (0x4L): orderEditViewModel.itemCount
        flag 3 (0x8L): orderEditViewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
