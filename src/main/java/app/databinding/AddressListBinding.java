/*
 * Binds an address-list layout to an AddressViewModel. The constructor maps the inflated view tree
 * into a bindings array, wires plain views, included layouts and a separately bound toolbar, then
 * schedules the first pass. The long mask mDirtyFlags records what changed: the view-model setter,
 * the LiveData callbacks and invalidateAll set bits under the instance lock. executeBindings reads
 * and clears the mask in one locked step and applies only the updates whose bits are set. Two
 * LiveData values drive the visibility of the section header root and the empty container, and
 * every pass then flushes the four included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class AddressListBinding extends ProfileBinding {
    /**
     * Says which views contain included layouts and at which array slots mapBindings should place
     * the bindings it creates for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; these slot numbers must match the casts in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mAddressContainer;
    @NonNull
    private final ConstraintLayout mEmptyContainer;
    /**
     * Bits 0x1 and 0x2 follow local LiveData fields 0 and 1, bits 0x4 to 0x20 follow the included
     * bindings, 0x40 follows the view model and 0x80 means rebind everything.
     */
    private long mDirtyFlags;

    public AddressListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, so slots run from 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AddressListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable fields, matching the six cases in onFieldChange; the
        // toolbar slot 2 may be null, in which case no toolbar binding is created.
        super(bindingComponent, root, 6
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.view.View) bindings[8]
                , (IconTextBinding4) bindings[3]
                , (ProductDetailsBinding) bindings[4]
                , (ProductDetailsBinding) bindings[5]
                , (ProductDetailsBinding) bindings[6]
                , (android.widget.TextView) bindings[7]
                , bindings[2] != null ? SearchToolbarBinding.bind((android.view.View) bindings[2]) : null);
        // Marks every bit dirty until invalidateAll, called at the end, replaces the mask with
        // 0x80.
        this.mDirtyFlags = -1L;
        // Registers the included binding as a child, so its rebind requests run through this
        // binding.
        this.setContainedBinding(this.sectionHeader);
        this.mAddressContainer = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so it does not stay on the live
        // view.
        this.mAddressContainer.setTag(null);
        this.mEmptyContainer = (ConstraintLayout) bindings[1];
        this.mEmptyContainer.setTag(null);
        this.setContainedBinding(this.itemOne);
        this.setContainedBinding(this.itemTwo);
        this.setContainedBinding(this.itemThree);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Runs last, so every field above is assigned before the first pass is scheduled.
        this.invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The slot 0 view holds one include placed at slot 3; the slot 1 view holds three copies
        // of the same shimmer layout at slots 4, 5 and 6.
        sIncludes.setIncludes(0, new String[]{"layout_no_address"}, new int[]{3}, new int[]{com.evnemex.app.R.layout.layout_no_address});
        sIncludes.setIncludes(1, new String[]{"item_my_address_shimmer", "item_my_address_shimmer", "item_my_address_shimmer"}, new int[]{4, 5, 6}, new int[]{com.evnemex.app.R.layout.item_my_address_shimmer, com.evnemex.app.R.layout.item_my_address_shimmer, com.evnemex.app.R.layout.item_my_address_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnemex.app.R.id.toolbar, 2);
        sViewsWithIds.put(com.evnemex.app.R.id.title, 7);
        sViewsWithIds.put(com.evnemex.app.R.id.border, 8);
        sViewsWithIds.put(com.evnemex.app.R.id.addressRecycler, 9);
        sViewsWithIds.put(com.evnemex.app.R.id.addAddress, 10);
        sViewsWithIds.put(com.evnemex.app.R.id.addAddressBtn, 11);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks for a rebind and false ignores the change. Cases 0 and 1 must stay
        // in step with the ids passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return this.onChangeAddressCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1:
                return this.onChangeAddressVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2:
                return this.onChangeNoAddressLayout((IconTextBinding4) object, fieldId);
            case 3:
                return this.onChangeShimmerSecond((ProductDetailsBinding) object, fieldId);
            case 4:
                return this.onChangeShimmerFirst((ProductDetailsBinding) object, fieldId);
            case 5:
                return this.onChangeShimmerThird((ProductDetailsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNoAddressLayout(IconTextBinding4 noAddressLayout, int fieldId) {
        // Only fieldId 0, the change of the whole object, sets a bit; any other property id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShimmerFirst(ProductDetailsBinding shimmerFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShimmerSecond(ProductDetailsBinding shimmerSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShimmerThird(ProductDetailsBinding shimmerThird, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressCount(androidx.lifecycle.MutableLiveData<Integer> addressCount, int fieldId) {
        // Local field 0 holds the search-result-count LiveData registered in executeBindings, so
        // its changes set 0x1, which the 0xc1 mask tests.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressVisibility(androidx.lifecycle.MutableLiveData<Integer> addressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives each included binding the same owner, so their LiveData observers follow the same
        // lifecycle.
        this.sectionHeader.setLifecycleOwner(lifecycleOwner);
        this.itemOne.setLifecycleOwner(lifecycleOwner);
        this.itemTwo.setLifecycleOwner(lifecycleOwner);
        this.itemThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setProfileViewModel(@Nullable com.evnemex.app.profile.presentation.viewModel.AddressViewModel ProfileViewModel) {
        this.profileViewModel = ProfileViewModel;
        synchronized (this) {
            // 0x40 is part of both masks in executeBindings, so a new view model refreshes both
            // visibilities.
            this.mDirtyFlags |= 0x40L;
        }
        // Notifies property id 7, then schedules a rebind; the views change only when
        // executeBindings runs.
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing together under the lock means a change that arrives during the
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int addViewModelSearchResultCountViewVISIBLEViewGONE = 0;
        int addViewModelSaveButtonVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<Integer> addViewModelSearchResultCount = null;
        androidx.lifecycle.LiveData<Integer> addViewModelSaveButtonVisibility = null;
        Integer addViewModelSaveButtonVisibilityGetValue = null;
        Integer addViewModelSearchResultCountGetValue = null;
        com.evnemex.app.profile.presentation.viewModel.AddressViewModel profileViewModel = this.profileViewModel;

        // 0xc3 is 0x80, 0x40, 0x2 and 0x1 combined. Example: only the count LiveData changed, so
        // the flags are 0x1, the 0xc1 block runs and the 0xc2 block is skipped.
        if ((dirtyFlags & 0xc3L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (profileViewModel != null) {
                    addViewModelSearchResultCount = profileViewModel.getSearchResultCount();
                }
                // Registers again on every pass so local field 0 observes the current LiveData;
                // with no view model, null is registered and the old observer is dropped.
                this.updateLiveDataRegistration(0, addViewModelSearchResultCount);

                if (addViewModelSearchResultCount != null) {
                    addViewModelSearchResultCountGetValue = addViewModelSearchResultCount.getValue();
                }
                // safeUnbox turns null into 0, which is View.VISIBLE, so with no view model or an
                // unset value the container is shown; the Integer is used directly as a visibility
                // constant.
                addViewModelSearchResultCountViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(addViewModelSearchResultCountGetValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (profileViewModel != null) {
                    addViewModelSaveButtonVisibility = profileViewModel.getSaveButtonVisibility();
                }
                this.updateLiveDataRegistration(1, addViewModelSaveButtonVisibility);

                if (addViewModelSaveButtonVisibility != null) {
                    addViewModelSaveButtonVisibilityGetValue = addViewModelSaveButtonVisibility.getValue();
                }
                addViewModelSaveButtonVisibilityViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(addViewModelSaveButtonVisibilityGetValue);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Runs only when bit 0x2, 0x40 or 0x80 is set; otherwise the header keeps its last
            // visibility.
            this.sectionHeader.getRoot().setVisibility(addViewModelSaveButtonVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mEmptyContainer.setVisibility(addViewModelSearchResultCountViewVISIBLEViewGONE);
        }
        // The included bindings are flushed on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.sectionHeader);
        ViewDataBinding.executeBindingsOn(this.itemOne);
        ViewDataBinding.executeBindingsOn(this.itemTwo);
        ViewDataBinding.executeBindingsOn(this.itemThree);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own bits first, then each included binding; any pending one makes the
            // whole layout pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.sectionHeader.hasPendingBindings()) {
            return true;
        }
        if (this.itemOne.hasPendingBindings()) {
            return true;
        }
        if (this.itemTwo.hasPendingBindings()) {
            return true;
        }
        if (this.itemThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 alone satisfies every mask in executeBindings.
            this.mDirtyFlags = 0x80L;
        }
        this.sectionHeader.invalidateAll();
        this.itemOne.invalidateAll();
        this.itemTwo.invalidateAll();
        this.itemThree.invalidateAll();
        // Requested after the children are invalidated, so a single pass also flushes them.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
