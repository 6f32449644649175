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
import com.evnemex.app.order.presentation.viewModel.CartViewModel;

/**
 * Menu screen (fragment_menu).
 */
public abstract class OrderDetailBinding6 extends ViewDataBinding {
    // Buttons layout
    @NonNull
    public final ConstraintLayout buttonsLayout;
    // Order details scroll
    @NonNull
    public final NestedScrollView scrollView;
    // Heading
    @NonNull
    public final TextView titleText;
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
    public final RecyclerView extrasList;
    // Applied coupons container
    @NonNull
    public final ConstraintLayout bottomLayout;
    // Include banner
    @NonNull
    public final OrderDetailBinding4 headerLayout;
    // Total coupons earned text
    @NonNull
    public final TextView orderIdText;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final View dateLabel;
    @NonNull
    public final View dividerView;
    @NonNull
    public final NestedScrollView orderDetailsRootLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;
    // Invoice download container
    @NonNull
    public final BaseLocationErrorBinding includedBanner;
    /**
     * Included binding, like headerLayout, includedBanner and includedFooter. Each has its own
     * bindings and views.
     */
    @NonNull
    public final ScrollableDetailsBinding includedPayment;
    @NonNull
    public final ShimmerScreenBinding includedFooter;
    // View model
    @Bindable
    protected CartViewModel orderViewModel;

    /**
     * Binding constructor.
     */
    protected OrderDetailBinding6(Object component, View root, int fieldCount,
                                  AppBarLayout progressBarLayout, OrderDetailBinding4 summary, BaseLocationErrorBinding downloadBtn, ConstraintLayout actionButtons, NestedScrollView scroll, AppCompatImageView back, AppCompatImageView share, View dateLabel, ScrollableDetailsBinding summaryLayout, ShimmerScreenBinding shimmer, CoordinatorLayout layout, ConstraintLayout coupons, RecyclerView ordersList, RecyclerView orders, RecyclerView combos, RecyclerView instructions, NestedScrollView nestedScrollView, AppCompatImageView icon, View divider, Toolbar toolbar, TextView orderHeading, TextView couponsEarned, TextView orderId, TextView info) {
        // Views are assigned by position, and many parameter names differ from their fields.
        // progressBarLayout fills appBar, summary fills headerLayout, downloadBtn fills
        // includedBanner, layout fills coordinatorLayout, nestedScrollView fills
        // orderDetailsRootLayout and summaryLayout fills includedPayment. Callers must pass
        // the 24 views in parameter order.
        super(component, root, fieldCount);
        this.appBar = progressBarLayout;
        this.headerLayout = summary;
        this.includedBanner = downloadBtn;
        this.buttonsLayout = actionButtons;
        this.scrollView = scroll;
        this.backButton = back;
        this.shareButton = share;
        this.dateLabel = dateLabel;
        this.includedPayment = summaryLayout;
        this.includedFooter = shimmer;
        this.coordinatorLayout = layout;
        this.bottomLayout = coupons;
        this.orderItemsList = ordersList;
        this.combinedOrderItems = orders;
        this.combinedCombos = combos;
        this.extrasList = instructions;
        // Two NestedScrollView fields exist: scroll fills scrollView and nestedScrollView
        // fills this one.
        this.orderDetailsRootLayout = nestedScrollView;
        this.iconImage = icon;
        this.dividerView = divider;
        this.toolbar = toolbar;
        this.titleText = orderHeading;
        this.orderIdText = couponsEarned;
        this.dateText = orderId;
        this.infoText = info;
    }

    /**
     * Implemented by the concrete binding, which stores the model in orderViewModel and schedules a
     * rebind.
     */
    public abstract void setOrderViewModel(@Nullable CartViewModel newVm);
}
