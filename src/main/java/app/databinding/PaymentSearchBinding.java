/*
 * Holds final references to the views of a payment search layout, including the binding of an
 * included error layout, and a bindable PaymentViewModel. A subclass passes the views to the
 * constructor and implements setViewModel. getViewModel returns whatever model has been stored.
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

import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public abstract class PaymentSearchBinding extends ViewDataBinding {

    /**
     * etAmount is the only EditText here, so it is the single text input this binding exposes.
     */
    @NonNull
    public final EditText etAmount;

    @NonNull
    public final AppCompatImageView ivInfoIcon;

    /**
     * emptyLayout is a ConstraintLayout and resultsList is a RecyclerView. Their declared types
     * differ, so neither can be passed in the other's constructor slot.
     */
    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final RecyclerView resultsList;

    /**
     * tvAmountErrorView is the binding of an included InputTextErrorLayoutBinding layout. It is separate
     * from the emptyLayout container view declared above.
     */
    @NonNull
    public final InputTextErrorLayoutBinding tvAmountErrorView;

    @NonNull
    public final TextView tvAmountLabel;

    @NonNull
    public final TextView tvInfoText;

    @Bindable
    protected PaymentViewModel viewModel;

    /**
     * tvAmountLabel and tvInfoText are both TextView. Swapping their arguments compiles but shows the
     * count where the hint should be.
     */
    protected PaymentSearchBinding(final Object _bindingComponent,
                                   final View _root,
                                   final int _localFieldCount,
                                   final EditText etAmount,
                                   final AppCompatImageView ivInfoIcon,
                                   final ConstraintLayout emptyLayout,
                                   final RecyclerView resultsList,
                                   final InputTextErrorLayoutBinding tvAmountErrorView,
                                   final TextView tvAmountLabel,
                                   final TextView tvInfoText) {
        // ViewDataBinding is set up before any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.etAmount = etAmount;
        this.ivInfoIcon = ivInfoIcon;
        this.emptyLayout = emptyLayout;
        this.resultsList = resultsList;
        this.tvAmountErrorView = tvAmountErrorView;
        this.tvAmountLabel = tvAmountLabel;
        this.tvInfoText = tvInfoText;
    }

    public abstract void setViewModel(@Nullable final PaymentViewModel viewModel);

    /**
     * Returns the stored reference, which is null before any assignment.
     */
    @Nullable
    public PaymentViewModel getViewModel() {
        return viewModel;
    }

}
