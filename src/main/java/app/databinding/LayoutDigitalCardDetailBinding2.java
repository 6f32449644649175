/*
 * Holds the four views of the digital card detail layout (progress bar and three texts) and the
 * PaymentViewModel an implementation binds. Views come in through the constructor; setViewModel is
 * left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

/** Abstract binding of layout_digital_card_detail: the chosen amount and the add-card button. */
public abstract class LayoutDigitalCardDetailBinding2 extends ViewDataBinding {
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView tvAddToCard;
    @NonNull public final TextView tvPaymentOptions;
    @NonNull public final TextView tvTotalAmount;
    /**
     * Written by the subclass's setViewModel and read during its binding pass.
     */
    @Bindable
    protected PaymentViewModel viewModel;

    protected LayoutDigitalCardDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar, TextView tvAddToCard, TextView tvPaymentOptions, TextView tvTotalAmount) {
        // _localFieldCount is the number of observed slots; the implementation reserves 1 for
        // cardAmount.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.tvAddToCard = tvAddToCard;
        this.tvPaymentOptions = tvPaymentOptions;
        this.tvTotalAmount = tvTotalAmount;
    }

    /**
     * Implementations must mark the binding dirty, or the new model is not applied.
     */
    public abstract void setViewModel(@Nullable PaymentViewModel viewModel);
}
