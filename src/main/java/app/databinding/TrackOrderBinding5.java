package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.core.utils.AppMapView;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;
import com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel;

/**
 * Holder for the order tracking screen. It mixes plain views, nested bindings of included layouts
 * and a bindable view model. Field declaration order differs from constructor parameter order, so
 * use parameter names, not field positions, when matching arguments.
 */
public abstract class TrackOrderBinding5 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout trackingContainer;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout stepsLayout;

    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final ShapeableImageView driverImage;

    @NonNull
    public final AppCompatImageView callIcon;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final AppCompatImageView helpIcon;

    /**
     * This is a RewardsBinding2, while orderSummaryInfo below is an BaseLocationErrorBinding. Despite
     * the similar names they are different types.
     */
    @NonNull
    public final RewardsBinding2 orderSummary;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final TextView etaText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView orderIdText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView driverName;

    @NonNull
    public final TextView driverPhone;

    @NonNull
    public final TextView vehicleText;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final LottieAnimationView successAnimation;

    @NonNull
    public final LottieAnimationView errorAnimation;

    @NonNull
    public final MaterialCardView statusCard;

    @NonNull
    public final MaterialCardView detailCard;

    /**
     * Stays null until setViewModel is called.
     */
    @Bindable
    protected TrackOrderViewModel viewModel;

    /**
     * itemCard, shimmerList, orderSummaryInfo, cardLayout, shimmerBase and shimmerRow are nested
     * binding objects, not views. Reach their children through their own fields.
     */
    @NonNull
    public final CardItemBinding itemCard;

    @NonNull
    public final ShimmerListBinding5 shimmerList;

    @NonNull
    public final BaseLocationErrorBinding orderSummaryInfo;

    @NonNull
    public final CardLayoutBinding2 cardLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ShimmerBaseBinding shimmerBase;

    @NonNull
    public final AppMapView mapView;

    /**
     * A constraint-layout Group applies visibility and elevation changes to every view it
     * references. Toggling it affects views that are declared elsewhere in the layout.
     */
    @NonNull
    public final Group trackGroup;

    /**
     * These three bars are separate fields. Nothing here ties them to a count or an order of
     * steps.
     */
    @NonNull
    public final ProgressBar progressBarOne;

    @NonNull
    public final ProgressBar progressBarTwo;

    @NonNull
    public final ProgressBar progressBarThree;

    @NonNull
    public final ConstraintLayout bottomBarLayout;

    @NonNull
    public final RecyclerView orderItemsList;

    @NonNull
    public final TextView itemCountText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView taxText;

    @NonNull
    public final TextView deliveryText;

    @NonNull
    public final TextView paymentText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final ShimmerRowBinding shimmerRow;

    @NonNull
    public final ConstraintLayout etaLayout;

    @NonNull
    public final TextView headingText;

    @NonNull
    public final TextView subheadingText;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final View separatorA;

    @NonNull
    public final View separatorB;

    @NonNull
    public final View separatorC;

    @NonNull
    public final UnderlinePageIndicator pageIndicator;

    @NonNull
    public final ViewPager2 viewPager;


    /**
     * The parameter order is fixed and differs from the field order. pageIndicator comes first and
     * viewPager last, with the views grouped by type in between. There are twenty-five TextView
     * parameters in a row, so one misplaced argument still compiles and only shows as wrong text
     * on screen.
     */
    protected TrackOrderBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , UnderlinePageIndicator pageIndicator, MaterialCardView statusCard,
        ConstraintLayout trackingContainer, MaterialCardView detailCard, ConstraintLayout headerLayout,
        ConstraintLayout stepsLayout, ConstraintLayout progressLayout, ConstraintLayout footerLayout,
        ConstraintLayout etaLayout, AppCompatImageView statusIcon, ShapeableImageView driverImage,
        AppCompatImageView callIcon, AppCompatImageView shareIcon, AppCompatImageView helpIcon,
        RewardsBinding2 orderSummary, AppCompatImageView closeIcon, LottieAnimationView loadingAnimation,
        LottieAnimationView successAnimation, LottieAnimationView errorAnimation,
        CardItemBinding itemCard, ShimmerListBinding5 shimmerList, BaseLocationErrorBinding orderSummaryInfo,
        CardLayoutBinding2 cardLayout, ShimmerBaseBinding shimmerBase, AppMapView mapView,
        Group trackGroup, ProgressBar progressBarOne, ProgressBar progressBarTwo,
        ProgressBar progressBarThree, ConstraintLayout bottomBarLayout, RecyclerView orderItemsList,
        ShimmerRowBinding shimmerRow, SwipeRefreshLayout swipeRefresh, NestedScrollView scrollView,
        AppCompatImageView backButton, ShimmerFrameLayout shimmerLayout, TextView etaText,
        TextView statusText, TextView orderIdText, TextView dateText, TextView timeText,
        TextView addressText, TextView driverName, TextView driverPhone, TextView vehicleText,
        TextView priceText, TextView itemCountText, TextView totalText, TextView discountText,
        TextView taxText, TextView deliveryText, TextView paymentText, TextView noteText,
        TextView headingText, TextView subheadingText, TextView labelText, TextView valueText,
        TextView footerText, TextView actionText, TextView messageText,
        View separatorA, View separatorB, View separatorC, ViewPager2 viewPager) {
        // Must run before any field assignment. The base constructor therefore sees none of these
        // fields set.
        super(_bindingComponent, _root, _localFieldCount);
        this.trackingContainer = trackingContainer;
        this.headerLayout = headerLayout;
        this.stepsLayout = stepsLayout;
        this.progressLayout = progressLayout;
        this.footerLayout = footerLayout;
        this.statusIcon = statusIcon;
        this.driverImage = driverImage;
        this.callIcon = callIcon;
        this.shareIcon = shareIcon;
        this.helpIcon = helpIcon;
        this.orderSummary = orderSummary;
        this.closeIcon = closeIcon;
        this.etaText = etaText;
        this.statusText = statusText;
        this.orderIdText = orderIdText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.addressText = addressText;
        this.driverName = driverName;
        this.driverPhone = driverPhone;
        this.vehicleText = vehicleText;
        this.loadingAnimation = loadingAnimation;
        this.successAnimation = successAnimation;
        this.errorAnimation = errorAnimation;
        this.statusCard = statusCard;
        this.detailCard = detailCard;
        this.itemCard = itemCard;
        this.shimmerList = shimmerList;
        this.orderSummaryInfo = orderSummaryInfo;
        this.cardLayout = cardLayout;
        this.priceText = priceText;
        this.shimmerBase = shimmerBase;
        this.mapView = mapView;
        this.trackGroup = trackGroup;
        this.progressBarOne = progressBarOne;
        this.progressBarTwo = progressBarTwo;
        this.progressBarThree = progressBarThree;
        this.bottomBarLayout = bottomBarLayout;
        this.orderItemsList = orderItemsList;
        this.itemCountText = itemCountText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.taxText = taxText;
        this.deliveryText = deliveryText;
        this.paymentText = paymentText;
        this.noteText = noteText;
        this.shimmerRow = shimmerRow;
        this.etaLayout = etaLayout;
        this.headingText = headingText;
        this.subheadingText = subheadingText;
        this.swipeRefresh = swipeRefresh;
        this.scrollView = scrollView;
        this.backButton = backButton;
        this.shimmerLayout = shimmerLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.actionText = actionText;
        this.messageText = messageText;
        this.separatorA = separatorA;
        this.separatorB = separatorB;
        this.separatorC = separatorC;
        // pageIndicator is the first parameter but is assigned next to last. The assignment order
        // has no effect because each field is written exactly once.
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable TrackOrderViewModel viewModel);

}
