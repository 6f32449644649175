/*
 * Binds a store screen that combines a map view, a filter image and six nested bindings of
 * included layouts, with a bindable StoreViewModel. The protected constructor forwards the shared
 * arguments to ViewDataBinding and stores each argument in its field. A subclass implements
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class StoreDetailBinding3 extends ViewDataBinding {
  @NonNull
  public final BaristaCardBinding baristaInclude;

  @NonNull
  public final IconTextBindingBase currentLocationInclude;

  @NonNull
  public final BaseLocationErrorBinding commonErrorInclude;

  @NonNull
  public final StoreSearchBinding findStoreSearchBar;

  @NonNull
  public final SearchToolbarBinding toolbarInclude;

  @NonNull
  public final AppCompatImageView imgFilter;

  /**
   * Only the reference is kept here; MapView lifecycle calls are left to the code that owns this
   * binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final StoreShimmerBinding nearbyStoresInclude;

  /**
   * Named mViewModel here, unlike viewModel in the other bindings; subclasses assign it through
   * setViewModel.
   */
  @Bindable
  protected com.evnemex.app.store.presentation.viewModel.StoreViewModel mViewModel;

  /**
   * Each argument has its own declared type, and the order mirrors the field list.
   */
  protected StoreDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      BaristaCardBinding baristaInclude, IconTextBindingBase currentLocationInclude, BaseLocationErrorBinding commonErrorInclude,
      StoreSearchBinding findStoreSearchBar, SearchToolbarBinding toolbarInclude, AppCompatImageView imgFilter,
      MapView mapView, StoreShimmerBinding nearbyStoresInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baristaInclude = baristaInclude;
    this.currentLocationInclude = currentLocationInclude;
    this.commonErrorInclude = commonErrorInclude;
    this.findStoreSearchBar = findStoreSearchBar;
    this.toolbarInclude = toolbarInclude;
    this.imgFilter = imgFilter;
    this.mapView = mapView;
    this.nearbyStoresInclude = nearbyStoresInclude;
  }

  /**
   * Nullable per its annotation; storing and rebinding are left to the subclass.
   */
  public abstract void setViewModel(@Nullable com.evnemex.app.store.presentation.viewModel.StoreViewModel viewModel);
}
