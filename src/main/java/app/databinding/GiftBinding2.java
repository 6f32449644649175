/*
 * Holds typed references to a gift e-card screen: a card pager, a header with back and action
 * images, card title and name texts, a terms text with read-more, and included bindings for
 * amount, payment, recipient, sender and a brand card. The protected constructor stores each view
 * in a final field after handing the binding component, root and observed-field count to
 * ViewDataBinding. Two @Bindable model fields, a PaymentViewModel and an ECardViewModel, are left
 * for subclasses to assign through the abstract setters.
 */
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

public abstract class GiftBinding2 extends ViewDataBinding {
  @NonNull
  public final BaristaCardBinding baristaCard;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout layoutCardPreview;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgHeaderAction;

  @NonNull
  public final AppCompatImageView imgVwAlpha;

  @NonNull
  public final GiftBinding layoutCardAmt;

  @NonNull
  public final ShimmerCardsBinding2 layoutPayment;

  @NonNull
  public final GiftFormBinding layoutRecipientDtl;

  @NonNull
  public final GiftDetailBinding2 layoutSenderDtl;

  @NonNull
  public final ReadMoreTextView tvTerms;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager vpCards;

  @Bindable
  protected PaymentViewModel paymentViewModel;

  @Bindable
  protected ECardViewModel giftViewModel;

  /**
   * Arguments are stored by position: each parameter goes to the field in the same place, whatever
   * its name, so for example totalText becomes tvCardName. A subclass must pass views in this
   * order; swapping two of the same type compiles but binds the wrong view.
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
    this.layoutCardPreview = footerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.imgBack = backImage;
    this.imgHeaderAction = shareImage;
    this.imgVwAlpha = closeImage;
    this.layoutCardAmt = giftInclude;
    this.layoutPayment = shimmerCards;
    this.layoutRecipientDtl = giftForm;
    this.layoutSenderDtl = giftDetail;
    this.tvTerms = messageText;
    this.tvCardTitle = priceText;
    this.tvCardName = totalText;
    this.titleText = titleText;
    this.vpCards = pager;
  }

  /**
   * Each model has its own setter, and both fields stay null until a subclass assigns them.
   */
  public abstract void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel);

  public abstract void setGiftViewModel(@Nullable ECardViewModel giftViewModel);
}
