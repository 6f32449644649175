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

/**
 * Abstract binding for payment search. It uses the same PaymentViewModel type as
 * PaymentOptionsBinding2.
 */
public abstract class PaymentSearchBinding extends ViewDataBinding {

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final RecyclerView resultsList;

    /**
     * emptyState is the binding of an included InputTextErrorLayoutBinding layout. It is separate
     * from the emptyLayout container view declared above.
     */
    @NonNull
    public final InputTextErrorLayoutBinding emptyState;

    @NonNull
    public final TextView resultCount;

    @NonNull
    public final TextView hintText;

    @Bindable
    protected PaymentViewModel viewModel;

    /**
     * resultCount and hintText are both TextView. Swapping their arguments compiles but shows the
     * count where the hint should be.
     */
    protected PaymentSearchBinding(final Object _bindingComponent,
                                   final View _root,
                                   final int _localFieldCount,
                                   final EditText searchInput,
                                   final AppCompatImageView clearIcon,
                                   final ConstraintLayout emptyLayout,
                                   final RecyclerView resultsList,
                                   final InputTextErrorLayoutBinding emptyState,
                                   final TextView resultCount,
                                   final TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.emptyLayout = emptyLayout;
        this.resultsList = resultsList;
        this.emptyState = emptyState;
        this.resultCount = resultCount;
        this.hintText = hintText;
    }

    /**
     * The annotation allows null. The subclass decides what the layout shows then.
     */
    public abstract void setViewModel(@Nullable final PaymentViewModel viewModel);

}
