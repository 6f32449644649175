/*
 * Abstract data-binding base for an order summary row holding a divider plus title, subtitle,
 * price and view-cart text. Subclasses supply the views through the constructor and implement
 * setOrderViewModel, while the getter returns the stored CartSnackBarViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.order.presentation.viewModel.CartSnackBarViewModel;

public abstract class OrderSummaryBinding3 extends ViewDataBinding {


    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView tvViewCart;


    /**
     * Nothing in this class assigns it; it stays null until a subclass stores a value, and
     * getOrderViewModel returns it as is.
     */
    @Bindable
    protected CartSnackBarViewModel orderViewModel;


    protected OrderSummaryBinding3(Object object, View root, int localFieldCount
            , View dividerView
            , TextView titleText
            , TextView subtitleText
            , TextView priceText
            , TextView tvViewCart
    ) {
        super(object, root, localFieldCount);
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.tvViewCart = tvViewCart;
    }


    public abstract void setOrderViewModel(@Nullable CartSnackBarViewModel orderViewModel);

    @Nullable
    public CartSnackBarViewModel getOrderViewModel() {
        return orderViewModel;
    }


}
