/*
 * Exposes the views of a payment screen, including two nested bindings for the header and footer
 * bars, and holds the PaymentViewModel that layout expressions read. The viewModel field is
 * protected and @Bindable. setViewModel is abstract, so storing the model and starting a rebind is
 * left to the concrete binding, while getViewModel returns whatever the field holds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public abstract class PaymentBinding3 extends ViewDataBinding {
    /**
     * Nested bindings such as this one and footerBar arrive already built, and nothing in this
     * class invalidates or executes them.
     */
    @NonNull
    public final CardItemBinding4 headerBar;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView iconSecondary;

    @NonNull
    public final ConstraintLayout layoutAddress;

    @NonNull
    public final ConstraintLayout layoutFooter;

    @NonNull
    public final RewardsBinding2 footerBar;

    @NonNull
    public final ConstraintLayout clNavigateOtherCard;

    @NonNull
    public final ConstraintLayout layoutPayment;

    @NonNull
    public final ConstraintLayout layoutSummary;

    @NonNull
    public final ConstraintLayout layoutTotals;

    @NonNull
    public final RecyclerView recyclerMethods;

    @NonNull
    public final RecyclerView rVwStarbuckCards;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View dividerView;

    @Bindable
    protected PaymentViewModel viewModel;

    /**
     * Many arguments share the ConstraintLayout, RecyclerView or TextView types and are matched by
     * position, so callers must keep this parameter order, which differs from the field order of
     * the declarations above.
     */
    protected PaymentBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layoutSummary, ConstraintLayout layoutAddress,
            ConstraintLayout layoutPayment, ConstraintLayout layoutTotals,
            CardItemBinding4 headerBar, ImageView imgBack, RewardsBinding2 footerBar,
            ImageView iconSecondary, ConstraintLayout clNavigateOtherCard, RecyclerView rVwStarbuckCards,
            RecyclerView recyclerMethods, ConstraintLayout layoutFooter, TextView titleText,
            TextView subtitleText, TextView amountText, TextView noteText, TextView actionText,
            View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSummary = layoutSummary;
        this.layoutAddress = layoutAddress;
        this.layoutPayment = layoutPayment;
        this.layoutTotals = layoutTotals;
        this.headerBar = headerBar;
        this.imgBack = imgBack;
        this.footerBar = footerBar;
        this.iconSecondary = iconSecondary;
        this.clNavigateOtherCard = clNavigateOtherCard;
        this.rVwStarbuckCards = rVwStarbuckCards;
        this.recyclerMethods = recyclerMethods;
        this.layoutFooter = layoutFooter;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.noteText = noteText;
        this.actionText = actionText;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(@Nullable PaymentViewModel paymentViewModel);

    @Nullable
    public PaymentViewModel getViewModel() {
        // Returns null until a subclass assigns the field, for example before setViewModel is
        // first called.
        return viewModel;
    }
}
