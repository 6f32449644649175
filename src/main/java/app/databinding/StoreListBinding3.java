/*
 * Binds a store list screen made of four RecyclerViews, three ConstraintLayouts, a map view, a
 * shimmer container, a count TextView and seven nested bindings, with a bindable StoreViewModel.
 * The protected constructor forwards the shared arguments to ViewDataBinding, then copies each
 * argument into a field, often one with a different name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.MapView;

public abstract class StoreListBinding3 extends ViewDataBinding {
  @NonNull
  public final RecyclerView indexLayout;

  @NonNull
  public final ConstraintLayout storeLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final BaseLocationErrorBinding orderSummaryBinding;

  @NonNull
  public final StoreSearchBinding searchBinding;

  @NonNull
  public final SearchToolbarBinding searchToolbar;

  @NonNull
  public final IconTextBindingBase gpsBinding;

  @NonNull
  public final ItemCardBaseBinding errorPinBinding;

  /**
   * gpsBinding and gpsAltBinding share a type, so only argument order separates them.
   */
  @NonNull
  public final IconTextBindingBase gpsAltBinding;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final IconTextBinding4 noAddressBinding;

  @NonNull
  public final RecyclerView containerView;

  @NonNull
  public final RecyclerView stateLayout;

  @NonNull
  public final RecyclerView favouriteList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Bindable and protected; subclasses set it through setViewModel.
   */
  @Bindable
  protected com.evnemex.app.store.presentation.viewModel.StoreViewModel viewModel;

  /**
   * Parameter names differ from field names: recyclerView fills indexLayout, contentLayout fills
   * storeLayout, tabs fills gpsBinding, storeTabs fills gpsAltBinding, itemCard fills
   * errorPinBinding, iconText fills noAddressBinding, storeList fills containerView and nearbyList
   * fills stateLayout. The four RecyclerViews and three ConstraintLayouts share types, so only
   * position keeps them straight.
   */
  protected StoreListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ConstraintLayout contentLayout, ConstraintLayout emptyLayout,
      ConstraintLayout footerLayout, BaseLocationErrorBinding orderSummary, StoreSearchBinding searchBar,
      SearchToolbarBinding searchToolbar, IconTextBindingBase tabs, ItemCardBaseBinding itemCard,
      IconTextBindingBase storeTabs, MapView mapView, IconTextBinding4 iconText,
      RecyclerView storeList, RecyclerView nearbyList, RecyclerView favouriteList,
      TextView countText, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexLayout = recyclerView;
    this.storeLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.footerLayout = footerLayout;
    this.orderSummaryBinding = orderSummary;
    this.searchBinding = searchBar;
    this.searchToolbar = searchToolbar;
    this.gpsBinding = tabs;
    this.errorPinBinding = itemCard;
    this.gpsAltBinding = storeTabs;
    this.mapView = mapView;
    this.noAddressBinding = iconText;
    this.containerView = storeList;
    this.stateLayout = nearbyList;
    this.favouriteList = favouriteList;
    this.countText = countText;
    this.shimmerLayout = shimmerLayout;
  }

  /**
   * Nullable per its annotation; the subclass decides how the value is stored and bound.
   */
  public abstract void setViewModel(@Nullable com.evnemex.app.store.presentation.viewModel.StoreViewModel viewModel);
}
