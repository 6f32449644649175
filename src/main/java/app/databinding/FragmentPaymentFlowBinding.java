package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of fragment_payment_flow, the screen held while the payment gateway runs: two included
 * loaders, loaderView (shown until the gateway hides it) and progressView (the event commit).
 */
public abstract class FragmentPaymentFlowBinding extends ViewDataBinding {
    @NonNull
    public final CircularProgressLayoutBindingImpl loaderView;

    @NonNull
    public final CircularProgressLayoutBindingImpl progressView;

    protected FragmentPaymentFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircularProgressLayoutBindingImpl loaderView, CircularProgressLayoutBindingImpl progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loaderView = loaderView;
        this.progressView = progressView;
    }
}
