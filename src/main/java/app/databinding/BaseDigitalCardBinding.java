/*
 * Wraps a single nested PaymentBinding2 and holds a nullable PaymentViewModel for a payment
 * layout. The subclass implements setViewModel, and getViewModel reads back the protected field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public abstract class BaseDigitalCardBinding extends ViewDataBinding {
    @NonNull
    public final PaymentBinding2 layoutSearch;
    @Bindable
    protected PaymentViewModel viewModel;

    protected BaseDigitalCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     PaymentBinding2 layoutSearch) {
        // Initialises ViewDataBinding before storing the nested binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSearch = layoutSearch;
    }

    public abstract void setViewModel(@Nullable PaymentViewModel paymentViewModel);

    /**
     * Returns the protected field as it stands, which is null until a subclass assigns it.
     */
    @Nullable
    public PaymentViewModel getViewModel() {
        return viewModel;
    }

}
