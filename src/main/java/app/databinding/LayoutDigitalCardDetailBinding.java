/*
 * Declares the amount-sheet views that an implementation supplies through the constructor, plus
 * the PaymentViewModel variable it binds. Subclasses pass their mapped views up once; setViewModel
 * is the one abstract entry point for supplying the model.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

/** Abstract binding of layout_digital_card_detail_bottom_view: the amount sheet of the digital card screen. */
public abstract class LayoutDigitalCardDetailBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout bottomSheetRoot;
    @NonNull public final EditText etAmount;
    /**
     * An included layout's binding rather than a view; its root view is reached through getRoot.
     */
    @NonNull public final InputTextErrorLayoutBinding layoutError;
    @NonNull public final RecyclerView rvAmounts;
    @NonNull public final ConstraintLayout sheetHeader;
    @NonNull public final TextView tvSheetTitle;
    @NonNull public final View viewExpandedIndicator;
    /**
     * Protected so the implementation can read it in executeBindings; it is set through
     * setViewModel, which in the implementation also marks the binding dirty.
     */
    @Bindable
    protected PaymentViewModel viewModel;

    protected LayoutDigitalCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout bottomSheetRoot, EditText etAmount, InputTextErrorLayoutBinding layoutError, RecyclerView rvAmounts,
            ConstraintLayout sheetHeader, TextView tvSheetTitle, View viewExpandedIndicator) {
        // _localFieldCount is how many observable slots the implementation reserves; the
        // implementation passes 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetRoot = bottomSheetRoot;
        this.etAmount = etAmount;
        this.layoutError = layoutError;
        this.rvAmounts = rvAmounts;
        this.sheetHeader = sheetHeader;
        this.tvSheetTitle = tvSheetTitle;
        this.viewExpandedIndicator = viewExpandedIndicator;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable PaymentViewModel viewModel);
}
