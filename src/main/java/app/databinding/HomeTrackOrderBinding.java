/*
 * Holds the sixteen views and included bindings of a tracking screen plus two bindable view
 * models. The constructor stores each argument in one final field by position, and a subclass must
 * implement the two abstract setters. Nothing here reads or updates a view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.evnemex.app.home.presentation.viewmodel.SetPinViewModel;
import com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel;

public abstract class HomeTrackOrderBinding extends ViewDataBinding {

    /**
     * Both view models start null; the constructor sets neither.
     */
    @Bindable
    protected SetPinViewModel homeViewModel;
    @Bindable
    protected TrackOrderViewModel trackOrderViewModel;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * This holds an included layout's binding rather than a View, as do tabsBar, headerView and
     * bottomBar.
     */
    @NonNull
    public final BaseLocationErrorBinding toolbar;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final KnowMoreBinding tabsBar;
    @NonNull
    public final AppCompatImageView iconLeft;
    @NonNull
    public final AppCompatImageView iconCenter;
    @NonNull
    public final AppCompatImageView iconRight;
    @NonNull
    public final LayoutRateOrderDashboardBinding headerView;
    @NonNull
    public final ConstraintLayout emptyStateLayout;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RewardStatusBinding bottomBar;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Types repeat: three AppCompatImageViews, two RecyclerViews, two ConstraintLayouts and two
     * TextViews, so swapping same-typed arguments compiles and quietly fills the wrong fields; for
     * example recyclerView fills itemsList while recyclerView2 fills secondaryList.
     */
    protected HomeTrackOrderBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, BaseLocationErrorBinding orderSummaryBinding, RecyclerView recyclerView, KnowMoreBinding knowMoreBinding, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LayoutRateOrderDashboardBinding layoutRateOrderDashboardBinding, ConstraintLayout constraintLayout2, ViewPager2 viewPager2, SwipeRefreshLayout swipeRefreshLayout, RewardStatusBinding rewardStatusBinding, RecyclerView recyclerView2, View view2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        // The orderSummaryBinding parameter is stored as toolbar.
        this.toolbar = orderSummaryBinding;
        this.itemsList = recyclerView;
        this.tabsBar = knowMoreBinding;
        // The icons map in order: appCompatImageView to iconLeft, appCompatImageView2 to
        // iconCenter, appCompatImageView3 to iconRight.
        this.iconLeft = appCompatImageView;
        this.iconCenter = appCompatImageView2;
        this.iconRight = appCompatImageView3;
        this.headerView = layoutRateOrderDashboardBinding;
        this.emptyStateLayout = constraintLayout2;
        this.pager = viewPager2;
        this.refreshLayout = swipeRefreshLayout;
        this.bottomBar = rewardStatusBinding;
        this.secondaryList = recyclerView2;
        // view2 is the second View argument; the first, view, goes to super as the root.
        this.divider = view2;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    public abstract void setTrackOrderViewModel(@Nullable TrackOrderViewModel viewModel);

    /**
     * Set separately from trackOrderViewModel; neither setter depends on the other here.
     */
    public abstract void setHomeViewModel(@Nullable SetPinViewModel viewModel);
}
