/*
 * Groups four included bindings of a payment options layout. A concrete subclass passes them to
 * the constructor, which stores each in a final field so callers can reach the views inside each
 * include.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentOptionsBinding extends ViewDataBinding {
  @NonNull
  public final GoldStarTipBinding headerInclude;

  @NonNull
  public final RewardsTabsBinding footerInclude;

  @NonNull
  public final ShimmerBaseBinding summaryInclude;

  @NonNull
  public final UpiPaymentBinding actionInclude;

  protected PaymentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoldStarTipBinding headerInclude, RewardsTabsBinding footerInclude,
      ShimmerBaseBinding summaryInclude, UpiPaymentBinding actionInclude) {
    // The local field count sizes ViewDataBinding observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
    this.summaryInclude = summaryInclude;
    this.actionInclude = actionInclude;
  }
}
