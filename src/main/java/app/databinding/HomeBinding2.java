/*
 * Declares the views a layout exposes: a root ConstraintLayout, a divider, a RecyclerView of
 * sections and two TextViews. The constructor sets each one once. A BannerDetailsViewModel slot is
 * filled later through setViewModel.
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

import com.evnemex.app.home.presentation.viewmodel.BannerDetailsViewModel;

/**
 * Base binding exposing five final view references. The concrete subclass stores the
 * BannerDetailsViewModel passed to setViewModel and binds it.
 */
public abstract class HomeBinding2 extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView sectionsRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected BannerDetailsViewModel viewModel;

  /**
   * The views arrive already found; the constructor only stores each one in its same-named field.
   */
  protected HomeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View dividerView, RecyclerView sectionsRecyclerView,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.sectionsRecyclerView = sectionsRecyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable BannerDetailsViewModel viewModel);
}
