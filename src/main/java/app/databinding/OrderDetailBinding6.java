package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evnemex.app.order.presentation.viewModel.OrderViewModel;

/**
 * Order-details screen.
 */
public abstract class OrderDetailBinding6 extends ViewDataBinding {
    // Buttons layout
    @NonNull
    public final ConstraintLayout buttonsLayout;
    // Order details scroll
    @NonNull
    public final NestedScrollView orderDetailsScroll;
    // Heading
    @NonNull
    public final TextView heading;
    // Back button
    @NonNull
    public final AppCompatImageView backButton;
    // Share button
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final AppCompatImageView iconImage;
    // Order items list
    @NonNull
    public final RecyclerView orderItemsList;
    // Combined order items list
    @NonNull
    public final RecyclerView combinedOrderItems;
    // Combined combos list
    @NonNull
    public final RecyclerView combinedCombos;
    // Cooking instructions list
    @NonNull
    public final RecyclerView cookingInstructions;
    // Applied coupons container
    @NonNull
    public final ConstraintLayout appliedCouponsView;
    // Include banner
    @NonNull
    public final BaseLocationErrorBinding includeBanner;
    // Total coupons earned text
    @NonNull
    public final TextView totalCouponsEarned;
    @NonNull
    public final CoordinatorLayout orderDetailsRoot;
    @NonNull
    public final TextView orderNumber;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final View dateLabel;
    @NonNull
    public final View dividerView;
    @NonNull
    public final NestedScrollView orderDetailsRootLayout;
    @NonNull
    public final AppBarLayout bottomAppBar;
    @NonNull
    public final Toolbar toolbar;
    // Invoice download container
    @NonNull
    public final LoadingViewBinding invoiceContainer;
    /**
     * Included binding, like includeBanner, invoiceContainer and shimmerLayout. Each has its own
     * bindings and views.
     */
    @NonNull
    public final OrderDetailsLayoutBinding appBarContentLayout;
    @NonNull
    public final ShimmerScreenBinding shimmerLayout;
    // View model
    @Bindable
    protected OrderViewModel viewModel;

    /**
     * Binding constructor.
     */
    protected OrderDetailBinding6(Object component, View root, int fieldCount,
                                  AppBarLayout progressBarLayout, BaseLocationErrorBinding summary, LoadingViewBinding downloadBtn, ConstraintLayout actionButtons, NestedScrollView scroll, AppCompatImageView back, AppCompatImageView share, View dateLabel, OrderDetailsLayoutBinding summaryLayout, ShimmerScreenBinding shimmer, CoordinatorLayout layout, ConstraintLayout coupons, RecyclerView ordersList, RecyclerView orders, RecyclerView combos, RecyclerView instructions, NestedScrollView nestedScrollView, AppCompatImageView icon, View divider, Toolbar toolbar, TextView orderHeading, TextView couponsEarned, TextView orderId, TextView info) {
        // Views are assigned by position, and many parameter names differ from their fields.
        // progressBarLayout fills bottomAppBar, summary fills includeBanner, downloadBtn fills
        // invoiceContainer, layout fills orderDetailsRoot, nestedScrollView fills
        // orderDetailsRootLayout and summaryLayout fills appBarContentLayout. Callers must pass
        // the 24 views in parameter order.
        super(component, root, fieldCount);
        this.bottomAppBar = progressBarLayout;
        this.includeBanner = summary;
        this.invoiceContainer = downloadBtn;
        this.buttonsLayout = actionButtons;
        this.orderDetailsScroll = scroll;
        this.backButton = back;
        this.shareButton = share;
        this.dateLabel = dateLabel;
        this.appBarContentLayout = summaryLayout;
        this.shimmerLayout = shimmer;
        this.orderDetailsRoot = layout;
        this.appliedCouponsView = coupons;
        this.orderItemsList = ordersList;
        this.combinedOrderItems = orders;
        this.combinedCombos = combos;
        this.cookingInstructions = instructions;
        // Two NestedScrollView fields exist: scroll fills orderDetailsScroll and nestedScrollView
        // fills this one.
        this.orderDetailsRootLayout = nestedScrollView;
        this.iconImage = icon;
        this.dividerView = divider;
        this.toolbar = toolbar;
        this.heading = orderHeading;
        this.totalCouponsEarned = couponsEarned;
        this.orderNumber = orderId;
        this.infoText = info;
    }

    /**
     * Implemented by the concrete binding, which stores the model in viewModel and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable OrderViewModel newVm);
}
