/*
 * Wraps an inflated gift-card order row whose root is a ConstraintLayout and holds direct
 * references to its image and five text views. bind looks up each child by id in turn and builds
 * the binding only if all six are found. The first missing view ends the search, and its resource
 * name goes into a NullPointerException. getRoot returns the root that was passed to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnemex.app.R;

import androidx.viewbinding.ViewBindings;

public final class GiftCardOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView giftCardNameText;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final TextView orderDateText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView orderStatusText;

  private GiftCardOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView productImage, @NonNull TextView amountText,
      @NonNull TextView giftCardNameText, @NonNull TextView orderDateText,
      @NonNull TextView orderNoText, @NonNull TextView orderStatusText) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.amountText = amountText;
    this.giftCardNameText = giftCardNameText;
    this.orderDateText = orderDateText;
    this.orderNoText = orderNoText;
    this.orderStatusText = orderStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a break leaves the block this names the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception below; lookups after the first failure are never made.
    missingId: {
      id = R.id.imgVwProduct;
      AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgVwProduct);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAmount);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvGiftCardName;
      TextView giftCardNameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGiftCardName);
      if (giftCardNameText == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView orderDateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOrderDate);
      if (orderDateText == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView orderNoText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOrderNo);
      if (orderNoText == null) {
        break missingId;
      }

      id = R.id.tvOrderStaus;
      TextView orderStatusText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOrderStaus);
      if (orderStatusText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new GiftCardOrderBinding((ConstraintLayout) rootView, productImage, amountText,
          giftCardNameText, orderDateText, orderNoText, orderStatusText);
    }
    // getResourceName turns the numeric id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
