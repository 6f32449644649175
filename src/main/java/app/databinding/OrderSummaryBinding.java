package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding whose three members are bindings of included layouts, not plain views.
 */
public abstract class OrderSummaryBinding extends ViewDataBinding {
    @NonNull
    public final OrderDetailBinding8 header;    @NonNull
    public final CrossSellBinding2 footer;    @NonNull
    public final OrderDetailBinding9 emptyState;
/**
 * Bindable view model. setViewModel is abstract, so the subclass decides how a new or null model
 * is applied.
 */
@Bindable
protected com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel viewModel;
protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldcount, OrderDetailBinding8 header, CrossSellBinding2 footer, OrderDetailBinding9 emptyState) {
        super(_bindingComponent, _root, _localFieldcount);
        this.header = header;        this.footer = footer;        this.emptyState = emptyState;
    }
public abstract void setViewModel(@Nullable com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel viewModel);
}
