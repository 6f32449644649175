/*
 * Abstract base for an order-history layout. It keeps two ConstraintLayouts, two RecyclerViews and
 * a SwipeRefreshLayout, plus four parts held as other binding objects (headerView, emptyLayout,
 * shimmerLayout and toolbar). It also has a bindable OrderHistoryViewModel that subclasses set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnemex.app.profile.presentation.viewModel.OrderHistoryViewModel;

public abstract class ProfileFragmentBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout profileContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RewardsBinding2 headerView;

    @NonNull
    public final OrderSummaryBinding5 emptyLayout;

    @NonNull
    public final LinearRootBinding shimmerLayout;

    @NonNull
    public final RecyclerView rVwOrders;

    @NonNull
    public final RecyclerView rVwTabs;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final SearchToolbarBinding toolbar;

    /**
     * It is assigned through a subclass's setViewModel; this class declares no getter for it.
     */
    @Bindable
    protected OrderHistoryViewModel viewModel;


    /**
     * Parameter names differ from the fields they fill: footerView becomes emptyLayout, menuHeader
     * becomes shimmerLayout, menuList rVwOrders, settingsList rVwTabs, refreshLayout swipeRefresh
     * and bottomSheet toolbar, so match arguments by position, not by name.
     */
    protected ProfileFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout profileContainer, ConstraintLayout contentLayout,
        RewardsBinding2 headerView, OrderSummaryBinding5 footerView, LinearRootBinding menuHeader,
        RecyclerView menuList, RecyclerView settingsList, SwipeRefreshLayout refreshLayout,
        SearchToolbarBinding bottomSheet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileContainer = profileContainer;
        this.contentLayout = contentLayout;
        this.headerView = headerView;
        this.emptyLayout = footerView;
        this.shimmerLayout = menuHeader;
        this.rVwOrders = menuList;
        this.rVwTabs = settingsList;
        this.swipeRefresh = refreshLayout;
        this.toolbar = bottomSheet;
    }

    public abstract void setViewModel(@Nullable OrderHistoryViewModel viewModel);

}
