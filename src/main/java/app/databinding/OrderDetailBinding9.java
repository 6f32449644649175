/*
 * Declares the views of an order detail screen, plus a bindable ProductDetailViewModel. They run
 * from an included AbstractOrderBinding header through a card of icons, a tags recycler and a
 * shimmer placeholder to the text views for status, date, amount, order id, title, details and
 * about. A concrete subclass finds the views, passes them in the constructor's order and
 * implements setViewModel. This class only stores them in final fields after ViewDataBinding has
 * been set up with the root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel;

public abstract class OrderDetailBinding9 extends ViewDataBinding {
  /**
   * Holds the included layout's own binding rather than its root view, so its views are reached
   * through this object.
   */
  @NonNull
  public final AbstractOrderBinding header;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final RecyclerView tagsRecycler;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView aboutText;

  @Bindable
  protected ProductDetailViewModel viewModel;

  /**
   * With eighteen views, seven of them TextViews, position alone decides which view lands in which
   * field; a subclass passing two text views in swapped order compiles but fills the wrong fields.
   */
  protected OrderDetailBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      AbstractOrderBinding header, TextView statusText, MaterialCardView card, Guideline guideline,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree, RecyclerView tagsRecycler,
      ImageView badgeIcon, CardView infoCard, ConstraintLayout contentLayout,
      ShimmerFrameLayout shimmerLayout, TextView dateText, TextView amountText,
      TextView orderIdText, TextView titleText, TextView detailsText, TextView aboutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.statusText = statusText;
    this.card = card;
    this.guideline = guideline;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.tagsRecycler = tagsRecycler;
    this.badgeIcon = badgeIcon;
    this.infoCard = infoCard;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
    this.dateText = dateText;
    this.amountText = amountText;
    this.orderIdText = orderIdText;
    this.titleText = titleText;
    this.detailsText = detailsText;
    this.aboutText = aboutText;
  }

  public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);
}
