/*
 * Holds two sets of views: final fields filled by the protected constructor, and mutable fields
 * that findOrderDetailViews fills by id lookups under the root it is given. The looked-up views
 * are grouped into nested holder classes created once with the binding, so the holders are never
 * null even when their fields are. Until findOrderDetailViews runs, every looked-up field stays
 * null. setTrackOrderViewModel stores a TrackOrderViewModel for binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evnemex.app.R;

/**
 * Abstract holder of this layout's views. personalDetailBinding, layoutError and layoutShimmer are nested binding
 * objects, not views, and their children are reached through them.
 */
public abstract class TrackOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clOrderDetail;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView ivProductImg;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ShimmerListBinding5 personalDetailBinding;

  @NonNull
  public final BaseLocationErrorBinding layoutError;

  @NonNull
  public final ShimmerBaseBinding layoutShimmer;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView btnTrackOrder;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final View divider;

  @Bindable
  protected com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel trackOrderViewModel;

  /**
   * Stores arguments by position and does not call findOrderDetailViews, so the non-final view
   * fields below are still null when construction ends.
   */
  protected TrackOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clOrderDetail, ConstraintLayout headerLayout,
      AppCompatImageView ivProductImg, LottieAnimationView animationView, ShimmerListBinding5 personalDetailBinding,
      BaseLocationErrorBinding layoutError, ShimmerBaseBinding layoutShimmer, RecyclerView rvItems,
      NestedScrollView scrollContainer, TextView btnTrackOrder, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clOrderDetail = clOrderDetail;
    this.headerLayout = headerLayout;
    this.ivProductImg = ivProductImg;
    this.animationView = animationView;
    this.personalDetailBinding = personalDetailBinding;
    this.layoutError = layoutError;
    this.layoutShimmer = layoutShimmer;
    this.rvItems = rvItems;
    this.scrollContainer = scrollContainer;
    this.btnTrackOrder = btnTrackOrder;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.divider = divider;
  }

  // Views of the order detail screen (fragment_order_detail) under the names that screen reads;
  // findOrderDetailViews looks them up by id once the views exist (null on the reject screen).
  public NestedScrollView scrollView;
  /**
   * Declared as plain View, so any view class found under each id fits.
   */
  public View viewPick, stepThreeLayout, refundLayout, clBottom, reorderProgress;
  /**
   * Typed as TextView, so the view found under each id must be a TextView or one of its
   * subclasses, or the assignment in findOrderDetailViews throws ClassCastException.
   */
  public TextView tvReOrder, tvDeliveryTitle, itemQty, itemTotalAmountText, orderIdText;
  public RecyclerView refundRecycler, itemsRecyclerView;
  /**
   * The holders are final and created with the binding, so code can read layoutBillDetail.root
   * without checking the holder, though the view inside may still be null.
   */
  public final BillDetail layoutBillDetail = new BillDetail();
  public final Feedback layoutFeedback = new Feedback();
  public final FromDetail layoutFromDetail = new FromDetail();
  public final OrderData layoutOrderData = new OrderData();
  public final Share layoutShare = new Share();
  public final Subscription layoutSubscription = new Subscription();
  public final NoData layoutNoData = new NoData();
  public final Toolbar toolbar = new Toolbar();

  /**
   * A plain bag of fields with no behaviour. root comes from the layoutBillDetail id and the other
   * fields from their own ids, all searched from the same outer root, so each id has to be unique
   * across the whole tree.
   */
  public static class BillDetail {
    public View root, imgEmail, shimmerEmail, clDiscount, clPackagingCharge, clServiceCharge, clSubTotal, clTax, clTotal;
    public TextView tvAppliedDiscount, tvBillTitle, tvDiscountAmount, tvDiscountLabel, tvPackagingChargeAmount, tvPackagingChargeLabel, tvServiceChargeAmount, tvServiceChargeLabel, tvSubTotalAmount, tvSubTotalLabel, tvTaxAmount, tvTaxLabel, tvTotalAmount, tvTotalLabel;
  }
  /**
   * etFeedback and rbRating must be an EditText and a RatingBar in the layout, or the lookup fails
   * with a cast error.
   */
  public static class Feedback {
    public View root, btnSubmit, clRating;
    public android.widget.EditText etFeedback;
    public android.widget.RatingBar rbRating;
    public TextView tvChatWithUs, tvFeedbackRating, tvFeedbackText, tvRatingCount, tvRatingText;
  }
  /**
   * tvStoreName here is read from R.id.tvFromStoreName, not from R.id.tvStoreName, which OrderData
   * uses; the two fields share a name but point to different views.
   */
  public static class FromDetail {
    public View root, belowLine, belowLine1, clDeliveryView, clGiftCardDeliveryDetails, clProductOrderFrom, imgDYVwCallLFD, imgVwCallLFD, tvGetDirection;
    public TextView tvDeliveryFrom, tvDistance, tvDistanceText, tvRecipientEmail, tvRecipientName, tvRecipientNumber, tvSenderEmail, tvSenderName, tvSenderNumber, tvStoreAddress, tvStoreName;
  }
  /**
   * Has no root field; only its child views are looked up.
   */
  public static class OrderData {
    public View imgCancelled;
    public android.widget.ImageView imgVwProduct;
    public TextView tvGiftCardName, tvOrderNo, tvStoreName, tvTotal;
  }
  /**
   * tvReferralCode is read from R.id.tvShareReferralCode.
   */
  public static class Share {
    public View root, shareProgress;
    public TextView btnShareNow, tvReferralCode, tvShareGiftCard, tvShareMessage;
  }
  /**
   * progressBar is a plain View read from R.id.subscriptionProgress.
   */
  public static class Subscription {
    public View root, btnViewRewards, progressBar;
    public TextView tvHowToAvail, tvSubscriptionInfo;
  }
  public static class NoData {
    public View clNoData;
  }
  /**
   * tvTitle is looked up with R.id.tvTitle from the whole root, so if more than one view carries
   * that id, only one of them is returned.
   */
  public static class Toolbar {
    public View clToolbar;
    public android.widget.ImageView imgBack;
    public TextView tvTitle;
  }

  /**
   * Runs root.findViewById for every id, and that call returns null for an id missing from the
   * tree, so a missing view leaves its field null instead of throwing. Each call overwrites every
   * field, so calling it again with another root points them all at that tree.
   */
  protected void findOrderDetailViews(View root) {
    // When layoutShimmer is present, its shimmerLayout field is set to that binding's root view,
    // so the included root serves as the shimmer container.
    if (layoutShimmer != null) layoutShimmer.shimmerLayout = layoutShimmer.getRoot();
    // Separate from the final scrollContainer field: it holds whatever view carries
    // R.id.scrollView, and a view there that is not a NestedScrollView throws ClassCastException.
    scrollView = root.findViewById(R.id.scrollView);
    viewPick = root.findViewById(R.id.viewPick);
    stepThreeLayout = root.findViewById(R.id.stepThreeLayout);
    refundLayout = root.findViewById(R.id.refundLayout);
    clBottom = root.findViewById(R.id.clBottom);
    reorderProgress = root.findViewById(R.id.reorderProgress);
    tvReOrder = root.findViewById(R.id.tvReOrder);
    tvDeliveryTitle = root.findViewById(R.id.tvDeliveryTitle);
    itemQty = root.findViewById(R.id.itemQty);
    itemTotalAmountText = root.findViewById(R.id.itemTotalAmountText);
    orderIdText = root.findViewById(R.id.orderIdText);
    refundRecycler = root.findViewById(R.id.refundRecycler);
    itemsRecyclerView = root.findViewById(R.id.itemsRecyclerView);
    // Each holder's root comes from the id of the include itself, while its children are also
    // searched from the outer root, not from that holder root.
    layoutBillDetail.root = root.findViewById(R.id.layoutBillDetail);
    layoutBillDetail.imgEmail = root.findViewById(R.id.imgEmail);
    layoutBillDetail.shimmerEmail = root.findViewById(R.id.shimmerEmail);
    layoutBillDetail.clDiscount = root.findViewById(R.id.clDiscount);
    layoutBillDetail.clPackagingCharge = root.findViewById(R.id.clPackagingCharge);
    layoutBillDetail.clServiceCharge = root.findViewById(R.id.clServiceCharge);
    layoutBillDetail.clSubTotal = root.findViewById(R.id.clSubTotal);
    layoutBillDetail.clTax = root.findViewById(R.id.clTax);
    layoutBillDetail.clTotal = root.findViewById(R.id.clTotal);
    layoutBillDetail.tvAppliedDiscount = root.findViewById(R.id.tvAppliedDiscount);
    layoutBillDetail.tvBillTitle = root.findViewById(R.id.tvBillTitle);
    layoutBillDetail.tvDiscountAmount = root.findViewById(R.id.tvDiscountAmount);
    layoutBillDetail.tvDiscountLabel = root.findViewById(R.id.tvDiscountLabel);
    layoutBillDetail.tvPackagingChargeAmount = root.findViewById(R.id.tvPackagingChargeAmount);
    layoutBillDetail.tvPackagingChargeLabel = root.findViewById(R.id.tvPackagingChargeLabel);
    layoutBillDetail.tvServiceChargeAmount = root.findViewById(R.id.tvServiceChargeAmount);
    layoutBillDetail.tvServiceChargeLabel = root.findViewById(R.id.tvServiceChargeLabel);
    layoutBillDetail.tvSubTotalAmount = root.findViewById(R.id.tvSubTotalAmount);
    layoutBillDetail.tvSubTotalLabel = root.findViewById(R.id.tvSubTotalLabel);
    layoutBillDetail.tvTaxAmount = root.findViewById(R.id.tvTaxAmount);
    layoutBillDetail.tvTaxLabel = root.findViewById(R.id.tvTaxLabel);
    layoutBillDetail.tvTotalAmount = root.findViewById(R.id.tvTotalAmount);
    layoutBillDetail.tvTotalLabel = root.findViewById(R.id.tvTotalLabel);
    layoutFeedback.root = root.findViewById(R.id.layoutFeedback);
    layoutFeedback.btnSubmit = root.findViewById(R.id.btnSubmit);
    layoutFeedback.clRating = root.findViewById(R.id.clRating);
    layoutFeedback.tvChatWithUs = root.findViewById(R.id.tvChatWithUs);
    layoutFeedback.tvFeedbackRating = root.findViewById(R.id.tvFeedbackRating);
    layoutFeedback.tvFeedbackText = root.findViewById(R.id.tvFeedbackText);
    layoutFeedback.tvRatingCount = root.findViewById(R.id.tvRatingCount);
    layoutFeedback.tvRatingText = root.findViewById(R.id.tvRatingText);
    layoutFeedback.etFeedback = root.findViewById(R.id.etFeedback);
    layoutFeedback.rbRating = root.findViewById(R.id.rbRating);
    layoutFromDetail.root = root.findViewById(R.id.layoutFromDetail);
    layoutFromDetail.belowLine = root.findViewById(R.id.belowLine);
    layoutFromDetail.belowLine1 = root.findViewById(R.id.belowLine1);
    layoutFromDetail.clDeliveryView = root.findViewById(R.id.clDeliveryView);
    layoutFromDetail.clGiftCardDeliveryDetails = root.findViewById(R.id.clGiftCardDeliveryDetails);
    layoutFromDetail.clProductOrderFrom = root.findViewById(R.id.clProductOrderFrom);
    layoutFromDetail.imgDYVwCallLFD = root.findViewById(R.id.imgDYVwCallLFD);
    layoutFromDetail.imgVwCallLFD = root.findViewById(R.id.imgVwCallLFD);
    layoutFromDetail.tvGetDirection = root.findViewById(R.id.tvGetDirection);
    layoutFromDetail.tvDeliveryFrom = root.findViewById(R.id.tvDeliveryFrom);
    layoutFromDetail.tvDistance = root.findViewById(R.id.tvDistance);
    layoutFromDetail.tvDistanceText = root.findViewById(R.id.tvDistanceText);
    layoutFromDetail.tvRecipientEmail = root.findViewById(R.id.tvRecipientEmail);
    layoutFromDetail.tvRecipientName = root.findViewById(R.id.tvRecipientName);
    layoutFromDetail.tvRecipientNumber = root.findViewById(R.id.tvRecipientNumber);
    layoutFromDetail.tvSenderEmail = root.findViewById(R.id.tvSenderEmail);
    layoutFromDetail.tvSenderName = root.findViewById(R.id.tvSenderName);
    layoutFromDetail.tvSenderNumber = root.findViewById(R.id.tvSenderNumber);
    layoutFromDetail.tvStoreAddress = root.findViewById(R.id.tvStoreAddress);
    layoutFromDetail.tvStoreName = root.findViewById(R.id.tvFromStoreName);
    layoutOrderData.imgCancelled = root.findViewById(R.id.imgCancelled);
    layoutOrderData.tvGiftCardName = root.findViewById(R.id.tvGiftCardName);
    layoutOrderData.tvOrderNo = root.findViewById(R.id.tvOrderNo);
    layoutOrderData.tvStoreName = root.findViewById(R.id.tvStoreName);
    layoutOrderData.tvTotal = root.findViewById(R.id.tvTotal);
    layoutOrderData.imgVwProduct = root.findViewById(R.id.imgVwProduct);
    layoutShare.root = root.findViewById(R.id.layoutShare);
    layoutShare.shareProgress = root.findViewById(R.id.shareProgress);
    layoutShare.btnShareNow = root.findViewById(R.id.btnShareNow);
    layoutShare.tvReferralCode = root.findViewById(R.id.tvShareReferralCode);
    layoutShare.tvShareGiftCard = root.findViewById(R.id.tvShareGiftCard);
    layoutShare.tvShareMessage = root.findViewById(R.id.tvShareMessage);
    layoutSubscription.root = root.findViewById(R.id.layoutSubscription);
    layoutSubscription.btnViewRewards = root.findViewById(R.id.btnViewRewards);
    layoutSubscription.progressBar = root.findViewById(R.id.subscriptionProgress);
    layoutSubscription.tvHowToAvail = root.findViewById(R.id.tvHowToAvail);
    layoutSubscription.tvSubscriptionInfo = root.findViewById(R.id.tvSubscriptionInfo);
    layoutNoData.clNoData = root.findViewById(R.id.clNoData);
    toolbar.clToolbar = root.findViewById(R.id.clToolbar);
    toolbar.tvTitle = root.findViewById(R.id.tvTitle);
    toolbar.imgBack = root.findViewById(R.id.imgBack);
  }

  /**
   * Separate from findOrderDetailViews, so setting the view model does not fill the looked-up
   * views.
   */
  public abstract void setTrackOrderViewModel(
      @Nullable com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel trackOrderViewModel);
}
