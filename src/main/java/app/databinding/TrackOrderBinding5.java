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
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout clOrderDetail;

    @NonNull
    public final ConstraintLayout stepsLayout;

    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    public final ConstraintLayout clShareBtn;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final ShapeableImageView imgDeliveryBoy;

    @NonNull
    public final AppCompatImageView imgDeliveryBoyCall;

    @NonNull
    public final AppCompatImageView imgVwItem;

    @NonNull
    public final AppCompatImageView imgVwShare;

    /**
     * This is a RewardsBinding2, while orderSummaryInfo below is an BaseLocationErrorBinding. Despite
     * the similar names they are different types.
     */
    @NonNull
    public final RewardsBinding2 orderSummary;

    @NonNull
    public final AppCompatImageView ivProductImg;

    @NonNull
    public final TextView tvDYOrderETA;

    @NonNull
    public final TextView tvDYOrderId;

    @NonNull
    public final TextView tvDYOrderStatus;

    @NonNull
    public final TextView tvDYRateYourExp;

    @NonNull
    public final TextView tvDYTimeTaken;

    @NonNull
    public final TextView tvDeliveryBoyInfo;

    @NonNull
    public final TextView tvDeliveryBoyName;

    @NonNull
    public final TextView tvDeliveryOrderStatus;

    @NonNull
    public final TextView tvDescSub1;

    @NonNull
    public final LottieAnimationView lavDYOrderStatus;

    @NonNull
    public final LottieAnimationView lavOrderStatus;

    @NonNull
    public final LottieAnimationView lavShare;

    @NonNull
    public final MaterialCardView clDeliveryBoy;

    @NonNull
    public final MaterialCardView clLiveStatusDetail;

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
    public final CardItemBinding layoutBarista;

    @NonNull
    public final ShimmerListBinding5 shimmerList;

    @NonNull
    public final BaseLocationErrorBinding noNetworckLayout;

    @NonNull
    public final CardLayoutBinding2 orderAddressContainer;

    @NonNull
    public final TextView tvDescSub2;

    @NonNull
    public final ShimmerBaseBinding shimmerContainer;

    @NonNull
    public final AppMapView mapViewTrack;

    /**
     * A constraint-layout Group applies visibility and elevation changes to every view it
     * references. Toggling it affects views that are declared elsewhere in the layout.
     */
    @NonNull
    public final Group normalViewVisibility;

    /**
     * These three bars are separate fields. Nothing here ties them to a count or an order of
     * steps.
     */
    @NonNull
    public final ProgressBar pbDYStatus;

    @NonNull
    public final ProgressBar pbDeliveryStatus;

    @NonNull
    public final ProgressBar pbStatus;

    @NonNull
    public final ConstraintLayout pickupStatusView;

    @NonNull
    public final RecyclerView rVwOrderTrack;

    @NonNull
    public final TextView tvEstimatedDeliveryTime;

    @NonNull
    public final TextView tvOrderDtlTitle;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvOrderStatusDesc;

    @NonNull
    public final TextView tvPickupTitle;

    @NonNull
    public final TextView tvRateYourExp;

    @NonNull
    public final ShimmerRowBinding relInProgress;

    @NonNull
    public final ConstraintLayout deliveryStatusView;

    @NonNull
    public final TextView tvRewardUnlockTitle;

    @NonNull
    public final TextView tvShareDesc;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView scrlContentTrack;

    @NonNull
    public final AppCompatImageView shadow;

    @NonNull
    public final ShimmerFrameLayout shimmerGetLink;

    @NonNull
    public final TextView tvShareTitle;

    @NonNull
    public final TextView tvStatusMessage;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvViewOderDetails;

    @NonNull
    public final TextView tvViewOrderDetails;

    @NonNull
    public final View viewOrder;

    @NonNull
    public final View viewPick;

    @NonNull
    public final View viewReward;

    @NonNull
    public final UnderlinePageIndicator blogIndicator;

    @NonNull
    public final ViewPager2 vpBlogPager;


    /**
     * The parameter order is fixed and differs from the field order. pageIndicator comes first and
     * viewPager last, with the views grouped by type in between. There are twenty-five TextView
     * parameters in a row, so one misplaced argument still compiles and only shows as wrong text
     * on screen.
     */
    protected TrackOrderBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , UnderlinePageIndicator blogIndicator, MaterialCardView clDeliveryBoy,
        ConstraintLayout clHeader, MaterialCardView clLiveStatusDetail, ConstraintLayout clOrderDetail,
        ConstraintLayout stepsLayout, ConstraintLayout progressLayout, ConstraintLayout clShareBtn,
        ConstraintLayout deliveryStatusView, AppCompatImageView imgBack, ShapeableImageView imgDeliveryBoy,
        AppCompatImageView imgDeliveryBoyCall, AppCompatImageView imgVwItem, AppCompatImageView imgVwShare,
        RewardsBinding2 orderSummary, AppCompatImageView ivProductImg, LottieAnimationView lavDYOrderStatus,
        LottieAnimationView lavOrderStatus, LottieAnimationView lavShare,
        CardItemBinding layoutBarista, ShimmerListBinding5 shimmerList, BaseLocationErrorBinding noNetworckLayout,
        CardLayoutBinding2 orderAddressContainer, ShimmerBaseBinding shimmerContainer, AppMapView mapViewTrack,
        Group normalViewVisibility, ProgressBar pbDYStatus, ProgressBar pbDeliveryStatus,
        ProgressBar pbStatus, ConstraintLayout pickupStatusView, RecyclerView rVwOrderTrack,
        ShimmerRowBinding relInProgress, SwipeRefreshLayout refreshLayout, NestedScrollView scrlContentTrack,
        AppCompatImageView shadow, ShimmerFrameLayout shimmerGetLink, TextView tvDYOrderETA,
        TextView tvDYOrderId, TextView tvDYOrderStatus, TextView tvDYRateYourExp, TextView tvDYTimeTaken,
        TextView tvDeliveryBoyInfo, TextView tvDeliveryBoyName, TextView tvDeliveryOrderStatus, TextView tvDescSub1,
        TextView tvDescSub2, TextView tvEstimatedDeliveryTime, TextView tvOrderDtlTitle, TextView tvOrderId,
        TextView tvOrderStatus, TextView tvOrderStatusDesc, TextView tvPickupTitle, TextView tvRateYourExp,
        TextView tvRewardUnlockTitle, TextView tvShareDesc, TextView tvShareTitle, TextView tvStatusMessage,
        TextView tvTitle, TextView tvViewOderDetails, TextView tvViewOrderDetails,
        View viewOrder, View viewPick, View viewReward, ViewPager2 vpBlogPager) {
        // Must run before any field assignment. The base constructor therefore sees none of these
        // fields set.
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.clOrderDetail = clOrderDetail;
        this.stepsLayout = stepsLayout;
        this.progressLayout = progressLayout;
        this.clShareBtn = clShareBtn;
        this.imgBack = imgBack;
        this.imgDeliveryBoy = imgDeliveryBoy;
        this.imgDeliveryBoyCall = imgDeliveryBoyCall;
        this.imgVwItem = imgVwItem;
        this.imgVwShare = imgVwShare;
        this.orderSummary = orderSummary;
        this.ivProductImg = ivProductImg;
        this.tvDYOrderETA = tvDYOrderETA;
        this.tvDYOrderId = tvDYOrderId;
        this.tvDYOrderStatus = tvDYOrderStatus;
        this.tvDYRateYourExp = tvDYRateYourExp;
        this.tvDYTimeTaken = tvDYTimeTaken;
        this.tvDeliveryBoyInfo = tvDeliveryBoyInfo;
        this.tvDeliveryBoyName = tvDeliveryBoyName;
        this.tvDeliveryOrderStatus = tvDeliveryOrderStatus;
        this.tvDescSub1 = tvDescSub1;
        this.lavDYOrderStatus = lavDYOrderStatus;
        this.lavOrderStatus = lavOrderStatus;
        this.lavShare = lavShare;
        this.clDeliveryBoy = clDeliveryBoy;
        this.clLiveStatusDetail = clLiveStatusDetail;
        this.layoutBarista = layoutBarista;
        this.shimmerList = shimmerList;
        this.noNetworckLayout = noNetworckLayout;
        this.orderAddressContainer = orderAddressContainer;
        this.tvDescSub2 = tvDescSub2;
        this.shimmerContainer = shimmerContainer;
        this.mapViewTrack = mapViewTrack;
        this.normalViewVisibility = normalViewVisibility;
        this.pbDYStatus = pbDYStatus;
        this.pbDeliveryStatus = pbDeliveryStatus;
        this.pbStatus = pbStatus;
        this.pickupStatusView = pickupStatusView;
        this.rVwOrderTrack = rVwOrderTrack;
        this.tvEstimatedDeliveryTime = tvEstimatedDeliveryTime;
        this.tvOrderDtlTitle = tvOrderDtlTitle;
        this.tvOrderId = tvOrderId;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderStatusDesc = tvOrderStatusDesc;
        this.tvPickupTitle = tvPickupTitle;
        this.tvRateYourExp = tvRateYourExp;
        this.relInProgress = relInProgress;
        this.deliveryStatusView = deliveryStatusView;
        this.tvRewardUnlockTitle = tvRewardUnlockTitle;
        this.tvShareDesc = tvShareDesc;
        this.refreshLayout = refreshLayout;
        this.scrlContentTrack = scrlContentTrack;
        this.shadow = shadow;
        this.shimmerGetLink = shimmerGetLink;
        this.tvShareTitle = tvShareTitle;
        this.tvStatusMessage = tvStatusMessage;
        this.tvTitle = tvTitle;
        this.tvViewOderDetails = tvViewOderDetails;
        this.tvViewOrderDetails = tvViewOrderDetails;
        this.viewOrder = viewOrder;
        this.viewPick = viewPick;
        this.viewReward = viewReward;
        // pageIndicator is the first parameter but is assigned next to last. The assignment order
        // has no effect because each field is written exactly once.
        this.blogIndicator = blogIndicator;
        this.vpBlogPager = vpBlogPager;
    }

    public abstract void setViewModel(@Nullable TrackOrderViewModel viewModel);

}
