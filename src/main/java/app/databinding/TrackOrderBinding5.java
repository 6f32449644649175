/*
 * Holds the views of an order-tracking screen for data binding, in two groups. The final fields,
 * including seven typed as other binding classes, are filled once by the constructor. The
 * non-final public fields and the two holder classes are filled by findTrackViews, which looks
 * views up by id. findTrackViews needs the constructor to have run first, because it also writes
 * into fields of those other bindings. A TrackOrderViewModel is the one bindable variable, set
 * through the abstract setViewModel.
 */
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
import com.evnemex.app.R;
import com.evnemex.app.core.utils.AppMapView;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;
import com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel;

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

    /**
     * These two fields are MaterialCardView, not ConstraintLayout, despite the cl prefix.
     */
    @NonNull
    public final MaterialCardView clDeliveryBoy;

    @NonNull
    public final MaterialCardView clLiveStatusDetail;

    /**
     * Set through the abstract setViewModel; this class declares no getter for it.
     */
    @Bindable
    protected TrackOrderViewModel viewModel;

    /**
     * findTrackViews fills this binding's imgBarista, txtBaristaTitle and txtBaristaMessage by
     * searching under its own root.
     */
    @NonNull
    public final CardItemBinding layoutBarista;

    @NonNull
    public final ShimmerListBinding5 shimmerList;

    /**
     * findTrackViews points this binding's clNoNetwork at its root view and finds refreshButton
     * and messageTitle inside that root.
     */
    @NonNull
    public final BaseLocationErrorBinding noNetworckLayout;

    /**
     * findTrackViews fills ten of this binding's fields, searching from the whole screen root
     * rather than from this binding's root.
     */
    @NonNull
    public final CardLayoutBinding2 orderAddressContainer;

    @NonNull
    public final TextView tvDescSub2;

    /**
     * findTrackViews sets this binding's shimmerLayout to its own root view.
     */
    @NonNull
    public final ShimmerBaseBinding shimmerContainer;

    @NonNull
    public final AppMapView mapViewTrack;

    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references.
     */
    @NonNull
    public final Group normalViewVisibility;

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

    /**
     * findTrackViews fills this binding's tvCallNowUs and pbCallNow from views inside its own
     * root.
     */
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

    /**
     * Filled by the constructor; rvAllBlogs below is a separate field that findTrackViews fills by
     * id.
     */
    @NonNull
    public final ViewPager2 vpBlogPager;

    // Views the track screen reads under its own names (the generated fields above come from
    // another version of its layout); findTrackViews looks them up by id once the views exist.
    public ViewPager2 rvAllBlogs;
    /**
     * Non-final so findTrackViews can assign it after construction; like every field in this
     * group, it stays null until that call, and stays null if its id is absent from the hierarchy.
     */
    public UnderlinePageIndicator viewPagerIndicator;
    public RecyclerView rvOrderProducts;
    public NestedScrollView orderStatusContainerScrollView;
    /**
     * Four progress bars declared on one line; each is looked up by its own id.
     */
    public ProgressBar pbOrderProgressBar, progressBar, pbDeliveredProgress, linkProgress;
    /**
     * Declared as plain View, so any view class under these ids fits without a cast failure.
     */
    public View statusViewMotionLayout, divImage, deliveryLayout, productContainer, storeLayout, viewLayout;
    public AppCompatImageView imgReviewExperience, ivCallDeliveryBoy, ivShareOrder;
    /**
     * Each TextView here is assigned from findViewById, so a view under one of these ids that is
     * not a TextView throws ClassCastException at assignment.
     */
    public TextView timerText, tvDeliveryEtaTime, tvDeliveryNumber, tvDeliveryStatus, tvMsg, tvRating, tvRiderStatus,
        tvShareOrder, txtOrderId, txtOrderstatus, progressbarText, progressbarTitle;
    /**
     * findTrackViews replaces both holder objects on each call; references taken earlier keep
     * pointing at the old holder.
     */
    public PostOrderViews postOrderContainer;
    public InitialViews InitialLayout;

    /** The post-order message card. */
    public static class PostOrderViews {
        /**
         * These fields start null; findTrackViews fills them from four ids.
         */
        public View messageLayout, ivPostCloseArrow;
        public TextView baristaMessage, baristaName;
    }

    /** The stars-earned card. */
    public static class InitialViews {
        /**
         * Filled from txtMsg, txtSubMsg and tvStarMessage; null until findTrackViews runs.
         */
        public TextView txtMsg, txtSubMsg, tvStarMessage;
    }

    /**
     * The constructor must already have stored orderAddressContainer, relInProgress,
     * layoutBarista, shimmerContainer and noNetworckLayout, because the last steps write into them
     * and throw NullPointerException if any is null. Pass the inflated screen root; lookups
     * against another view return null for ids outside it. Calling this again repeats every lookup
     * and replaces both holder objects.
     */
    protected void findTrackViews(View root) {
        // findViewById searches the root and all its descendants and returns the first match, or
        // null when no view has the id; a null is stored as is.
        rvAllBlogs = root.findViewById(R.id.rvAllBlogs);
        viewPagerIndicator = root.findViewById(R.id.viewPagerIndicator);
        rvOrderProducts = root.findViewById(R.id.rvOrderProducts);
        orderStatusContainerScrollView = root.findViewById(R.id.orderStatusContainerScrollView);
        pbOrderProgressBar = root.findViewById(R.id.pbOrderProgressBar);
        progressBar = root.findViewById(R.id.progressBar);
        pbDeliveredProgress = root.findViewById(R.id.pbDeliveredProgress);
        linkProgress = root.findViewById(R.id.linkProgress);
        statusViewMotionLayout = root.findViewById(R.id.statusViewMotionLayout);
        divImage = root.findViewById(R.id.divImage);
        deliveryLayout = root.findViewById(R.id.deliveryLayout);
        productContainer = root.findViewById(R.id.productContainer);
        storeLayout = root.findViewById(R.id.storeLayout);
        viewLayout = root.findViewById(R.id.viewLayout);
        imgReviewExperience = root.findViewById(R.id.imgReviewExperience);
        ivCallDeliveryBoy = root.findViewById(R.id.ivCallDeliveryBoy);
        ivShareOrder = root.findViewById(R.id.ivShareOrder);
        timerText = root.findViewById(R.id.timerText);
        tvDeliveryEtaTime = root.findViewById(R.id.tvDeliveryEtaTime);
        tvDeliveryNumber = root.findViewById(R.id.tvDeliveryNumber);
        tvDeliveryStatus = root.findViewById(R.id.tvDeliveryStatus);
        tvMsg = root.findViewById(R.id.tvMsg);
        tvRating = root.findViewById(R.id.tvRating);
        tvRiderStatus = root.findViewById(R.id.tvRiderStatus);
        tvShareOrder = root.findViewById(R.id.tvShareOrder);
        txtOrderId = root.findViewById(R.id.txtOrderId);
        txtOrderstatus = root.findViewById(R.id.txtOrderstatus);
        progressbarText = root.findViewById(R.id.progressbarText);
        progressbarTitle = root.findViewById(R.id.progressbarTitle);
        // The holder is created before its fields are set, so it is never null after this call,
        // even when all four lookups return null.
        postOrderContainer = new PostOrderViews();
        postOrderContainer.messageLayout = root.findViewById(R.id.messageLayout);
        postOrderContainer.ivPostCloseArrow = root.findViewById(R.id.ivPostCloseArrow);
        postOrderContainer.baristaMessage = root.findViewById(R.id.baristaMessage);
        postOrderContainer.baristaName = root.findViewById(R.id.baristaName);
        InitialLayout = new InitialViews();
        InitialLayout.txtMsg = root.findViewById(R.id.txtMsg);
        InitialLayout.txtSubMsg = root.findViewById(R.id.txtSubMsg);
        InitialLayout.tvStarMessage = root.findViewById(R.id.tvStarMessage);
        // These lookups start from the screen root, so a view with the same id outside the address
        // card is matched if the search reaches it first.
        orderAddressContainer.btnGetDirection = root.findViewById(R.id.btnGetDirection);
        orderAddressContainer.clDeliveryDetails = root.findViewById(R.id.clDeliveryDetails);
        orderAddressContainer.constLayOutAddress = root.findViewById(R.id.constLayOutAddress);
        orderAddressContainer.ivCallStore = root.findViewById(R.id.ivCallStore);
        orderAddressContainer.ivDeliveryBoyDetail = root.findViewById(R.id.ivDeliveryBoyDetail);
        orderAddressContainer.tvAddressType = root.findViewById(R.id.tvAddressType);
        orderAddressContainer.tvDeliveryAddressDetails = root.findViewById(R.id.tvDeliveryAddressDetails);
        orderAddressContainer.tvDeliveryTime = root.findViewById(R.id.tvDeliveryTime);
        orderAddressContainer.tvStoreName = root.findViewById(R.id.tvStoreName);
        orderAddressContainer.txtStoreAddress = root.findViewById(R.id.txtStoreAddress);
        // The included cards: reach-us link, barista card, loading shimmer and error panel.
        relInProgress.tvCallNowUs = relInProgress.getRoot().findViewById(R.id.tvReachUs);
        // Starts from the included binding's own root, so only views inside it can match.
        relInProgress.pbCallNow = relInProgress.getRoot().findViewById(R.id.shimmerReachUsBtn);
        // The barista card uses the same scoping: tvBaristaTitle and tvBaristaMessage are searched
        // only under its root and stored in txt-prefixed fields.
        layoutBarista.imgBarista = layoutBarista.getRoot().findViewById(R.id.imgBarista);
        layoutBarista.txtBaristaTitle = layoutBarista.getRoot().findViewById(R.id.tvBaristaTitle);
        layoutBarista.txtBaristaMessage = layoutBarista.getRoot().findViewById(R.id.tvBaristaMessage);
        // No lookup here: the field receives the root view itself.
        shimmerContainer.shimmerLayout = shimmerContainer.getRoot();
        noNetworckLayout.clNoNetwork = noNetworckLayout.getRoot();
        // refreshButton takes the view with id primaryText, and messageTitle takes the one with
        // titleText, both searched only within the error panel.
        noNetworckLayout.refreshButton = noNetworckLayout.getRoot().findViewById(R.id.primaryText);
        noNetworckLayout.messageTitle = noNetworckLayout.getRoot().findViewById(R.id.titleText);
    }


    /**
     * The body assigns each parameter to the field of the same name, so the parameter order
     * differs from the field order. Positional arguments must follow this list: blogIndicator
     * comes first, for example, although it is declared near the end.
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
        // _localFieldCount is handed to ViewDataBinding, which sizes its observable-field tracking
        // from it.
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
        // The bindings stored here are the objects findTrackViews later writes into, so they must
        // be non-null.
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
        this.blogIndicator = blogIndicator;
        this.vpBlogPager = vpBlogPager;
    }

    /**
     * Abstract; the subclass decides how the value reaches the viewModel field and the views.
     */
    public abstract void setViewModel(@Nullable TrackOrderViewModel viewModel);

}
