/*
 * Declares the checkout screen's views and included sub-bindings for a concrete subclass to fill
 * and bind. The subclass constructor passes each include and view once, and this constructor
 * stores them in final fields. A CartViewModel is held in a protected field that only subclasses
 * write through setViewModel. getViewModel reads the field back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.order.presentation.viewModel.CartViewModel;

public abstract class CheckoutScreenBinding extends ViewDataBinding {
  @NonNull
  public final OrderListBinding headerInclude;

  @NonNull
  public final SearchToolbarBinding bottomBar;

  @NonNull
  public final CrossSellBinding2 summaryInclude;

  @NonNull
  public final CardTextBinding paymentInclude;

  @NonNull
  public final CartTotalBinding couponInclude;

  @NonNull
  public final CardDetailsBaseBinding addressInclude;

  @NonNull
  public final ErrorLayoutBinding offersInclude;

  @NonNull
  public final RewardsBinding2 cartSummary;

  @NonNull
  public final CardItemBinding checkoutButton;

  @NonNull
  public final BillDetailBinding promoInclude;

  @NonNull
  public final OrderFormBinding priceInclude;

  @NonNull
  public final OrderOptionsBinding taxInclude;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final IconTwoTextBinding shippingInclude;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLoader;

  @NonNull
  public final ImageLabelsBinding termsInclude;

  @Bindable
  protected CartViewModel viewModel;

  protected CheckoutScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderListBinding headerInclude, SearchToolbarBinding bottomBar,
      CrossSellBinding2 summaryInclude, CardTextBinding paymentInclude,
      CartTotalBinding couponInclude, CardDetailsBaseBinding addressInclude,
      ErrorLayoutBinding offersInclude, RewardsBinding2 cartSummary, CardItemBinding checkoutButton,
      BillDetailBinding promoInclude, OrderFormBinding priceInclude, OrderOptionsBinding taxInclude,
      NestedScrollView scrollContainer, IconTwoTextBinding shippingInclude,
      ConstraintLayout rootLayout, ShimmerFrameLayout shimmerLoader, ImageLabelsBinding termsInclude) {
    // The local field count goes to ViewDataBinding, which sizes the observer slots a subclass may
    // use for LiveData or observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.bottomBar = bottomBar;
    this.summaryInclude = summaryInclude;
    this.paymentInclude = paymentInclude;
    this.couponInclude = couponInclude;
    this.addressInclude = addressInclude;
    this.offersInclude = offersInclude;
    this.cartSummary = cartSummary;
    this.checkoutButton = checkoutButton;
    this.promoInclude = promoInclude;
    this.priceInclude = priceInclude;
    this.taxInclude = taxInclude;
    this.scrollContainer = scrollContainer;
    this.shippingInclude = shippingInclude;
    this.rootLayout = rootLayout;
    this.shimmerLoader = shimmerLoader;
    this.termsInclude = termsInclude;
  }

  /**
   * A subclass decides which bits to mark and whether to request a rebind when the view model is
   * set.
   */
  public abstract void setViewModel(@Nullable CartViewModel viewModel);

  @Nullable
  public CartViewModel getViewModel() {
    // Returns null until a subclass setViewModel has stored a value.
    return viewModel;
  }
}
