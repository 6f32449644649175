/*
 * Holds references to a payment layout's views: a root ConstraintLayout, two edit fields, a second
 * ConstraintLayout, a RecyclerView, an included InputTextErrorLayoutBinding, three text views and
 * a divider. It also declares a bindable PaymentViewModel. A subclass finds the views and passes
 * them in, and the protected constructor stores them after the ViewDataBinding base is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public abstract class PaymentBinding4 extends ViewDataBinding {
  /**
   * Filled from the constructor's root argument, not from _root. The two are passed separately,
   * and nothing here requires them to be the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText editFirst;

  @NonNull
  public final EditText editSecond;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final InputTextErrorLayoutBinding includedBar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final View divider;

  @Bindable
  protected PaymentViewModel viewModel;

  protected PaymentBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, EditText editFirst, EditText editSecond,
      ConstraintLayout layoutSecond, RecyclerView recycler, InputTextErrorLayoutBinding includedBar,
      TextView text1, TextView text2, TextView text3, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.editFirst = editFirst;
    this.editSecond = editSecond;
    this.layoutSecond = layoutSecond;
    this.recycler = recycler;
    this.includedBar = includedBar;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);
}
