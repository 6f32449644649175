package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding two nested bindings, cartTotal and cardDetails, beside a title. The fields
 * are final, so the nested bindings stay fixed for this binding's life.
 */
public abstract class ListItemBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final CartTotalBinding cartTotal;
  @NonNull
  public final CardDetailsBaseBinding cardDetails;
  @NonNull
  public final TextView titleText;

  protected ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CartTotalBinding cartTotal, CardDetailsBaseBinding cardDetails,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cartTotal = cartTotal;
    this.cardDetails = cardDetails;
    this.titleText = titleText;
  }
}
