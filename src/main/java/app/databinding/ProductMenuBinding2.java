/*
 * Binds an order or menu layout to a CartViewModel. Twelve LiveData on the model each drive one
 * view property: the visibility of three included roots, the root ConstraintLayout, scrollView and
 * extrasList, plus the text and visibility of titleText, orderIdText and dateText. The model
 * itself is handed to headerLayout. Observed-field callbacks only OR a bit into mDirtyFlags.
 * executeBindings then snapshots and clears the flags, re-reads and re-registers only the LiveData
 * whose bits are set, writes the matching views and runs the four contained bindings. A new model
 * or invalidateAll marks every read dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evnemex.app.R;
import com.evnemex.app.order.presentation.viewModel.CartViewModel;

/**
 * Extends OrderDetailBinding6, whose constructor receives the views and included bindings by
 * position and which holds the orderViewModel read here.
 */
public class ProductMenuBinding2 extends OrderDetailBinding6 {

    /**
     * Records which views host includes and where each included binding is stored in the 25-slot
     * array. Slot 0 includes fragment_menu_shimmer into slot 12, slot 1 includes
     * product_menu_motion_toolbar into 9, slot 2 includes common_error_layout into 10, and slot 7
     * includes fragment_product_list_shimmer into 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views without binding expressions fixed slots 13 to 24, which mapBindings fills
     * alongside the tagged slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 25 must equal the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[]{"fragment_menu_shimmer"},
                new int[]{12},
                new int[]{R.layout.fragment_menu_shimmer});
        sIncludes.setIncludes(1, new String[]{"product_menu_motion_toolbar"},
                new int[]{9},
                new int[]{R.layout.product_menu_motion_toolbar});
        sIncludes.setIncludes(2, new String[]{"common_error_layout"}, new int[]{10},
                new int[]{R.layout.common_error_layout}
        );
        sIncludes.setIncludes(7, new String[]{"fragment_product_list_shimmer"},
                new int[]{11},
                new int[]{R.layout.fragment_product_list_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.imgBack, 14);
        sViewsWithIds.put(R.id.tvTitle, 15);
        sViewsWithIds.put(R.id.searchIcon, 16);
        sViewsWithIds.put(R.id.mainCatBGView, 17);
        sViewsWithIds.put(R.id.recyclerMainCategory, 18);
        sViewsWithIds.put(R.id.shadowView, 19);
        sViewsWithIds.put(R.id.filterListContainer, 20);
        sViewsWithIds.put(R.id.imgFilter, 21);
        sViewsWithIds.put(R.id.recyclerMenuFilter, 22);
        sViewsWithIds.put(R.id.recyclerMenu, 23);
        sViewsWithIds.put(R.id.scrollView, 24);
    }

    /**
     * The ConstraintLayout in slot 2, which hosts the common_error_layout include; executeBindings
     * sets its visibility from getMenuCountLiveData1.
     */
    @NonNull
    private final ConstraintLayout mRootLayout;
    // One bit per observed field (0x1..0x8000), 0x10000 for the view model, 0x20000 to rebind everything
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns 25 slots, which the private constructor
     * casts by position.
     */
    public ProductMenuBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    /**
     * The 16 passed to super is the number of observed field slots, matching cases 0 to 15 of
     * onFieldChange. Arguments are cast by position and must follow OrderDetailBinding6's
     * constructor order; a mismatched slot can fail with ClassCastException during inflation.
     */
    private ProductMenuBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
                , (AppBarLayout) bindings[1]
                , (OrderDetailBinding4) bindings[9]
                , (BaseLocationErrorBinding) bindings[10]
                , (ConstraintLayout) bindings[20]
                , (NestedScrollView) bindings[8]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[21]
                , (View) bindings[17]
                , (ScrollableDetailsBinding) bindings[11]
                , (ShimmerScreenBinding) bindings[12]
                , (CoordinatorLayout) bindings[0]
                , (ConstraintLayout) bindings[7]
                , (RecyclerView) bindings[18]
                , (RecyclerView) bindings[23]
                , (RecyclerView) bindings[22]
                , (RecyclerView) bindings[5]
                , (NestedScrollView) bindings[24]
                , (AppCompatImageView) bindings[16]
                , (View) bindings[19]
                , (Toolbar) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[15]
        );
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.appBar.setTag(null);
        // Each included binding is attached as contained, so its rebind requests go through this
        // binding and its work runs inside this binding's pass.
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.includedBanner);
        this.scrollView.setTag(null);
        // Held in this class so executeBindings can reach slot 2 and set its visibility.
        this.mRootLayout = (ConstraintLayout) bindings[2];
        this.mRootLayout.setTag(null);
        setContainedBinding(this.includedPayment);
        setContainedBinding(this.includedFooter);
        this.coordinatorLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.extrasList.setTag(null);
        this.titleText.setTag(null);
        this.orderIdText.setTag(null);
        this.dateText.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // Replaces the field's initial -1 with the full-rebind bit 0x20000 and schedules the first
        // pass.
        invalidateAll();
    }

    /**
     * Each handler reacts only to fieldId 0, a change of the whole observable, and ORs in bit 1 <<
     * localFieldId; slot 13, for example, sets 8192 (0x2000). Any other slot or fieldId returns
     * false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedToolbar((OrderDetailBinding4) object, fieldId);
            case 1:
                return onChangeLoadingState((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeSortOrder((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeProgressVisibility((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeErrorLayout((ScrollableDetailsBinding) object, fieldId);
            case 5:
                return onChangeMenuCount((MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangeErrorVisibility((MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onChangeItemCount((MutableLiveData<Integer>) object, fieldId);
            case 8:
                return onChangeMenuTitle((MutableLiveData<String>) object, fieldId);
            case 9:
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeProductListShimmer((ShimmerScreenBinding) object, fieldId);
            case 11:
                return onChangeToolbarModel((BaseLocationErrorBinding) object, fieldId);
            case 12:
                return onChangeMenuHint((MutableLiveData<String>) object, fieldId);
            case 13:
                return onChangeFilterColor((MutableLiveData<Integer>) object, fieldId);
            case 14:
                return onChangeEmptyState((MutableLiveData<Integer>) object, fieldId);
            case 15:
                return onChangeSelectedFilterId((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds an included binding; setting bit 0x1 makes hasPendingBindings report work.
     */
    private boolean onChangeIncludedToolbar(OrderDetailBinding4 OrderDetailBinding4, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the LiveData from getMenuCount; bit 0x2 makes the next pass re-read it and
     * reset includedPayment's root visibility.
     */
    private boolean onChangeLoadingState(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the LiveData from getBasketCount; bit 0x4 leads to a new extrasList visibility.
     */
    private boolean onChangeSortOrder(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 3 holds the LiveData from getTotalAmountLiveData; bit 0x8 resets titleText visibility.
     */
    private boolean onChangeProgressVisibility(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeErrorLayout(ScrollableDetailsBinding ScrollableDetailsBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 16L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 5 holds the LiveData from getBannerVisibility; bit 0x20 resets includedBanner's root
     * visibility.
     */
    private boolean onChangeMenuCount(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 32L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 6 holds the LiveData from getProductCountLiveData; bit 0x40 resets dateText visibility.
     */
    private boolean onChangeErrorVisibility(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 64L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 7 holds the LiveData from getCartCount. Example: this change alone gives flags 0x80,
     * which matches only the 0x30080 read, so orderIdText's visibility is the one view property
     * rewritten.
     */
    private boolean onChangeItemCount(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 128L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 8 holds the LiveData from getSearchQuery; bit 0x100 rewrites titleText's text.
     */
    private boolean onChangeMenuTitle(MutableLiveData<String> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 256L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 9 holds the LiveData from getSubtitleText; bit 0x200 rewrites orderIdText's text.
     */
    private boolean onChangeSubtitle(MutableLiveData<String> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 512L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slots 10 and 11 hold included bindings; their bits 0x400 and 0x800 are recorded the same way
     * as the others.
     */
    private boolean onChangeProductListShimmer(ShimmerScreenBinding ShimmerScreenBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1024L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeToolbarModel(BaseLocationErrorBinding BaseLocationErrorBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2048L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 12 holds the LiveData from getOrderChannel; bit 0x1000 rewrites dateText's text.
     */
    private boolean onChangeMenuHint(MutableLiveData<String> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4096L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 13 holds the LiveData from getShimmerVisibility; bit 0x2000 resets includedFooter's
     * root visibility.
     */
    private boolean onChangeFilterColor(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8192L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 14 holds the LiveData from getMenuCountLiveData1; bit 0x4000 resets mRootLayout's
     * visibility.
     */
    private boolean onChangeEmptyState(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 16384L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 15 holds the LiveData from getCartItemCount; bit 0x8000 is the highest field bit and
     * resets scrollView visibility. Bits 0x10000 and up belong to the model and to full rebind.
     */
    private boolean onChangeSelectedFilterId(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 32768L;
                }
                return true;
        }
        return false;
    }

    /**
     * Forwards the owner to the four contained bindings, so their LiveData is observed with the
     * same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        includedBanner.setLifecycleOwner(lifecycleOwner);
        includedPayment.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x10000 is in every read mask and in the headerLayout mask, so the next pass refetches
     * all twelve LiveData from the new model, swaps their registrations and hands the model to
     * headerLayout; notifyPropertyChanged(7) notifies observers of property 7.
     */
    @Override
    public void setOrderViewModel(@Nullable CartViewModel viewModel) {
        this.orderViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 65536L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock lets bits set by changes during the pass survive for
        // the next one instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderViewModelOrderChannelGetValue0 = null;

        androidx.lifecycle.LiveData<java.lang.String> orderViewModelOrderChannel = null;
        int orderViewModelStoreIdGetValue0 = 0;

        androidx.lifecycle.LiveData<java.lang.Integer> orderViewModelStoreId = null;
        int orderViewModelMenuCountLiveDataGetValue0 = 0;

        androidx.lifecycle.LiveData<java.lang.Integer> orderViewModelMenuCountLiveData = null;
        int orderViewModelCartItemCountGetValue0 = 0;

        androidx.lifecycle.LiveData<java.lang.Integer> orderViewModelCartItemCount = null;
        int orderViewModelMenuCountGetValue0 = 0;

        androidx.lifecycle.LiveData<java.lang.Integer> orderViewModelMenuCount = null;
        int orderViewModelBasketCountGetValue0 = 0;

        androidx.lifecycle.LiveData<java.lang.Integer> orderViewModelBasketCount = null;
        int orderViewModelTotalAmountLiveDataGetValue0 = 0;

        androidx.lifecycle.LiveData<java.lang.Integer> orderViewModelTotalAmountLiveData = null;
        int orderViewModelBannerVisibilityGetValue0 = 0;

        androidx.lifecycle.LiveData<java.lang.Integer> orderViewModelBannerVisibility = null;
        int orderViewModelProductCountLiveDataGetValue0 = 0;

        androidx.lifecycle.LiveData<java.lang.Integer> orderViewModelProductCountLiveData = null;
        int orderViewModelCartCountGetValue0 = 0;

        androidx.lifecycle.LiveData<java.lang.Integer> orderViewModelCartCount = null;
        java.lang.String orderViewModelSearchQueryGetValue0 = null;

        androidx.lifecycle.LiveData<java.lang.String> orderViewModelSearchQuery = null;
        androidx.lifecycle.LiveData<java.lang.String> orderViewModelSubtitleText = null;
        java.lang.String orderViewModelSubtitleTextGetValue0 = null;
        // Read once into a local, so the whole pass uses one model even if setOrderViewModel runs
        // meanwhile.
        CartViewModel orderViewModel = this.orderViewModel;

        // 0x3f3ee is the union of the twelve read masks, each one field bit plus 0x30000. Bits for
        // the included-binding slots 0, 4, 10 and 11 lie outside it and start no reads here.
        if ((dirtyFlags & 0x3f3eeL) != 0) {


            if (((dirtyFlags & 0x30002L) != 0)) {

                if (orderViewModel != null) {
                    // read orderViewModel.menuCount
                    orderViewModelMenuCount = orderViewModel.getMenuCount();
                }
                // Registering even a null LiveData, as happens with no model, drops the observer
                // left from an earlier model on slot 1.
                updateLiveDataRegistration(1, orderViewModelMenuCount);


                // safeUnbox gives 0 for a null value, and 0 passed to setVisibility is
                // View.VISIBLE, so an unset value leaves includedPayment's root visible.
                if (orderViewModelMenuCount != null) {
                    // read orderViewModel.menuCount.getValue()
                    orderViewModelMenuCountGetValue0 = safeUnbox(orderViewModelMenuCount.getValue());
                }
            }
            if (((dirtyFlags & 0x30004L) != 0)) {

                if (orderViewModel != null) {
                    // read orderViewModel.basketCount
                    orderViewModelBasketCount = orderViewModel.getBasketCount();
                }
                updateLiveDataRegistration(2, orderViewModelBasketCount);


                if (orderViewModelBasketCount != null) {
                    // read orderViewModel.basketCount.getValue()
                    orderViewModelBasketCountGetValue0 = safeUnbox(orderViewModelBasketCount.getValue());
                }
            }
            if (((dirtyFlags & 0x30008L) != 0)) {

                if (orderViewModel != null) {
                    // read orderViewModel.totalAmountLiveData
                    orderViewModelTotalAmountLiveData = orderViewModel.getTotalAmountLiveData();
                }
                updateLiveDataRegistration(3, orderViewModelTotalAmountLiveData);


                if (orderViewModelTotalAmountLiveData != null) {
                    // read orderViewModel.totalAmountLiveData.getValue()
                    orderViewModelTotalAmountLiveDataGetValue0 = safeUnbox(orderViewModelTotalAmountLiveData.getValue());
                }
            }
            if (((dirtyFlags & 0x30020L) != 0)) {

                if (orderViewModel != null) {
                    // read orderViewModel.bannerVisibility
                    orderViewModelBannerVisibility = orderViewModel.getBannerVisibility();
                }
                updateLiveDataRegistration(5, orderViewModelBannerVisibility);


                if (orderViewModelBannerVisibility != null) {
                    // read orderViewModel.bannerVisibility.getValue()
                    orderViewModelBannerVisibilityGetValue0 = safeUnbox(orderViewModelBannerVisibility.getValue());
                }
            }
            if (((dirtyFlags & 0x30040L) != 0)) {

                if (orderViewModel != null) {
                    // read orderViewModel.productCountLiveData
                    orderViewModelProductCountLiveData = orderViewModel.getProductCountLiveData();
                }
                updateLiveDataRegistration(6, orderViewModelProductCountLiveData);


                if (orderViewModelProductCountLiveData != null) {
                    // read orderViewModel.productCountLiveData.getValue()
                    orderViewModelProductCountLiveDataGetValue0 = safeUnbox(orderViewModelProductCountLiveData.getValue());
                }
            }
            if (((dirtyFlags & 0x30080L) != 0)) {

                if (orderViewModel != null) {
                    // read orderViewModel.cartCount
                    orderViewModelCartCount = orderViewModel.getCartCount();
                }
                updateLiveDataRegistration(7, orderViewModelCartCount);


                if (orderViewModelCartCount != null) {
                    // read orderViewModel.cartCount.getValue()
                    orderViewModelCartCountGetValue0 = safeUnbox(orderViewModelCartCount.getValue());
                }
            }
            if (((dirtyFlags & 0x30100L) != 0)) {

                if (orderViewModel != null) {
                    // read orderViewModel.searchQuery
                    orderViewModelSearchQuery = orderViewModel.getSearchQuery();
                }
                updateLiveDataRegistration(8, orderViewModelSearchQuery);


                // String values pass through as they are; a null one later leaves titleText empty.
                if (orderViewModelSearchQuery != null) {
                    // read orderViewModel.searchQuery.getValue()
                    orderViewModelSearchQueryGetValue0 = orderViewModelSearchQuery.getValue();
                }
            }
            if (((dirtyFlags & 0x30200L) != 0)) {

                if (orderViewModel != null) {
                    // read orderViewModel.subtitleText
                    orderViewModelSubtitleText = orderViewModel.getSubtitleText();
                }
                updateLiveDataRegistration(9, orderViewModelSubtitleText);


                if (orderViewModelSubtitleText != null) {
                    // read orderViewModel.subtitleText.getValue()
                    orderViewModelSubtitleTextGetValue0 = orderViewModelSubtitleText.getValue();
                }
            }
            if (((dirtyFlags & 0x31000L) != 0)) {

                if (orderViewModel != null) {
                    // read orderViewModel.orderChannel
                    orderViewModelOrderChannel = orderViewModel.getOrderChannel();
                }
                updateLiveDataRegistration(12, orderViewModelOrderChannel);


                if (orderViewModelOrderChannel != null) {
                    // read orderViewModel.orderChannel.getValue()
                    orderViewModelOrderChannelGetValue0 = orderViewModelOrderChannel.getValue();
                }
            }
            if (((dirtyFlags & 0x32000L) != 0)) {

                if (orderViewModel != null) {
                    // read orderViewModel.shimmerVisibility
                    orderViewModelStoreId = orderViewModel.getShimmerVisibility();
                }
                // The LiveData from getShimmerVisibility is registered under slot 13, and its
                // value later drives includedFooter's root visibility.
                updateLiveDataRegistration(13, orderViewModelStoreId);


                if (orderViewModelStoreId != null) {
                    // read orderViewModel.storeId.getValue()
                    orderViewModelStoreIdGetValue0 = safeUnbox(orderViewModelStoreId.getValue());
                }
            }
            if (((dirtyFlags & 0x34000L) != 0)) {

                if (orderViewModel != null) {
                    // read orderViewModel.menuCountLiveData
                    orderViewModelMenuCountLiveData = orderViewModel.getMenuCountLiveData1();
                }
                updateLiveDataRegistration(14, orderViewModelMenuCountLiveData);


                if (orderViewModelMenuCountLiveData != null) {
                    // read orderViewModel.menuCountLiveData.getValue()
                    orderViewModelMenuCountLiveDataGetValue0 = safeUnbox(orderViewModelMenuCountLiveData.getValue());
                }
            }
            if (((dirtyFlags & 0x38000L) != 0)) {

                if (orderViewModel != null) {
                    // read orderViewModel.cartItemCount
                    orderViewModelCartItemCount = orderViewModel.getCartItemCount();
                }
                updateLiveDataRegistration(15, orderViewModelCartItemCount);


                if (orderViewModelCartItemCount != null) {
                    // read orderViewModel.cartItemCount.getValue()
                    orderViewModelCartItemCountGetValue0 = safeUnbox(orderViewModelCartItemCount.getValue());
                }
            }
        }
        // Only the model or full-rebind bits reach this write, so headerLayout receives the model
        // on each set or invalidate, not on field changes.
        if ((dirtyFlags & 0x30000L) != 0) {

            this.headerLayout.setViewModel(orderViewModel);
        }
        // Each write below runs only under its read's mask, so a pass touches just the views whose
        // source changed, or all of them after a new model or invalidateAll.
        if ((dirtyFlags & 0x30020L) != 0) {

            this.includedBanner.getRoot().setVisibility(orderViewModelBannerVisibilityGetValue0);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            this.scrollView.setVisibility(orderViewModelCartItemCountGetValue0);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            this.mRootLayout.setVisibility(orderViewModelMenuCountLiveDataGetValue0);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            this.includedPayment.getRoot().setVisibility(orderViewModelMenuCountGetValue0);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            this.includedFooter.getRoot().setVisibility(orderViewModelStoreIdGetValue0);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            this.extrasList.setVisibility(orderViewModelBasketCountGetValue0);
        }
        // titleText gets two writes under separate masks, text from getSearchQuery and visibility
        // from getTotalAmountLiveData, so each updates on its own.
        if ((dirtyFlags & 0x30100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, orderViewModelSearchQueryGetValue0);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            this.titleText.setVisibility(orderViewModelTotalAmountLiveDataGetValue0);
        }
        // orderIdText follows the same split: text from getSubtitleText, visibility from
        // getCartCount.
        if ((dirtyFlags & 0x30200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdText, orderViewModelSubtitleTextGetValue0);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            this.orderIdText.setVisibility(orderViewModelCartCountGetValue0);
        }
        // dateText likewise takes its text from getOrderChannel and its visibility from
        // getProductCountLiveData.
        if ((dirtyFlags & 0x31000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, orderViewModelOrderChannelGetValue0);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            this.dateText.setVisibility(orderViewModelProductCountLiveDataGetValue0);
        }
        // Contained bindings run after this binding's views are written, each executing its own
        // pending work in the same pass, so headerLayout binds with the model set just above.
        executeBindingsOn(headerLayout);
        executeBindingsOn(includedBanner);
        executeBindingsOn(includedPayment);
        executeBindingsOn(includedFooter);
    }

    /**
     * Reports work if any bit is set here or any of the four contained bindings still has bindings
     * to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (includedBanner.hasPendingBindings()) {
            return true;
        }
        if (includedPayment.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only the full-rebind bit, which every read mask and the headerLayout mask include,
     * invalidates each contained binding, then schedules one pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20000L;
        }
        headerLayout.invalidateAll();
        includedBanner.invalidateAll();
        includedPayment.invalidateAll();
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
