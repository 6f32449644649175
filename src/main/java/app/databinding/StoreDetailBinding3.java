package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

/**
 * Store detail layout with a map, a map icon and several members typed as other binding classes.
 */
public abstract class StoreDetailBinding3 extends ViewDataBinding {
  @NonNull
  public final BaristaCardBinding toolbar;

  @NonNull
  public final IconTextBindingBase tabs;

  @NonNull
  public final BaseLocationErrorBinding storeInfo;

  @NonNull
  public final StoreSearchBinding actions;

  @NonNull
  public final SearchToolbarBinding searchToolbar;

  @NonNull
  public final AppCompatImageView mapIcon;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final StoreShimmerBinding mapBinding;

  /**
   * Null until setViewModel is called; the setter accepts null.
   */
  @Bindable
  protected com.evnemex.app.store.presentation.viewModel.StoreViewModel mViewModel;

  /**
   * Arguments are stored in parameter order; tabs and storeInfo are typed as bindings, not views.
   */
  protected StoreDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      BaristaCardBinding toolbar, IconTextBindingBase tabs, BaseLocationErrorBinding storeInfo,
      StoreSearchBinding actions, SearchToolbarBinding searchToolbar, AppCompatImageView mapIcon,
      MapView mapView, StoreShimmerBinding mapBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tabs = tabs;
    this.storeInfo = storeInfo;
    this.actions = actions;
    this.searchToolbar = searchToolbar;
    this.mapIcon = mapIcon;
    this.mapView = mapView;
    this.mapBinding = mapBinding;
  }

  public abstract void setViewModel(@Nullable com.evnemex.app.store.presentation.viewModel.StoreViewModel viewModel);
}
