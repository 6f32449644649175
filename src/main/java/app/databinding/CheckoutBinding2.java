/*
 * Declares the views and included-layout bindings of a checkout screen, plus a bindable
 * PaymentViewModel. setViewModel is left to a subclass, which also decides how the model is shown.
 * The constructor only stores what it is given. getViewModel returns the viewModel field, which
 * stays null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

/**
 * Abstract base for a checkout layout. emptyStateLayout, the three option fields and progressView are
 * bindings of included layouts, not plain views.
 */
public abstract class CheckoutBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout cardsContainer;

    @NonNull
    public final BaseLocationErrorBinding emptyStateLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final CardItemBinding2 optionFirst;

    @NonNull
    public final CardItemBinding2 optionSecond;

    @NonNull
    public final CardItemBinding2 optionThird;

    @NonNull
    public final TextView tvPlaceOrder;

    @Bindable
    protected PaymentViewModel viewModel;

    @NonNull
    public final SearchToolbarBinding progressView;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots a subclass may register.
     * optionFirst, optionSecond and optionThird share one type, so their argument order alone
     * decides which field gets which included layout. No argument is checked for null.
     */
    protected CheckoutBinding2(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, ConstraintLayout cardsContainer, BaseLocationErrorBinding emptyStateLayout, View divider, CardItemBinding2 optionFirst, CardItemBinding2 optionSecond, CardItemBinding2 optionThird, TextView tvPlaceOrder, SearchToolbarBinding progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.cardsContainer = cardsContainer;
        this.emptyStateLayout = emptyStateLayout;
        this.divider = divider;
        this.optionFirst = optionFirst;
        this.optionSecond = optionSecond;
        this.optionThird = optionThird;
        this.tvPlaceOrder = tvPlaceOrder;
        this.progressView = progressView;
    }

    public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

    @Nullable
    public PaymentViewModel getViewModel() {
        return viewModel;
    }
}
