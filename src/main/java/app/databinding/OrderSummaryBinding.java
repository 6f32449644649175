/*
 * Abstract binding base that combines three child binding objects (a collapsed view, an expanded
 * view and a footer) with a bindable ProductDetailViewModel that subclasses set through
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OrderSummaryBinding extends ViewDataBinding {
    @NonNull
    public final OrderDetailBinding8 collapsedView;    @NonNull
    public final CrossSellBinding2 footer;    @NonNull
    public final OrderDetailBinding9 expandedView;
/**
 * Left null by the constructor. A subclass assigns it, for example in setViewModel, which also
 * accepts null.
 */
@Bindable
protected com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel viewModel;
protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldcount, OrderDetailBinding8 collapsedView, CrossSellBinding2 footer, OrderDetailBinding9 expandedView) {
        super(_bindingComponent, _root, _localFieldcount);
        this.collapsedView = collapsedView;        this.footer = footer;        this.expandedView = expandedView;
    }
public abstract void setViewModel(@Nullable com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel viewModel);
}
