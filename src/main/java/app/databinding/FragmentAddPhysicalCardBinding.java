/*
 * Declares the add-physical-card screen's views and a bindable PaymentViewModel for
 * FragmentAddPhysicalCardBindingImpl. That subclass passes the views into the constructor. Its
 * setViewModel stores the model, links the three inputs to it and requests a rebind, after which
 * getViewModel returns the stored model.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base binding of fragment_add_physical_card: the card number, security code and reload amount
 * inputs with their error texts, the amount chips, the toolbar and the continue button.
 */
public abstract class FragmentAddPhysicalCardBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAmount;
    @NonNull
    public final EditText etCardNumber;
    @NonNull
    public final EditText etSecurityCode;
    /**
     * The three InputTextErrorLayoutBinding fields are bindings of included layouts. The subclass
     * shows or hides each one's tvError from a model visibility value: includedSection from the
     * card number error visibility, includedFooter from the amount error visibility, and
     * tvAmountErrorView from the amount error text visibility.
     */
    @NonNull
    public final InputTextErrorLayoutBinding includedFooter;
    @NonNull
    public final InputTextErrorLayoutBinding includedSection;
    /**
     * A nested binding that the subclass builds through SearchToolbarBinding.bind on its root
     * view.
     */
    @NonNull
    public final SearchToolbarBinding progressIndicator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final InputTextErrorLayoutBinding tvAmountErrorView;
    @NonNull
    public final TextView tvContinue;

    @Bindable
    protected PaymentViewModel viewModel;

    protected FragmentAddPhysicalCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etAmount, EditText etCardNumber, EditText etSecurityCode,
            InputTextErrorLayoutBinding includedFooter, InputTextErrorLayoutBinding includedSection,
            SearchToolbarBinding progressIndicator, RecyclerView recyclerView,
            ShimmerFrameLayout shimmerLayout, InputTextErrorLayoutBinding tvAmountErrorView, TextView tvContinue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAmount = etAmount;
        this.etCardNumber = etCardNumber;
        this.etSecurityCode = etSecurityCode;
        this.includedFooter = includedFooter;
        this.includedSection = includedSection;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.tvAmountErrorView = tvAmountErrorView;
        this.tvContinue = tvContinue;
    }

    public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

    /**
     * Returns null until setViewModel runs, and again after setViewModel(null).
     */
    @Nullable
    public PaymentViewModel getViewModel() {
        return viewModel;
    }
}
