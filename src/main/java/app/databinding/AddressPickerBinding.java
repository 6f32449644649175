/*
 * Binds the address and store picker layout: it resolves the layout's views and nested layout
 * bindings into fields, then shows or hides sections from Integer visibility LiveData read off a
 * StoreViewModel. A LiveData or child change reaches onFieldChange, whose per-field handler sets
 * one bit in dirtyFlags. executeBindings later takes and clears those bits, touches only the views
 * whose bits are set, and then runs each contained child binding. dirtyFlags is the shared state
 * and is guarded by synchronized(this) outside the constructor. The constructor ends with
 * invalidateAll, and setViewModel marks its own bit, so a full pass follows construction and each
 * new view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.MapView;
import com.evnemex.app.R;

/**
 * Views and child bindings declared by StoreListBinding3, such as searchBinding, emptyLayout and
 * the viewModel field, are handed to its constructor from the mapped array; this class adds the
 * remaining views and the binding logic.
 */
public class AddressPickerBinding extends StoreListBinding3 {

    /**
     * Per parent slot, this holds the layouts included inside it and the array slots their
     * bindings land in; it is built in the static block and read by mapBindings on each
     * construction.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps resource ids of views that carry no binding tag to their slot in the mapped array, so
     * mapBindings can place them by id.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Slot 0 of the mapped array, the layout's root view.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bindings for five copies of the address-list shimmer item, slots 24 to 28, all included
     * inside the container at slot 11; each is registered as a contained binding and takes part in
     * setLifecycleOwner, invalidateAll, executeBindings and hasPendingBindings.
     */
    @Nullable
    private final ItemTextBinding2 addressShimmerItem1;
    @Nullable
    private final ItemTextBinding2 addressShimmerItem2;
    @Nullable
    private final ItemTextBinding2 addressShimmerItem3;
    @Nullable
    private final ItemTextBinding2 addressShimmerItem4;
    @Nullable
    private final ItemTextBinding2 addressShimmerItem5;
    @NonNull
    private final LinearLayout bottomContainer;
    @NonNull
    private final LinearLayoutCompat contentLayout;
    /**
     * Bound from slots 13 to 17 with plain bind calls and left null when a slot is empty; unlike
     * the shimmer items they are not registered as contained bindings, so none of the cascades in
     * this class reaches them.
     */
    @Nullable
    private final StoreItemBinding3 includedBinding1;
    @Nullable
    private final StoreItemBinding3 includedBinding2;
    @Nullable
    private final StoreItemBinding3 includedBinding3;
    @Nullable
    private final StoreItemBinding3 includedBinding4;
    @Nullable
    private final StoreItemBinding3 includedBinding5;
    /**
     * Slot 11, the parent whose includes are the five shimmer item bindings.
     */
    @NonNull
    private final LinearLayout shimmerContainer;
    /**
     * Slot 10; its visibility follows getLoadMoreVisibility through field 8 and bit 0x100.
     */
    @NonNull
    private final ShimmerFrameLayout shimmerLayout2;
    /**
     * Slot 3; it shares the getContentVisibility value with the GPS button root, so both show or
     * hide together.
     */
    @NonNull
    private final ScrollView scrollView;
    /**
     * Bit n, for n from 0 to 13, marks a change in observed field n; 0x4000 marks a new view model
     * and 0x8000 a full invalidation. Every mask tested in executeBindings includes 0x4000 and
     * 0x8000, so either of those reruns each LiveData block.
     */
    private long dirtyFlags;

