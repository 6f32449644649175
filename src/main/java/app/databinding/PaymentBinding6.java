/*
 * Holds typed references to a digital card screen: a card container with a portal image and an
 * overlay, back and header-action images, title, subtitle and background texts, a read-more text,
 * and included bindings for a brand card, a bottom sheet and the current item. The protected
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding and
 * stores each view in a final field. A subclass assigns the @Bindable PaymentViewModel through
 * setViewModel, and getViewModel returns it, or null before then.
 */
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

public abstract class PaymentBinding6 extends ViewDataBinding {
  @NonNull
  public final BaristaCardBinding baristaInclude;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView headerAction;

  @NonNull
  public final ShapeableImageView imgPortalCard;

  /**
   * The bottom sheet and the current item use two different detail binding types, so each exposes
   * its own set of views.
   */
  @NonNull
  public final LayoutDigitalCardDetailBinding layoutBottomSheet;

  @NonNull
  public final LayoutDigitalCardDetailBinding2 layoutCurrentItm;

  @NonNull
  public final ReadMoreTextView readMoreText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView cardBackgroundText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View viewOverlay;

  @Bindable
  protected PaymentViewModel viewModel;

  /**
   * Views are stored by position. ivBack and headerAction are both AppCompatImageView, so swapping
   * them in a subclass call would compile but bind the wrong view.
   */
  protected PaymentBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      BaristaCardBinding baristaInclude, CardView cardContainer, CoordinatorLayout coordinatorLayout,
      AppCompatImageView ivBack, AppCompatImageView headerAction, ShapeableImageView imgPortalCard,
      LayoutDigitalCardDetailBinding layoutBottomSheet, LayoutDigitalCardDetailBinding2 layoutCurrentItm,
      ReadMoreTextView readMoreText, TextView subtitleText, TextView cardBackgroundText, TextView titleText,
      View viewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baristaInclude = baristaInclude;
    this.cardContainer = cardContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.ivBack = ivBack;
    this.headerAction = headerAction;
    this.imgPortalCard = imgPortalCard;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutCurrentItm = layoutCurrentItm;
    this.readMoreText = readMoreText;
    this.subtitleText = subtitleText;
    this.cardBackgroundText = cardBackgroundText;
    this.titleText = titleText;
    this.viewOverlay = viewOverlay;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return viewModel;
  }
}
