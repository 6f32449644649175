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

import com.evnemex.app.gift.presentation.viewModel.ECardViewModel;

/**
 * Base binding for the e-card form. Subclasses supply the view model through setViewModel.
 */
public abstract class GiftBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Binding of an included layout, not a plain view. Its own views are reached through it.
   */
  @NonNull
  public final InputTextErrorLayoutBinding headerIncluded;

  @NonNull
  public final TextView titleText;

  /**
   * A second instance of the same included binding type as headerIncluded.
   */
  @NonNull
  public final InputTextErrorLayoutBinding bottomIncluded;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @Bindable
  protected ECardViewModel viewModel;

  /**
   * Fields are assigned by position. Several share a type, so a misordered call still compiles.
   */
  protected GiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ConstraintLayout contentLayout, EditText firstInput,
      EditText secondInput, ConstraintLayout footerLayout, RecyclerView itemList,
      InputTextErrorLayoutBinding headerIncluded, TextView titleText,
      InputTextErrorLayoutBinding bottomIncluded, TextView subtitleText, TextView amountText,
      TextView actionText, View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.contentLayout = contentLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.footerLayout = footerLayout;
    this.itemList = itemList;
    this.headerIncluded = headerIncluded;
    this.titleText = titleText;
    this.bottomIncluded = bottomIncluded;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.actionText = actionText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable ECardViewModel viewModel);
}
