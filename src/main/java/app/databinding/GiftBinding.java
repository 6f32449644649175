/*
 * Abstract data-binding base for a layout with constraint layouts, two inputs, an amount list,
 * labels, dividers, an arrow image and two nested error-layout bindings. The protected constructor
 * stores each view once. A subclass implements setViewModel to attach an ECardViewModel, kept in
 * the bindable viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.gift.presentation.viewModel.ECardViewModel;

public abstract class GiftBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clCardAmtMain;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText etCustomAmt;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RecyclerView rvCardAmt;

  /**
   * This is a nested binding of an included layout rather than a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final InputTextErrorLayoutBinding layoutCardNameError;

  @NonNull
  public final TextView tvCardAmtTitle;

  @NonNull
  public final InputTextErrorLayoutBinding layoutAmountError;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvCardAmtValue;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatImageView imgCardAmtArrow;

  /**
   * Protected, so only subclasses assign it, through setViewModel.
   */
  @Bindable
  protected ECardViewModel viewModel;

  /**
   * Parameter names differ from the fields they fill: root becomes clCardAmtMain, secondInput
   * etCustomAmt, itemList rvCardAmt, titleText tvCardAmtTitle and amountText tvCardAmtValue.
   * headerIncluded fills layoutCardNameError and bottomIncluded fills layoutAmountError.
   */
  protected GiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ConstraintLayout contentLayout, EditText firstInput,
      EditText secondInput, ConstraintLayout footerLayout, RecyclerView itemList,
      InputTextErrorLayoutBinding headerIncluded, TextView titleText,
      InputTextErrorLayoutBinding bottomIncluded, TextView subtitleText, TextView amountText,
      TextView actionText, View dividerTop, View dividerBottom, AppCompatImageView imgCardAmtArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCardAmtMain = root;
    this.contentLayout = contentLayout;
    this.firstInput = firstInput;
    this.etCustomAmt = secondInput;
    this.footerLayout = footerLayout;
    this.rvCardAmt = itemList;
    this.layoutCardNameError = headerIncluded;
    this.tvCardAmtTitle = titleText;
    this.layoutAmountError = bottomIncluded;
    this.subtitleText = subtitleText;
    this.tvCardAmtValue = amountText;
    this.actionText = actionText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.imgCardAmtArrow = imgCardAmtArrow;
  }

  /**
   * Accepts null, as its annotation states.
   */
  public abstract void setViewModel(@Nullable ECardViewModel viewModel);
}
