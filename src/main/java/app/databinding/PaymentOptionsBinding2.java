/*
 * Holds final references to the views and two included-layout bindings of a payment options
 * layout, plus a bindable PaymentViewModel. A subclass sets the model through setViewModel, and
 * any caller can read it back through getViewModel. The constructor only stores the references,
 * and nothing here changes the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public abstract class PaymentOptionsBinding2 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final PaymentToolbarBinding collapsingToolbar;

    /**
     * collapsingToolbar and summary are bindings of included layouts, not views. Reach their child views
     * through the fields of those bindings.
     */
    @NonNull
    public final BaseLocationErrorBinding summary;

    /**
     * optionsList and savedList are both RecyclerView and sit next to each other in the
     * constructor, so swapping them compiles and gives each list's slot the other view.
     */
    @NonNull
    public final RecyclerView optionsList;

    @NonNull
    public final RecyclerView savedList;

    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected PaymentViewModel viewModel;

    protected PaymentOptionsBinding2(final Object _bindingComponent,
                                     final View _root,
                                     final int _localFieldCount,
                                     final AppBarLayout appBar,
                                     final PaymentToolbarBinding collapsingToolbar,
                                     final BaseLocationErrorBinding summary,
                                     final RecyclerView optionsList,
                                     final RecyclerView savedList,
                                     final ShimmerFrameLayout loadingShimmer,
                                     final TextView titleText) {
        // ViewDataBinding receives the component, root and local field count before any field is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.summary = summary;
        this.optionsList = optionsList;
        this.savedList = savedList;
        this.loadingShimmer = loadingShimmer;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable final PaymentViewModel viewModel);

    /**
     * Returns the field as it is, so the result is null until a model has been assigned, and
     * callers must check for that.
     */
    @Nullable
    public PaymentViewModel getViewModel() {
        return viewModel;
    }

}
