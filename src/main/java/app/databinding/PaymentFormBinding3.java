/*
 * Abstract data binding for a payment form bound to a PaymentViewModel. A card view, a
 * RecyclerView, a shimmer layout, seven text views and four EditText inputs are public final
 * fields. Four further fields hold nested bindings of included layouts: one SearchToolbarBinding
 * and three InputTextErrorLayoutBinding instances. A concrete subclass maps the views, passes them
 * to the constructor and implements setViewModel.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public abstract class PaymentFormBinding3 extends ViewDataBinding {

    // region Fields

    @Bindable
    protected PaymentViewModel viewModel;

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds a nested SearchToolbarBinding rather than a view; its views are reached through that
     * binding.
     */
    @NonNull
    public final SearchToolbarBinding progressIndicator;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * The binding attaches no listeners or expressions to these inputs, so their text is read and
     * handled by whichever code holds the binding.
     */
    @NonNull
    public final EditText cardNumberEdit;
    @NonNull
    public final EditText expiryEdit;
    @NonNull
    public final EditText cvvEdit;
    @NonNull
    public final EditText nameEdit;

    /**
     * Three fields share the InputTextErrorLayoutBinding type, so each included layout has its own
     * instance and must be passed in its own position.
     */
    @NonNull
    public final InputTextErrorLayoutBinding cardTypeSelector;
    @NonNull
    public final InputTextErrorLayoutBinding includedSection;
    @NonNull
    public final InputTextErrorLayoutBinding includedFooter;

    // endregion

    // region Constructor

    protected PaymentFormBinding3(final Object bindingComponent, final View root, final int localFieldCount, final ShimmerFrameLayout shimmerLayout, final EditText cardNumberEdit, final EditText expiryEdit, final EditText cvvEdit, final EditText nameEdit, final MaterialCardView cardView, final View divider, final RecyclerView recyclerView, final TextView titleText, final SearchToolbarBinding progressIndicator, final InputTextErrorLayoutBinding cardTypeSelector, final TextView errorText, final InputTextErrorLayoutBinding includedSection, final TextView labelText, final TextView hintText, final TextView amountText, final TextView totalText, final InputTextErrorLayoutBinding includedFooter, final TextView footerText) {
        // The arguments after localFieldCount are positional and don't follow field order. The
        // shimmer and the four inputs come first, and the nested bindings are mixed in between the
        // text views.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.errorText = errorText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.amountText = amountText;
        this.totalText = totalText;
        this.footerText = footerText;
        this.shimmerLayout = shimmerLayout;
        this.cardNumberEdit = cardNumberEdit;
        this.expiryEdit = expiryEdit;
        this.cvvEdit = cvvEdit;
        this.nameEdit = nameEdit;
        this.cardTypeSelector = cardTypeSelector;
        this.includedSection = includedSection;
        this.includedFooter = includedFooter;
    }

    // endregion

    // region Setter

    public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

    // endregion
}
