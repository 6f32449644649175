package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

/**
 * Holds the views used in the payment form layout.
 */
public abstract class PaymentFormBinding2 extends ViewDataBinding {


    /**
     * Set through setViewModel. Holds null until a view model is assigned.
     */
    @Bindable
    protected PaymentViewModel paymentViewModel;
    @NonNull
    public final EditText amountInput;

    @NonNull
    public final AppCompatImageView cardIcon;

    @NonNull
    public final AppCompatImageView walletIcon;

    @NonNull
    public final AppCompatImageView bankIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout cardsContainer;

    @NonNull
    public final LinearLayout walletContainer;

    @NonNull
    public final MaterialCardView summaryCard;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    @NonNull
    public final SearchToolbarBinding loader;

    @NonNull
    public final TextView amountLabel;

    @NonNull
    public final TextView feeLabel;

    @NonNull
    public final TextView totalLabel;

    @NonNull
    public final TextView taxLabel;

    @NonNull
    public final TextView discountLabel;

    @NonNull
    public final TextView payLabel;

    @NonNull
    public final TextView noteLabel;

    @NonNull
    public final View lineOne;

    @NonNull
    public final View lineTwo;

    @NonNull
    public final View lineThree;

    /**
     * Abstract; the concrete binding subclass supplies the body, and the argument may be null.
     */
    public abstract void setViewModel(@Nullable PaymentViewModel paymentViewModel);
    /**
     * Arguments follow declaration order. Four image views, nine text views, two containers and
     * three lines share types, so a swapped argument compiles but fills the wrong field.
     */
    protected PaymentFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  EditText amountInput,
                                  AppCompatImageView cardIcon,
                                  AppCompatImageView walletIcon,
                                  AppCompatImageView bankIcon,
                                  AppCompatImageView closeIcon,
                                  TextView titleText,
                                  TextView subtitleText,
                                  LinearLayout cardsContainer,
                                  LinearLayout walletContainer,
                                  MaterialCardView summaryCard,
                                  ShimmerFrameLayout shimmerView,
                                  SearchToolbarBinding loader,
                                  TextView amountLabel,
                                  TextView feeLabel,
                                  TextView totalLabel,
                                  TextView taxLabel,
                                  TextView discountLabel,
                                  TextView payLabel,
                                  TextView noteLabel,
                                  View lineOne,
                                  View lineTwo,
                                  View lineThree) {
        // localFieldCount tells the base class how many observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInput = amountInput;
        this.cardIcon = cardIcon;
        this.walletIcon = walletIcon;
        this.bankIcon = bankIcon;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardsContainer = cardsContainer;
        this.walletContainer = walletContainer;
        this.summaryCard = summaryCard;
        this.shimmerView = shimmerView;
        this.loader = loader;
        this.amountLabel = amountLabel;
        this.feeLabel = feeLabel;
        this.totalLabel = totalLabel;
        this.taxLabel = taxLabel;
        this.discountLabel = discountLabel;
        this.payLabel = payLabel;
        this.noteLabel = noteLabel;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.lineThree = lineThree;
    }
}