    /**
     * mapBindings walks the inflated tree into a 33-slot array, slots 0 to 32, using includes and
     * viewIds, and the result goes to the private constructor.
     */
    public AddressPickerBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 33, includes, viewIds));
    }

    /**
     * Field 13, the order summary child binding. Only property id 0 counts as a change: it sets
     * 0x2000 and returns true so the framework requests a rebind, while any other id returns false
     * and leaves the flags alone. No block in executeBindings tests 0x2000, so the bit only keeps
     * hasPendingBindings true until the next pass, which still runs the child's own bindings.
     */
    private boolean onChangeOrderSummary(BaseLocationErrorBinding orderSummaryBinding8, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2000;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 7, the search bar child; it follows the same pattern with bit 0x80, which no
     * executeBindings block tests.
     */
    private boolean onChangeSearchBar(StoreSearchBinding searchBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 4, a GPS button child; it sets 0x10, which executeBindings does not test.
     */
    private boolean onChangeGpsButton(IconTextBindingBase iconTextBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 0, the error pin child; it sets 0x1, which executeBindings also does not test.
     */
    private boolean onChangeErrorPinLayout(ItemCardBaseBinding itemCardBaseBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 10, the other GPS button child; it sets 0x400, which executeBindings does not test.
     */
    private boolean onChangeGpsButtonAlt(IconTextBindingBase iconTextBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 5, the no-address child; it sets 0x20, which executeBindings does not test.
     */
    private boolean onChangeNoAddressLayout(IconTextBinding4 iconTextBinding4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 8, registered with getLoadMoreVisibility; its bit 0x100 is in mask 0xC100, which
     * reloads the value and applies it to shimmerLayout2.
     */
    private boolean onChangeCountLive(androidx.lifecycle.MutableLiveData<Integer> integer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 12, registered with getContentVisibility; its bit 0x1000 is in mask 0xD000, which
     * drives both the GPS button root and scrollView.
     */
    private boolean onChangeTitleLive(androidx.lifecycle.MutableLiveData<Integer> integer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1000;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 6, registered with getNearbyStoresVisibility; bit 0x40 selects mask 0xC040 and
     * stateLayout.
     */
    private boolean onChangeStateLive(androidx.lifecycle.MutableLiveData<Integer> integer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 9, registered with getShimmerVisibility; bit 0x200 selects mask 0xC200 and
     * shimmerLayout.
     */
    private boolean onChangeLoadingLive(androidx.lifecycle.MutableLiveData<Integer> integer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 2, registered with getErrorVisibility; bit 0x4 selects mask 0xC004 and the order
     * summary root.
     */
    private boolean onChangeCartCountLive(androidx.lifecycle.MutableLiveData<Integer> integer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 11, registered with getNoStoreVisibility; bit 0x800 selects mask 0xC800 and
     * emptyLayout.
     */
    private boolean onChangeEmptyLive(androidx.lifecycle.MutableLiveData<Integer> integer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x800;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 3, registered with getStoreListVisibility; bit 0x8 selects mask 0xC008 and
     * storeLayout.
     */
    private boolean onChangeStoreLive(androidx.lifecycle.MutableLiveData<Integer> integer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 1, registered with getPlaceListVisibility; bit 0x2 selects mask 0xC002 and
     * indexLayout.
     */
    private boolean onChangeIndexLive(androidx.lifecycle.MutableLiveData<Integer> integer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a change in local field 0 to 13 to its handler, casting the source to the type
     * that id was registered with; each id here must match the id passed to
     * updateLiveDataRegistration below, or the cast throws ClassCastException. An unknown id
     * returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int fieldId, Object instance, int index) {
        switch (fieldId) {
            case 0: {
                return onChangeErrorPinLayout((ItemCardBaseBinding) instance, index);
            }
            case 1: {
                return onChangeIndexLive((androidx.lifecycle.MutableLiveData<Integer>) instance, index);
            }
            case 2: {
                return onChangeCartCountLive((androidx.lifecycle.MutableLiveData<Integer>) instance, index);
            }
            case 3: {
                return onChangeStoreLive((androidx.lifecycle.MutableLiveData<Integer>) instance, index);
            }
            case 4: {
                return onChangeGpsButton((IconTextBindingBase) instance, index);
            }
            case 5: {
                return onChangeNoAddressLayout((IconTextBinding4) instance, index);
            }
            case 6: {
                return onChangeStateLive((androidx.lifecycle.MutableLiveData<Integer>) instance, index);
            }
            case 7: {
                return onChangeSearchBar((StoreSearchBinding) instance, index);
            }
            case 8: {
                return onChangeCountLive((androidx.lifecycle.MutableLiveData<Integer>) instance, index);
            }
            case 9: {
                return onChangeLoadingLive((androidx.lifecycle.MutableLiveData<Integer>) instance, index);
            }
            case 10: {
                return onChangeGpsButtonAlt((IconTextBindingBase) instance, index);
            }
            case 11: {
                return onChangeEmptyLive((androidx.lifecycle.MutableLiveData<Integer>) instance, index);
            }
            case 12: {
                return onChangeTitleLive((androidx.lifecycle.MutableLiveData<Integer>) instance, index);
            }
            case 13: {
                return onChangeOrderSummary((BaseLocationErrorBinding) instance, index);
            }
        }
        return false;
    }

    /**
     * The base class uses the owner for its LiveData observers; passing it on to each contained
     * child lets their own LiveData follow the same lifecycle, while the plain-bound
     * includedBinding fields are not given it.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBinding.setLifecycleOwner(lifecycleOwner);
        errorPinBinding.setLifecycleOwner(lifecycleOwner);
        gpsAltBinding.setLifecycleOwner(lifecycleOwner);
        noAddressBinding.setLifecycleOwner(lifecycleOwner);
        gpsBinding.setLifecycleOwner(lifecycleOwner);
        orderSummaryBinding.setLifecycleOwner(lifecycleOwner);
        addressShimmerItem1.setLifecycleOwner(lifecycleOwner);
        addressShimmerItem2.setLifecycleOwner(lifecycleOwner);
        addressShimmerItem3.setLifecycleOwner(lifecycleOwner);
        addressShimmerItem4.setLifecycleOwner(lifecycleOwner);
        addressShimmerItem5.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets 0x4000 so every mask in executeBindings matches, announces property id 7 to listeners
     * and schedules a rebind; with a null model every LiveData stays null and each visibility
     * unboxes to 0, which is View.VISIBLE.
     */
    @Override
    public void setViewModel(@Nullable final com.evnemex.app.store.presentation.viewModel.StoreViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4000;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Replaces the flags with 0x8000 rather than OR-ing it in, which loses nothing because every
     * executeBindings mask includes that bit; each child is then invalidated so the next pass
     * redraws the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32768L;
        }
        searchBinding.invalidateAll();
        errorPinBinding.invalidateAll();
        gpsAltBinding.invalidateAll();
        noAddressBinding.invalidateAll();
        gpsBinding.invalidateAll();
        orderSummaryBinding.invalidateAll();
        addressShimmerItem1.invalidateAll();
        addressShimmerItem2.invalidateAll();
        addressShimmerItem3.invalidateAll();
        addressShimmerItem4.invalidateAll();
        addressShimmerItem5.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that lands during this pass
        // sets fresh bits and requests another rebind instead of being wiped.
        long k;
        synchronized (this) {
            k = dirtyFlags;
            dirtyFlags = 0;

        }
        // Locals start at null and 0; a value left unloaded is never used, because each apply step
        // below tests the same mask as its load step.
        LiveData<Integer> emptyLive = null;
        int emptyLiveGetValueGone = 0;
        int r_s_gCartCountLiveVISIBLEGone = 0;
        com.evnemex.app.store.presentation.viewModel.StoreViewModel viewModel = this.viewModel;
        LiveData<Integer> storeLive = null;
        int storeLiveGetValueGone = 0;
        int stateLiveVISIBLEGone = 0;
        int countLiveVISIBLEGone = 0;
        int loadingLiveVISIBLEGone = 0;
        LiveData<Integer> indexLive = null;
        LiveData<Integer> cartCountLive = null;
        LiveData<Integer> stateLive = null;
        LiveData<Integer> countLive = null;
        int getValueCreate = 0;
        int gpsAltLayoutGpsButtonVISIBLEGone = 0;
        LiveData<Integer> loadingLive = null;
        LiveData<Integer> gone = null;
        // 0xDB4E is the union of every load mask below, so when only untested child bits such as
        // 0x1 or 0x80 are set, the whole load step is skipped.
        if ((k & 0xdB4eL) != 0) {
            // Example: after invalidateAll, k is 0x8000, and 0x8000 & 0xC002 is nonzero, so this
            // and every other block runs; a lone place-list change gives k = 0x2 and runs only
            // this block.
            if ((k & 0xC002L) != 0) {
                if (viewModel != null) {
                    indexLive = viewModel.getPlaceListVisibility();
                }
                // Re-registering field 1 on each run moves the observer to whichever LiveData the
                // current model returns, so a replaced model stops driving this view.
                updateLiveDataRegistration(1, indexLive);
                // safeUnbox turns a null LiveData or a null value into 0, which is View.VISIBLE,
                // so the view shows until a value arrives.
                getValueCreate = ViewDataBinding.safeUnbox(indexLive != null ? indexLive.getValue() : null);
            }
            if ((k & 0xC004L) != 0) {
                if (viewModel != null) {
                    cartCountLive = viewModel.getErrorVisibility();
                }
                updateLiveDataRegistration(2, cartCountLive);
                r_s_gCartCountLiveVISIBLEGone = ViewDataBinding.safeUnbox(cartCountLive != null ? cartCountLive.getValue() : null);
            }
            if ((k & 0xC008L) != 0) {
                if (viewModel != null) {
                    storeLive = viewModel.getStoreListVisibility();
                }
                updateLiveDataRegistration(3, storeLive);
                storeLiveGetValueGone = ViewDataBinding.safeUnbox(storeLive != null ? storeLive.getValue() : null);
            }
            if ((k & 0xC040L) != 0) {
                if (viewModel != null) {
                    stateLive = viewModel.getNearbyStoresVisibility();
                }
                updateLiveDataRegistration(6, stateLive);
                stateLiveVISIBLEGone = ViewDataBinding.safeUnbox(stateLive != null ? stateLive.getValue() : null);
            }
            if ((k & 0xC100L) != 0) {
                if (viewModel != null) {
                    countLive = viewModel.getLoadMoreVisibility();
                }
                updateLiveDataRegistration(8, countLive);
                countLiveVISIBLEGone = ViewDataBinding.safeUnbox(countLive != null ? countLive.getValue() : null);
            }
            if ((k & 0xC200L) != 0) {
                if (viewModel != null) {
                    loadingLive = viewModel.getShimmerVisibility();
                }
                updateLiveDataRegistration(9, loadingLive);
                loadingLiveVISIBLEGone = ViewDataBinding.safeUnbox(loadingLive != null ? loadingLive.getValue() : null);
            }
            if ((k & 0xC800L) != 0) {
                if (viewModel != null) {
                    emptyLive = viewModel.getNoStoreVisibility();
                }
                updateLiveDataRegistration(11, emptyLive);
                emptyLiveGetValueGone = ViewDataBinding.safeUnbox(emptyLive != null ? emptyLive.getValue() : null);
            }
            // 0xD000 is 0x8000 | 0x4000 | 0x1000, the content field's own bit.
            if ((k & 0xD000L) != 0) {
                if (viewModel != null) {
                    gone = viewModel.getContentVisibility();
                }
                updateLiveDataRegistration(12, gone);
                gpsAltLayoutGpsButtonVISIBLEGone = ViewDataBinding.safeUnbox(gone != null ? gone.getValue() : null);
            }
        }
        // Each apply step repeats its load mask, so a view is set only in a pass that also
        // computed its value.
        if ((k & 0xC800L) != 0) {
            this.emptyLayout.setVisibility(emptyLiveGetValueGone);
        }
        if ((k & 0xC002L) != 0) {
            this.indexLayout.setVisibility(getValueCreate);
        }
        if ((k & 0xD000L) != 0) {
            this.gpsBinding.getRoot().setVisibility(gpsAltLayoutGpsButtonVISIBLEGone);
            this.scrollView.setVisibility(gpsAltLayoutGpsButtonVISIBLEGone);
        }
        // The search child gets the model only on a new model or a full invalidation, since 0xC000
        // holds just those two bits.
        if ((k & 0xC000L) != 0) {
            this.searchBinding.setViewModel(viewModel);
        }
        if ((k & 0xC100L) != 0) {
            this.shimmerLayout2.setVisibility(countLiveVISIBLEGone);
        }
        if ((k & 0xC004L) != 0) {
            this.orderSummaryBinding.getRoot().setVisibility(r_s_gCartCountLiveVISIBLEGone);
        }
        if ((k & 0xC040L) != 0) {
            this.stateLayout.setVisibility(stateLiveVISIBLEGone);
        }
        if ((k & 0xC008L) != 0) {
            this.storeLayout.setVisibility(storeLiveGetValueGone);
        }
        if ((k & 0xC200L) != 0) {
            this.shimmerLayout.setVisibility(loadingLiveVISIBLEGone);
        }
        // These calls run on every pass, whatever k held, so each contained child flushes its own
        // pending changes in the same frame as this binding.
        ViewDataBinding.executeBindingsOn(this.searchBinding);
        ViewDataBinding.executeBindingsOn(this.errorPinBinding);
        ViewDataBinding.executeBindingsOn(this.gpsAltBinding);
        ViewDataBinding.executeBindingsOn(this.noAddressBinding);
        ViewDataBinding.executeBindingsOn(this.gpsBinding);
        ViewDataBinding.executeBindingsOn(this.orderSummaryBinding);
        ViewDataBinding.executeBindingsOn(this.addressShimmerItem1);
        ViewDataBinding.executeBindingsOn(this.addressShimmerItem2);
        ViewDataBinding.executeBindingsOn(this.addressShimmerItem3);
        ViewDataBinding.executeBindingsOn(this.addressShimmerItem4);
        ViewDataBinding.executeBindingsOn(this.addressShimmerItem5);
    }

    /**
     * Returns early: first its own flags under the lock, then each contained child in turn; true
     * from any of them means a rebind is still due.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.searchBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorPinBinding.hasPendingBindings()) {
            return true;
        }
        if (this.gpsAltBinding.hasPendingBindings()) {
            return true;
        }
        if (this.noAddressBinding.hasPendingBindings()) {
            return true;
        }
        if (this.gpsBinding.hasPendingBindings()) {
            return true;
        }
        if (this.orderSummaryBinding.hasPendingBindings()) {
            return true;
        }
        if (this.addressShimmerItem1.hasPendingBindings()) {
            return true;
        }
        if (this.addressShimmerItem2.hasPendingBindings()) {
            return true;
        }
        if (this.addressShimmerItem3.hasPendingBindings()) {
            return true;
        }
        if (this.addressShimmerItem4.hasPendingBindings()) {
            return true;
        }
        if (this.addressShimmerItem5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        // Sized for the 33 slots; each setIncludes call names a parent slot, the included layout
        // names, the slots their bindings take and the layout resources to inflate. Slot 11 holds
        // five copies of one shimmer item layout, in slots 24 to 28.
        includes = new ViewDataBinding.IncludedLayouts(33);
        includes.setIncludes(0, new String[]{"searchbar", "layout_no_address"}, new int[]{18, 23}, new int[]{R.layout.searchbar, R.layout.layout_no_address});
        includes.setIncludes(1, new String[]{"error_pin_layout", "current_gps_button"}, new int[]{19, 20}, new int[]{R.layout.error_pin_layout, R.layout.current_gps_button});
        includes.setIncludes(2, new String[]{"current_gps_button"}, new int[]{21}, new int[]{R.layout.current_gps_button});
        includes.setIncludes(4, new String[]{"common_error_layout"}, new int[]{22}, new int[]{R.layout.common_error_layout});
        includes.setIncludes(11, new String[]{"item_address_list_shimmer", "item_address_list_shimmer", "item_address_list_shimmer", "item_address_list_shimmer", "item_address_list_shimmer"}, new int[]{24, 25, 26, 27, 28}, new int[]{R.layout.item_address_list_shimmer, R.layout.item_address_list_shimmer, R.layout.item_address_list_shimmer, R.layout.item_address_list_shimmer, R.layout.item_address_list_shimmer});
        // Views found by id land in slots 12 and 29 to 32; the constructor later binds slot 12
        // with SearchToolbarBinding.bind.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.findStoreToolbar, 12);
        viewIds.put(R.id.mapView, 29);
        viewIds.put(R.id.clTab, 30);
        viewIds.put(R.id.rVwTab, 31);
        viewIds.put(R.id.select_address_text, 32);
    }

    /**
     * Passes 14 to the superclass as the number of observable local fields, matching ids 0 to 13
     * in onFieldChange, along with the superclass's views cast from fixed slots.
     */
    private AddressPickerBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 14, (RecyclerView) array[9], (ConstraintLayout) array[1], (ConstraintLayout) array[2], (ConstraintLayout) array[30], (BaseLocationErrorBinding) array[22], (StoreSearchBinding) array[18], array[12] != null ? SearchToolbarBinding.bind((View) array[12]) : null, (IconTextBindingBase) array[21], (ItemCardBaseBinding) array[19], (IconTextBindingBase) array[20], (MapView) array[29], (IconTextBinding4) array[23], (RecyclerView) array[8], (RecyclerView) array[7], (RecyclerView) array[31], (TextView) array[32], (ShimmerFrameLayout) array[5]);
        // Marks everything dirty before the fields are ready; invalidateAll at the end replaces
        // this with 0x8000.
        this.dirtyFlags = -1;
        // Clearing each bound view's tag drops the marker that mapBindings used to find it.
        this.emptyLayout.setTag((Object) null);
        this.indexLayout.setTag((Object) null);
        this.containerView.setTag((Object) null);
        // setContainedBinding links each child to this binding as its parent.
        this.setContainedBinding(this.gpsBinding);
        this.setContainedBinding(this.searchBinding);
        this.setContainedBinding(this.noAddressBinding);
        this.setContainedBinding(this.errorPinBinding);
        this.setContainedBinding(this.gpsAltBinding);
        // This class's final fields are assigned here, after super, and before invalidateAll
        // below, which reads the shimmer item fields.
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag((Object) null);
        (this.shimmerLayout2 = (ShimmerFrameLayout) array[10]).setTag((Object) null);
        this.shimmerContainer = (LinearLayout) array[11];
        this.shimmerContainer.setTag((Object) null);
        this.setContainedBinding(this.addressShimmerItem1 = (ItemTextBinding2) array[24]);
        this.setContainedBinding(this.addressShimmerItem2 = (ItemTextBinding2) array[25]);
        this.setContainedBinding(this.addressShimmerItem3 = (ItemTextBinding2) array[26]);
        this.setContainedBinding(this.addressShimmerItem4 = (ItemTextBinding2) array[27]);
        this.setContainedBinding(this.addressShimmerItem5 = (ItemTextBinding2) array[28]);
        this.scrollView = (ScrollView) array[3];
        this.scrollView.setTag((Object) null);
        this.contentLayout = (LinearLayoutCompat) array[4];
        this.contentLayout.setTag((Object) null);
        this.bottomContainer = (LinearLayout) array[6];
        this.bottomContainer.setTag((Object) null);
        // An empty slot leaves the matching field null.
        this.includedBinding1 = ((array[13] != null) ? StoreItemBinding3.bind((View) array[13]) : null);
        this.includedBinding2 = ((array[14] != null) ? StoreItemBinding3.bind((View) array[14]) : null);
        this.includedBinding3 = ((array[15] != null) ? StoreItemBinding3.bind((View) array[15]) : null);
        this.includedBinding4 = ((array[16] != null) ? StoreItemBinding3.bind((View) array[16]) : null);
        this.includedBinding5 = ((array[17] != null) ? StoreItemBinding3.bind((View) array[17]) : null);
        this.setContainedBinding(this.orderSummaryBinding);
        this.stateLayout.setTag((Object) null);
        this.storeLayout.setTag((Object) null);
        this.shimmerLayout.setTag((Object) null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        this.setRootTag(view);
        // Must run last, because it invalidates every child field and so needs all of them
        // assigned; it also schedules the first full pass.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
