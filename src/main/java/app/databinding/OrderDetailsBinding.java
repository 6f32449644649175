/*
 * Binds an order details header to a CartViewModel by reading four LiveData values. A store count
 * and a menu count set two visibilities, and a delivery message and a coupon code set two text
 * views. Changes are tracked as bits in one long: setViewModel, LiveData callbacks and
 * invalidateAll set bits under the lock. executeBindings takes and clears the bits and refreshes
 * only the views whose mask matches. The two included bindings share this binding's invalidation,
 * pending checks, lifecycle owner and execution.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnemex.app.R;

public class OrderDetailsBinding extends OrderDetailBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1, the content layout, hosts two includes whose bindings fill slots 5 and 6 of the
        // nine-slot array.
        sIncludes.setIncludes(1, new String[]{"error_pin_layout", "promotional_banners_layout"},
                new int[]{5, 6},
                new int[]{R.layout.error_pin_layout, R.layout.promotional_banners_layout});
        // These three ids are found by id rather than by tag and fill slots 4, 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.channelTypeInclude, 4);
        sViewsWithIds.put(R.id.imgLocation, 7);
        sViewsWithIds.put(R.id.storeNameBottomView, 8);
    }

    /**
     * The bits are: 0x1 for slot 0 (store count), 0x2 for slot 1, 0x4 for slot 2 (delivery
     * message), 0x8 for slot 3 (coupon code), 0x10 for slot 4, 0x20 for slot 5 (menu count), 0x40
     * when the view model is replaced, and 0x80 for a full invalidation.
     */
    private long dirtyFlags = -1L;

    public OrderDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count of 6 covers slots 0 to 5, which onFieldChange handles.
        super(bindingComponent, root, 6
                , bindings[4] != null ? app.databinding.OrderTypeTabsBinding.bind((android.view.View) bindings[4]) : null
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[0]
                , (app.databinding.ItemCardBaseBinding) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (app.databinding.PagerIndicatorBinding) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.collapsingToolbar.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        // Registering the two included bindings routes their rebind requests through this binding.
        setContainedBinding(this.included2Layout);
        setContainedBinding(this.includedFooter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x80 alone is enough, because it is in every mask that executeBindings
            // tests.
            dirtyFlags = 0x80L;
        }
        included2Layout.invalidateAll();
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either included binding still has work, even when this binding's own
        // bits are clear.
        if (included2Layout.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // By the updateLiveDataRegistration calls in executeBindings, slot 0 holds the
                // store count, slot 2 the delivery message, slot 3 the coupon code and slot 5 the
                // menu count. Slots 1 and 4 are typed as included bindings.
                return onChangeTierLevel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeIncludedLayout((app.databinding.ItemCardBaseBinding) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeStatusItem((app.databinding.PagerIndicatorBinding) object, fieldId);
            case 5 :
                return onChangeLoyaltyPoints((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTierLevel(androidx.lifecycle.MutableLiveData<java.lang.Integer> TierLevel, int fieldId) {
        // Each handler sets its bit only for fieldId 0. Returning true asks the base class for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedLayout(app.databinding.ItemCardBaseBinding IncludedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2, like 0x10, is outside the 0xed mask, so it only starts a pass that
                    // runs the included bindings again.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusItem(app.databinding.PagerIndicatorBinding StatusItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoyaltyPoints(androidx.lifecycle.MutableLiveData<java.lang.Integer> LoyaltyPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included bindings observe their own LiveData under the
        // same lifecycle.
        included2Layout.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable com.evnemex.app.order.presentation.viewModel.CartViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every inner mask, so a new view model makes all four LiveData be re-read
            // and re-registered.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means changes made during this pass
            // start a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelEmptyVisible = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCouponCode = null;
        java.lang.String viewModelCouponCodeGetValue = null;
        int viewModelMenuEmptyVisible = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDeliveryMessage = null;
        java.lang.String viewModelDeliveryMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMenuCountLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelStoreCountLiveData = null;
        java.lang.Integer viewModelMenuCountLiveDataGetValue = null;
        java.lang.Integer viewModelStoreCountLiveDataGetValue = null;
        com.evnemex.app.order.presentation.viewModel.CartViewModel viewModel = this.viewModel;

        // 0xed is 0x80, 0x40, 0x20, 0x8, 0x4 and 0x1 combined.
        if ((dirtyFlags & 0xedL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.storeCountLiveData
                        viewModelStoreCountLiveData = viewModel.getStoreCountLiveData1();
                    }
                // This is called even when the view model is null, so a previous observer in slot
                // 0 is released.
                updateLiveDataRegistration(0, viewModelStoreCountLiveData);


                if (viewModelStoreCountLiveData != null) {
                    // read viewModel.storeCountLiveData.getValue()
                    viewModelStoreCountLiveDataGetValue = viewModelStoreCountLiveData.getValue();
                }

                // The store count value is used directly as a visibility. A null count unboxes to
                // 0, which is View.VISIBLE; a value of 8, View.GONE, hides the view.
                viewModelEmptyVisible = ViewDataBinding.safeUnbox(viewModelStoreCountLiveDataGetValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryMessage
                        viewModelDeliveryMessage = viewModel.getDeliveryMessage();
                    }
                updateLiveDataRegistration(2, viewModelDeliveryMessage);


                if (viewModelDeliveryMessage != null) {
                    // read viewModel.deliveryMessage.getValue()
                    viewModelDeliveryMessageGetValue = viewModelDeliveryMessage.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.couponCode
                        viewModelCouponCode = viewModel.getCouponCode();
                    }
                updateLiveDataRegistration(3, viewModelCouponCode);


                if (viewModelCouponCode != null) {
                    // read viewModel.couponCode.getValue()
                    viewModelCouponCodeGetValue = viewModelCouponCode.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.menuCountLiveData
                        viewModelMenuCountLiveData = viewModel.getMenuCountLiveData1();
                    }
                updateLiveDataRegistration(5, viewModelMenuCountLiveData);


                if (viewModelMenuCountLiveData != null) {
                    // read viewModel.menuCountLiveData.getValue()
                    viewModelMenuCountLiveDataGetValue = viewModelMenuCountLiveData.getValue();
                }

                // The menu count unboxes the same way and becomes the content layout's visibility.
                viewModelMenuEmptyVisible = ViewDataBinding.safeUnbox(viewModelMenuCountLiveDataGetValue);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The visibility goes on the root view of the included layout, not on a view of this
            // layout.
            this.included2Layout.getRoot().setVisibility(viewModelEmptyVisible);
        }
        // Example: a menu count change sets 0x20. 0x20 & 0xe0 is nonzero, while 0x20 & 0xc1, 0xc4
        // and 0xc8 are all zero, so only the content layout is updated.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.contentLayout.setVisibility(viewModelMenuEmptyVisible);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, viewModelDeliveryMessageGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelCouponCodeGetValue);
        }
        // The included bindings execute at the end of every pass, whichever bits were set.
        executeBindingsOn(included2Layout);
        executeBindingsOn(includedFooter);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
