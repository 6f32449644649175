/*
 * Abstract holder for a layout with an EditText, an icon, a list, a title and three included
 * layouts that are reached through their binding objects. A subclass passes every view to the
 * protected constructor and implements setOrderViewModel to store an OrderMenuViewModel in
 * orderViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerCardsBinding2 addToCardInclude;

  @NonNull
  public final BaseLocationErrorBinding commonErrorInclude;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final SearchToolbarBinding footerView;

  @NonNull
  public final TextView titleText;

  /**
   * Written through setOrderViewModel; it is protected, so code outside this package and its
   * subclasses has no direct access.
   */
  @Bindable
  protected com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel orderViewModel;

  /**
   * Stores arguments by position into the same-named fields; addToCardInclude, commonErrorInclude
   * and footerView are binding objects, not views.
   */
  protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerCardsBinding2 addToCardInclude, BaseLocationErrorBinding commonErrorInclude, EditText inputText,
      ImageView iconView, ConstraintLayout rootLayout, RecyclerView itemsList,
      SearchToolbarBinding footerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCardInclude = addToCardInclude;
    this.commonErrorInclude = commonErrorInclude;
    this.inputText = inputText;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.itemsList = itemsList;
    this.footerView = footerView;
    this.titleText = titleText;
  }

  public abstract void setOrderViewModel(
      @Nullable com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel orderViewModel);
}
