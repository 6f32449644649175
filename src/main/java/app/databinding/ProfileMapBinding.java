/*
 * Holds the views of a map screen for picking an address and the AddressViewModel slot behind
 * them. The views include a MapView, a marker image, a results RecyclerView, several texts, and
 * four included layouts exposed as their own bindings. A concrete subclass maps them, passes them
 * once to the constructor, and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.evnemex.app.profile.presentation.viewModel.AddressViewModel;

/**
 * Base of the add-address map screen's binding (fragment_add_new_address, LocationPickerBinding):
 * the fields in LocationPickerBinding's super(...) order, named as AddNewAddressFragment uses them.
 */
public abstract class ProfileMapBinding extends ViewDataBinding {
    @NonNull public final TextView titleView;
    /**
     * This field and the cardBinding, toolbar and footerBinding fields below hold bindings of
     * included layouts, not views. Their roots are reached through getRoot().
     */
    @NonNull public final IconTextBindingBase headerBinding;
    @NonNull public final TextView confirmLocation;
    @NonNull public final TextView emailView;
    @NonNull public final ProfileBinding3 cardBinding;
    @NonNull public final TextView location;
    @NonNull public final MapView mapView;
    @NonNull public final ImageView marker;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final SearchToolbarBinding toolbar;
    @NonNull public final CardLayoutBinding3 footerBinding;

    @Bindable
    protected AddressViewModel viewModel;

    /**
     * The arguments must come in exactly this order. Four TextViews share a type, so swapping any
     * two of them would compile but point fields at the wrong views.
     */
    protected ProfileMapBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleView, IconTextBindingBase headerBinding, TextView confirmLocation, TextView emailView,
            ProfileBinding3 cardBinding, TextView location, MapView mapView, ImageView marker,
            RecyclerView recyclerView, SearchToolbarBinding toolbar, CardLayoutBinding3 footerBinding) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.headerBinding = headerBinding;
        this.confirmLocation = confirmLocation;
        this.emailView = emailView;
        this.cardBinding = cardBinding;
        this.location = location;
        this.mapView = mapView;
        this.marker = marker;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.footerBinding = footerBinding;
    }

    public abstract void setViewModel(@Nullable AddressViewModel viewModel);
}
