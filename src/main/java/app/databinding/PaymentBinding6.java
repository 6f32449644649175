package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.core.ReadMoreTextView;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

/**
 * Holds the payment screen's views, with included layouts kept as their own bindings, and the
 * PaymentViewModel they bind against.
 */
public abstract class PaymentBinding6 extends ViewDataBinding {
  @NonNull
  public final BaristaCardBinding baristaCard;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final ShapeableImageView cardImage;

  @NonNull
  public final PaymentBaseBinding paymentBase;

  @NonNull
  public final PaymentBinding4 paymentDetails;

  @NonNull
  public final ReadMoreTextView readMoreText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @Bindable
  protected PaymentViewModel viewModel;

  /**
   * The two AppCompatImageViews and the three TextViews are interchangeable to the compiler.
   * Argument order alone decides which field gets which view.
   */
  protected PaymentBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      BaristaCardBinding baristaCard, CardView cardView, CoordinatorLayout coordinatorLayout,
      AppCompatImageView backImage, AppCompatImageView shareImage, ShapeableImageView cardImage,
      PaymentBaseBinding paymentBase, PaymentBinding4 paymentDetails,
      ReadMoreTextView readMoreText, TextView amountText, TextView statusText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baristaCard = baristaCard;
    this.cardView = cardView;
    this.coordinatorLayout = coordinatorLayout;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.cardImage = cardImage;
    this.paymentBase = paymentBase;
    this.paymentDetails = paymentDetails;
    this.readMoreText = readMoreText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.dateText = dateText;
  }

  /**
   * Takes null. What a null model shows is decided by the implementing class.
   */
  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);
}
