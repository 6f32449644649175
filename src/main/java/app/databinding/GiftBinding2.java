package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnemex.app.core.ReadMoreTextView;
import com.evnemex.app.gift.presentation.viewModel.ECardViewModel;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

/**
 * Holds the gift screen's views and binds against two models, a PaymentViewModel and an
 * ECardViewModel, each set through its own setter.
 */
public abstract class GiftBinding2 extends ViewDataBinding {
  @NonNull
  public final BaristaCardBinding baristaCard;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final GiftBinding giftInclude;

  @NonNull
  public final ShimmerCardsBinding2 shimmerCards;

  @NonNull
  public final GiftFormBinding giftForm;

  @NonNull
  public final GiftDetailBinding2 giftDetail;

  @NonNull
  public final ReadMoreTextView messageText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager pager;

  @Bindable
  protected PaymentViewModel paymentViewModel;

  @Bindable
  protected ECardViewModel giftViewModel;

  /**
   * Views arrive by position. The two ConstraintLayouts, the three AppCompatImageViews and the
   * three TextViews each share a type, so a swap compiles but puts a view in the wrong field.
   */
  protected GiftBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BaristaCardBinding baristaCard, ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      CoordinatorLayout coordinatorLayout, AppCompatImageView backImage,
      AppCompatImageView shareImage, AppCompatImageView closeImage, GiftBinding giftInclude,
      ShimmerCardsBinding2 shimmerCards, GiftFormBinding giftForm, GiftDetailBinding2 giftDetail,
      ReadMoreTextView messageText, TextView priceText, TextView totalText, TextView titleText,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baristaCard = baristaCard;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.closeImage = closeImage;
    this.giftInclude = giftInclude;
    this.shimmerCards = shimmerCards;
    this.giftForm = giftForm;
    this.giftDetail = giftDetail;
    this.messageText = messageText;
    this.priceText = priceText;
    this.totalText = totalText;
    this.titleText = titleText;
    this.pager = pager;
  }

  /**
   * Either model may be null. Setting this one does not affect giftViewModel.
   */
  public abstract void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel);

  public abstract void setGiftViewModel(@Nullable ECardViewModel giftViewModel);
}
