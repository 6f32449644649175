/*
 * Exposes a payment list screen's views: a RecyclerView inside a SwipeRefreshLayout, plus two
 * nested bindings used for the shimmer area and the toolbar. It also holds a PaymentViewModel for
 * the subclass. The protected constructor initialises ViewDataBinding and then stores each view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public abstract class PaymentRefreshBinding extends ViewDataBinding {
    /**
     * Despite its name, this field is a nested ToolbarBinding, so its views are reached through
     * that binding's fields.
     */
    @NonNull
    public final ToolbarBinding layoutShimmer;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A SwipeRefreshLayout; the refresh listener and the refreshing state are not set here, so
     * callers must wire them.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final SearchToolbarBinding toolbar;
    @Bindable
    protected PaymentViewModel viewModel;

    protected PaymentRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ToolbarBinding layoutShimmer, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
                                    SearchToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutShimmer = layoutShimmer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * Accepts null; the subclass decides what happens to the views when no view model is set.
     */
    public abstract void setViewModel(@Nullable PaymentViewModel paymentViewModel);

}
