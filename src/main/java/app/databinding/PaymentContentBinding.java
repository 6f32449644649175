/*
 * Holds a payment screen with a bindable PaymentViewModel that a subclass stores through
 * setViewModel and getViewModel reads back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

/**
 * The whole form is one child binding, reached through layoutTransferBalance.
 */
public abstract class PaymentContentBinding extends ViewDataBinding {
  @NonNull
  public final PaymentFormBinding layoutTransferBalance;

  @Bindable
  protected PaymentViewModel viewModel;

  protected PaymentContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PaymentFormBinding layoutTransferBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTransferBalance = layoutTransferBalance;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  /**
   * Null until setViewModel, or a subclass, assigns the field.
   */
  @Nullable
  public PaymentViewModel getViewModel() {
    return viewModel;
  }
}
