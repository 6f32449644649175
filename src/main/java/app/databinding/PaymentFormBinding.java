/*
 * Abstract data binding base for a payment form. It holds final references to an amount field, two
 * icons, two containers, a dropdown card, two lists, four text views, a divider and two included
 * bindings. It also has a bindable PaymentViewModel that a concrete subclass sets through the
 * abstract setViewModel. The constructor only stores the references it is given.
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

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

/**
 * Data binding for a payment layout.
 */
public abstract class PaymentFormBinding extends ViewDataBinding {

    @NonNull public final EditText etAmount;
    @NonNull public final AppCompatImageView ivDropDownArrow;
    @NonNull public final AppCompatImageView ivInfoIcon;
    /**
     * layoutBalance and amountErrorView are bindings of included layouts, not views, so their
     * child views are reached through those bindings.
     */
    @NonNull public final ErrorMessageBinding layoutBalance;
    @NonNull public final ConstraintLayout leftContainer;
    @NonNull public final ConstraintLayout spinnerContainer;
    @NonNull public final MaterialCardView llSpinnerDropDown;
    @NonNull public final RecyclerView rvCards;
    @NonNull public final RecyclerView rvAmounts;
    @NonNull public final InputTextErrorLayoutBinding amountErrorView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView tvInfoText;
    @NonNull public final TextView priceText;
    @NonNull public final TextView tvSelectedCard;
    @Bindable
    protected PaymentViewModel viewModel;
    @NonNull public final View divider;

    /**
     * Same-typed parameters are matched only by position: the two RecyclerViews rvCards and
     * rvAmounts, the two ConstraintLayouts, the two AppCompatImageViews and the four TextViews.
     * Swapping any of them in a subclass call compiles but wires the wrong views.
     */
    protected PaymentFormBinding(Object component, View root, int idx,
                                  EditText etAmount, AppCompatImageView ivDropDownArrow,
                                  AppCompatImageView ivInfoIcon,
                                  ErrorMessageBinding layoutBalance,
                                  ConstraintLayout leftContainer,
                                  ConstraintLayout spinnerContainer,
                                  MaterialCardView llSpinnerDropDown,
                                  RecyclerView rvCards,
                                  RecyclerView rvAmounts,
                                  InputTextErrorLayoutBinding amountErrorView,
                                  TextView titleText, TextView tvInfoText,
                                  TextView priceText, TextView tvSelectedCard,
                                  View divider) {
        // idx becomes ViewDataBinding's local field count.
        super(component, root, idx);
        this.etAmount     = etAmount;
        this.ivDropDownArrow       = ivDropDownArrow;
        this.ivInfoIcon        = ivInfoIcon;
        this.layoutBalance  = layoutBalance;
        this.leftContainer   = leftContainer;
        this.spinnerContainer  = spinnerContainer;
        this.llSpinnerDropDown        = llSpinnerDropDown;
        this.rvCards     = rvCards;
        this.rvAmounts     = rvAmounts;
        this.amountErrorView  = amountErrorView;
        this.titleText       = titleText;
        this.tvInfoText    = tvInfoText;
        this.priceText       = priceText;
        this.tvSelectedCard      = tvSelectedCard;
        this.divider         = divider;
    }

    public abstract void setViewModel(@Nullable PaymentViewModel viewModel);
}
