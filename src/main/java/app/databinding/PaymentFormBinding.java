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

    @NonNull public final EditText amountInput;
    @NonNull public final AppCompatImageView clearIcon;
    @NonNull public final AppCompatImageView backIcon;
    /**
     * includedHeader and includedFooter are bindings of included layouts, not views, so their
     * child views are reached through those bindings.
     */
    @NonNull public final ErrorMessageBinding includedHeader;
    @NonNull public final ConstraintLayout leftContainer;
    @NonNull public final ConstraintLayout rightContainer;
    @NonNull public final MaterialCardView cardView;
    @NonNull public final RecyclerView recyclerOne;
    @NonNull public final RecyclerView recyclerTwo;
    @NonNull public final InputTextErrorLayoutBinding includedFooter;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView priceText;
    @NonNull public final TextView detailText;
    @Bindable
    protected PaymentViewModel viewModel;
    @NonNull public final View divider;

    /**
     * Stores fifteen references in the order received. Two are child bindings, and the two
     * RecyclerViews and four TextViews share types, so swapped arguments still compile but bind
     * the wrong views.
     */
    protected PaymentFormBinding(Object component, View root, int idx,
                                  EditText amountInput, AppCompatImageView clearIcon,
                                  AppCompatImageView backIcon,
                                  ErrorMessageBinding includedHeader,
                                  ConstraintLayout leftContainer,
                                  ConstraintLayout rightContainer,
                                  MaterialCardView cardView,
                                  RecyclerView recyclerOne,
                                  RecyclerView recyclerTwo,
                                  InputTextErrorLayoutBinding includedFooter,
                                  TextView titleText, TextView subtitleText,
                                  TextView priceText, TextView detailText,
                                  View divider) {
        super(component, root, idx);
        this.amountInput     = amountInput;
        this.clearIcon       = clearIcon;
        this.backIcon        = backIcon;
        this.includedHeader  = includedHeader;
        this.leftContainer   = leftContainer;
        this.rightContainer  = rightContainer;
        this.cardView        = cardView;
        this.recyclerOne     = recyclerOne;
        this.recyclerTwo     = recyclerTwo;
        this.includedFooter  = includedFooter;
        this.titleText       = titleText;
        this.subtitleText    = subtitleText;
        this.priceText       = priceText;
        this.detailText      = detailText;
        this.divider         = divider;
    }

    public abstract void setViewModel(@Nullable PaymentViewModel viewModel);
}
