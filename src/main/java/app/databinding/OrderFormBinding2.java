/*
 * Binds an order form layout: three EditTexts, four TextViews, two ConstraintLayouts, a ScrollView
 * and six nested bindings of included layouts, plus a bindable OrderViewModel. The protected
 * constructor forwards the shared arguments to ViewDataBinding and stores each view or nested
 * binding. A subclass supplies setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OrderFormBinding2 extends ViewDataBinding {
  /**
   * A nested binding rather than a view; its own views are reached through its fields.
   */
  @NonNull
  public final BaristaCardBinding baristaInclude;

  @NonNull
  public final ConstraintLayout clPlaceOrder;

  @NonNull
  public final ConstraintLayout clWithDelivery;

  @NonNull
  public final EditText etEmailIDValue;

  @NonNull
  public final EditText etPhoneNumberValue;

  @NonNull
  public final EditText etUserNameValue;

  /**
   * Two more nested bindings of distinct types, each with views of its own behind its fields.
   */
  @NonNull
  public final CartTotalBinding includeOrderBrief;

  @NonNull
  public final CardDetailsBaseBinding includePayAndPlace;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SearchToolbarBinding toolbar;

  /**
   * tvEmailIDError and tvPhoneNumberError share a type, so only argument order tells them apart.
   */
  @NonNull
  public final InputTextErrorLayoutBinding tvEmailIDError;

  @NonNull
  public final TextView tvEmailIDLabel;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final InputTextErrorLayoutBinding tvPhoneNumberError;

  @NonNull
  public final TextView tvPhoneNumberLabel;

  @NonNull
  public final TextView tvTnC;

  /**
   * Protected and bindable; subclasses assign it in setViewModel.
   */
  @Bindable
  protected com.evnemex.app.order.presentation.viewModel.OrderViewModel viewModel;

  /**
   * Arguments map to fields strictly by position. The three EditTexts, four TextViews and two
   * ConstraintLayouts share types, so a swap among them compiles but wires the wrong view.
   */
  protected OrderFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BaristaCardBinding baristaInclude, ConstraintLayout clPlaceOrder, ConstraintLayout clWithDelivery,
      EditText etEmailIDValue, EditText etPhoneNumberValue, EditText etUserNameValue, CartTotalBinding includeOrderBrief,
      CardDetailsBaseBinding includePayAndPlace, ScrollView scrollView, SearchToolbarBinding toolbar,
      InputTextErrorLayoutBinding tvEmailIDError, TextView tvEmailIDLabel, TextView tvNameLabel,
      InputTextErrorLayoutBinding tvPhoneNumberError, TextView tvPhoneNumberLabel, TextView tvTnC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baristaInclude = baristaInclude;
    this.clPlaceOrder = clPlaceOrder;
    this.clWithDelivery = clWithDelivery;
    this.etEmailIDValue = etEmailIDValue;
    this.etPhoneNumberValue = etPhoneNumberValue;
    this.etUserNameValue = etUserNameValue;
    this.includeOrderBrief = includeOrderBrief;
    this.includePayAndPlace = includePayAndPlace;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvEmailIDError = tvEmailIDError;
    this.tvEmailIDLabel = tvEmailIDLabel;
    this.tvNameLabel = tvNameLabel;
    this.tvPhoneNumberError = tvPhoneNumberError;
    this.tvPhoneNumberLabel = tvPhoneNumberLabel;
    this.tvTnC = tvTnC;
  }

  /**
   * Accepts null, per its annotation; storing the value and rebinding are left to the subclass.
   */
  public abstract void setViewModel(@Nullable com.evnemex.app.order.presentation.viewModel.OrderViewModel viewModel);
}
