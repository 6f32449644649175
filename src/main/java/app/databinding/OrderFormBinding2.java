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

/**
 * Form layout with three inputs, two labels and two error layouts. Several members are typed as
 * other binding classes rather than views.
 */
public abstract class OrderFormBinding2 extends ViewDataBinding {
  @NonNull
  public final BaristaCardBinding toolbar;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final EditText inputSecond;

  @NonNull
  public final EditText inputThird;

  @NonNull
  public final CartTotalBinding cartTotal;

  @NonNull
  public final CardDetailsBaseBinding cardDetails;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SearchToolbarBinding searchToolbar;

  /**
   * errorLayout and secondErrorLayout share a type, so only argument order tells them apart.
   */
  @NonNull
  public final InputTextErrorLayoutBinding errorLayout;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final InputTextErrorLayoutBinding secondErrorLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * Stays null until a subclass's setViewModel assigns it; the setter accepts null.
   */
  @Bindable
  protected com.evnemex.app.order.presentation.viewModel.OrderViewModel mViewModel;

  /**
   * Arguments are positional; the three EditTexts and the two TextView pairs can be swapped
   * without a compile error.
   */
  protected OrderFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BaristaCardBinding toolbar, ConstraintLayout layoutTop, ConstraintLayout layoutBottom,
      EditText inputFirst, EditText inputSecond, EditText inputThird, CartTotalBinding cartTotal,
      CardDetailsBaseBinding cardDetails, ScrollView scrollView, SearchToolbarBinding searchToolbar,
      InputTextErrorLayoutBinding errorLayout, TextView errorTitle, TextView errorMessage,
      InputTextErrorLayoutBinding secondErrorLayout, TextView firstLabel, TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
    this.cartTotal = cartTotal;
    this.cardDetails = cardDetails;
    this.scrollView = scrollView;
    this.searchToolbar = searchToolbar;
    this.errorLayout = errorLayout;
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
    this.secondErrorLayout = secondErrorLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  public abstract void setViewModel(@Nullable com.evnemex.app.order.presentation.viewModel.OrderViewModel viewModel);
}
