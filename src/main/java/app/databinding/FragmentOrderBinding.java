/*
 * Holds the fifteen views and child bindings of one screen as public final fields for the screen's
 * code, plus the observable view model slot. The constructor only assigns what the subclass passes
 * in and forwards the local field count to the base class. getViewModel reads the slot, and
 * setViewModel is left to the subclass, which also marks it dirty and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.evnemex.app.store.presentation.viewModel.StoreViewModel;

/**
 * Views of fragment_order (OrderFragment: pickup/delivery tabs, map, nearby, address and favourite
 * store lists), in the order FragmentOrderBindingImpl passes them.
 */
public abstract class FragmentOrderBinding extends ViewDataBinding {
    /**
     * findStoreSearchBar, loadingFailedStateContainer and noAddressContainer come from includes
     * and are contained children in the subclass. findStoreToolbar, storeNotFoundContainer,
     * searchContainer and cardAutoFillCta are bound from plain views and are not rebound with it.
     */
    @NonNull public final SearchToolbarBinding findStoreToolbar;
    @NonNull public final StoreSearchBinding findStoreSearchBar;
    @NonNull public final RecyclerView tabList;
    @NonNull public final MapView mapView;
    @NonNull public final ConstraintLayout storeLayout;
    @NonNull public final RecyclerView nearbyOrders;
    @NonNull public final ConstraintLayout addressLayout;
    @NonNull public final RecyclerView rvAddress;
    @NonNull public final IconTextBinding4 noAddressContainer;
    @NonNull public final RecyclerView recyclerViewFavouriteStores;
    @NonNull public final BaseLocationErrorBinding loadingFailedStateContainer;
    @NonNull public final FrameLayout search;
    @NonNull public final StoreNotFoundBinding storeNotFoundContainer;
    @NonNull public final AutoFillLocationBinding searchContainer;
    @NonNull public final AutoFillLocationBinding cardAutoFillCta;
    /**
     * Written only by the subclass's setViewModel; while it is null, the visibility block in the
     * subclass's executeBindings is skipped.
     */
    @Bindable protected StoreViewModel mViewModel;

    protected FragmentOrderBinding(Object bindingComponent, View root, int localFieldCount,
            SearchToolbarBinding findStoreToolbar, StoreSearchBinding findStoreSearchBar, RecyclerView tabList,
            MapView mapView, ConstraintLayout storeLayout, RecyclerView nearbyOrders, ConstraintLayout addressLayout,
            RecyclerView rvAddress, IconTextBinding4 noAddressContainer, RecyclerView recyclerViewFavouriteStores,
            BaseLocationErrorBinding loadingFailedStateContainer, FrameLayout search,
            StoreNotFoundBinding storeNotFoundContainer, AutoFillLocationBinding searchContainer,
            AutoFillLocationBinding cardAutoFillCta) {
        // localFieldCount sizes the base class's observer slots; the subclass passes 5, one per
        // visibility LiveData it registers.
        super(bindingComponent, root, localFieldCount);
        this.findStoreToolbar = findStoreToolbar;
        this.findStoreSearchBar = findStoreSearchBar;
        this.tabList = tabList;
        this.mapView = mapView;
        this.storeLayout = storeLayout;
        this.nearbyOrders = nearbyOrders;
        this.addressLayout = addressLayout;
        this.rvAddress = rvAddress;
        this.noAddressContainer = noAddressContainer;
        this.recyclerViewFavouriteStores = recyclerViewFavouriteStores;
        this.loadingFailedStateContainer = loadingFailedStateContainer;
        this.search = search;
        this.storeNotFoundContainer = storeNotFoundContainer;
        this.searchContainer = searchContainer;
        this.cardAutoFillCta = cardAutoFillCta;
    }

    /**
     * Returns the last view model set, or null until setViewModel is called.
     */
    @Nullable
    public StoreViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable StoreViewModel viewModel);
}
