/*
 * Binds the screen's layout and keeps five view visibilities in step with five LiveData on the
 * view model. Setting a view model or invalidating sets a flag and schedules a pass. When any flag
 * is set and a view model exists, executeBindings re-registers each LiveData in its own observer
 * slot and applies its current value. A later change comes back through onFieldChange, sets that
 * slot's bit and schedules another pass. The three included children are invalidated, checked,
 * given the lifecycle owner and rebound alongside.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.evnemex.app.R;
import com.evnemex.app.store.presentation.viewModel.StoreViewModel;

/**
 * Binds fragment_order. The visibility LiveData of StoreViewModel drive the store list, the error
 * block, the not-found block, the place suggestions and the no-address block: bits 0x1 to 0x10 are
 * 1 << local field id for ids 0 to 4, 0x20 marks a new view model and 0x40 a full invalidation.
 */
public class FragmentOrderBindingImpl extends FragmentOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: the root at 0, the three includes at 1 to 3 in the listed order, and
        // id'd views at 4 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
                new String[] {"searchbar", "common_error_layout", "layout_no_address"},
                new int[] {1, 2, 3},
                new int[] {R.layout.searchbar, R.layout.common_error_layout, R.layout.layout_no_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.findStoreToolbar, 4);
        sViewsWithIds.put(R.id.tabList, 5);
        sViewsWithIds.put(R.id.mapView, 6);
        sViewsWithIds.put(R.id.storeLayout, 7);
        sViewsWithIds.put(R.id.nearbyOrders, 8);
        sViewsWithIds.put(R.id.addressLayout, 9);
        sViewsWithIds.put(R.id.rvAddress, 10);
        sViewsWithIds.put(R.id.recyclerViewFavouriteStores, 11);
        sViewsWithIds.put(R.id.search, 12);
        sViewsWithIds.put(R.id.storeNotFoundContainer, 13);
        sViewsWithIds.put(R.id.searchContainer, 14);
        sViewsWithIds.put(R.id.cardAutoFillCta, 15);
    }

    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public FragmentOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five matches the local field ids 0 to 4 used by visibility and onFieldChange. The
        // toolbar, not-found block and both auto-fill blocks are bound from slots 4, 13, 14 and 15
        // with no null check, so the layout must contain those ids.
        super(bindingComponent, root, 5
                , SearchToolbarBinding.bind((View) bindings[4])
                , (StoreSearchBinding) bindings[1]
                , (RecyclerView) bindings[5]
                , (MapView) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (RecyclerView) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (RecyclerView) bindings[10]
                , (IconTextBinding4) bindings[3]
                , (RecyclerView) bindings[11]
                , (BaseLocationErrorBinding) bindings[2]
                , (FrameLayout) bindings[12]
                , StoreNotFoundBinding.bind((View) bindings[13])
                , AutoFillLocationBinding.bind((View) bindings[14])
                , AutoFillLocationBinding.bind((View) bindings[15]));
        setContainedBinding(this.findStoreSearchBar);
        setContainedBinding(this.loadingFailedStateContainer);
        setContainedBinding(this.noAddressContainer);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: 0x40 alone lies inside the 0x7f mask, so the next pass re-reads
            // every visibility anyway.
            mDirtyFlags = 0x40L;
        }
        findStoreSearchBar.invalidateAll();
        loadingFailedStateContainer.invalidateAll();
        noAddressContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return findStoreSearchBar.hasPendingBindings() || loadingFailedStateContainer.hasPendingBindings()
                || noAddressContainer.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    public void setViewModel(@Nullable StoreViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 is inside the 0x7f mask, so the next pass reads all five LiveData of the new
            // view model and moves each observer slot onto them.
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        findStoreSearchBar.setLifecycleOwner(lifecycleOwner);
        loadingFailedStateContainer.setLifecycleOwner(lifecycleOwner);
        noAddressContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData observers report fieldId 0. Ids outside 0 to 4, or any other field id, return
        // false and schedule nothing. Example: the error LiveData in slot 1 changes, bit 1L << 1 =
        // 0x2 is set, and true makes the base class request a rebind.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** Registers the LiveData under local field id and returns its value; null gives 0 (VISIBLE). */
    private int visibility(int localFieldId, @Nullable MutableLiveData<Integer> liveData) {
        // Called on every pass, so each slot follows whatever LiveData the current view model
        // returns.
        updateLiveDataRegistration(localFieldId, liveData);
        return ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change landing after this sets
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreViewModel viewModel = this.mViewModel;
        // Any dirty bit re-reads all five values, not just the one that changed. With flags 0x2,
        // the store list, error, not-found, place list and no-address views are all set again.
        // With a null view model, no view is touched and earlier registrations remain.
        if ((dirtyFlags & 0x7fL) != 0L && viewModel != null) {
            storeLayout.setVisibility(visibility(0, viewModel.getStoreListVisibility()));
            loadingFailedStateContainer.getRoot().setVisibility(visibility(1, viewModel.getErrorVisibility()));
            storeNotFoundContainer.getRoot().setVisibility(visibility(2, viewModel.getNoStoreVisibility()));
            recyclerViewFavouriteStores.setVisibility(visibility(3, viewModel.getPlaceListVisibility()));
            noAddressContainer.getRoot().setVisibility(visibility(4, viewModel.getLocationViewVisibility()));
        }
        // Children run after this binding's own views on every pass, whatever the dirty bits were.
        ViewDataBinding.executeBindingsOn(findStoreSearchBar);
        ViewDataBinding.executeBindingsOn(loadingFailedStateContainer);
        ViewDataBinding.executeBindingsOn(noAddressContainer);
    }
}
