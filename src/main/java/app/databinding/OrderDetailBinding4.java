/*
 * Holds references to a screen's views: three included bindings (OrderTypeTabsBinding,
 * ItemCardBaseBinding and PagerIndicatorBinding), a CollapsingToolbarLayout, an image, a content
 * layout, a divider and two text views. It also declares a bindable CartViewModel. The protected
 * constructor only stores what a subclass passes in, and setting the view model is left to the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evnemex.app.order.presentation.viewModel.CartViewModel;

public abstract class OrderDetailBinding4 extends ViewDataBinding {
  @NonNull
  public final OrderTypeTabsBinding includedToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ItemCardBaseBinding included2Layout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PagerIndicatorBinding includedFooter;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected CartViewModel viewModel;

  protected OrderDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      OrderTypeTabsBinding includedToolbar, CollapsingToolbarLayout collapsingToolbar,
      ItemCardBaseBinding includedLayout, ImageView imageView,
      PagerIndicatorBinding includedFooter, ConstraintLayout contentLayout, View dividerView,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    this.collapsingToolbar = collapsingToolbar;
    // The parameter includedLayout is stored in the field included2Layout; this is the one place
    // where a parameter name and its field name differ.
    this.included2Layout = includedLayout;
    this.imageView = imageView;
    this.includedFooter = includedFooter;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(@Nullable CartViewModel viewModel);
}
