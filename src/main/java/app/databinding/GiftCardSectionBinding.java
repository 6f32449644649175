/*
 * Plain view binding for a gift card section. bind looks up each required child under a
 * LinearLayout root and builds an immutable holder whose getRoot returns that root. The lookups
 * sit in a labelled block. The first lookup that finds nothing breaks out with id still holding
 * the failing resource id, and the code after the block turns that id into a resource name and
 * throws. No data-binding state, variables or rebinding are involved.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.R;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;

public final class GiftCardSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout mRootView;

  @NonNull
  public final ConstraintLayout clVpCard;

  @NonNull
  public final ShimmerFrameLayout shimmerCatName;

  /**
   * This is the same object as the root view, exposed under a second name; bind fills both from
   * rootView.
   */
  @NonNull
  public final LinearLayout loader;

  @NonNull
  public final ShimmerFrameLayout shimmerStoreItem;

  @NonNull
  public final ShimmerFrameLayout shimmerList;

  @NonNull
  public final View viewImage;

  @NonNull
  public final UnderlinePageIndicator vpCardIndicator;

  @NonNull
  public final ShapeableImageView vpGiftCard;

  /**
   * The constructor is private, so within this class instances come only from bind, which first
   * checks that every child is present.
   */
  private GiftCardSectionBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clVpCard,
      @NonNull ShimmerFrameLayout shimmerCatName, @NonNull LinearLayout loader,
      @NonNull ShimmerFrameLayout shimmerStoreItem, @NonNull ShimmerFrameLayout shimmerList,
      @NonNull View viewImage, @NonNull UnderlinePageIndicator vpCardIndicator,
      @NonNull ShapeableImageView vpGiftCard) {
    this.mRootView = rootView;
    this.clVpCard = clVpCard;
    this.shimmerCatName = shimmerCatName;
    this.loader = loader;
    this.shimmerStoreItem = shimmerStoreItem;
    this.shimmerList = shimmerList;
    this.viewImage = viewImage;
    this.vpCardIndicator = vpCardIndicator;
    this.vpGiftCard = vpGiftCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind.
    return mRootView;
  }

  @NonNull
  public static GiftCardSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was missing.
      id = R.id.clVpCard;
      ConstraintLayout clVpCard = ViewBindings.findChildViewById(rootView, id);
      if (clVpCard == null) {
        break missingId;
      }

      id = R.id.shimmerCatName;
      ShimmerFrameLayout shimmerCatName = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCatName == null) {
        break missingId;
      }

      // The root doubles as loader, so it must be a LinearLayout or the cast throws
      // ClassCastException.
      LinearLayout loader = (LinearLayout) rootView;

      id = R.id.shimmerStoreItem;
      ShimmerFrameLayout shimmerStoreItem = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStoreItem == null) {
        break missingId;
      }

      id = R.id.shimmerlist;
      ShimmerFrameLayout shimmerList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerList == null) {
        break missingId;
      }

      id = R.id.viewImage;
      View viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.vpCardIndicator;
      UnderlinePageIndicator vpCardIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpCardIndicator == null) {
        break missingId;
      }

      id = R.id.vpGiftCard;
      ShapeableImageView vpGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (vpGiftCard == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new GiftCardSectionBinding((LinearLayout) rootView, clVpCard, shimmerCatName,
          loader, shimmerStoreItem, shimmerList, viewImage, vpCardIndicator, vpGiftCard);
    }
    // getResourceName gives the package:type/entry form, so a missing vpGiftCard yields a message
    // ending in id/vpGiftCard. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
