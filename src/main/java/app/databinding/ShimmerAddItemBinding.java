/*
 * Wraps a ConstraintLayout root that holds a ShimmerFrameLayout and six other required child
 * views, each found by id in bind. bind looks up the views in turn and stops at the first one
 * missing, throwing with that view's resource name. Only when all seven are found does it build
 * the binding, and its fields never change after that.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;

public final class ShimmerAddItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final ImageView directionIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerAddItem;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View countView;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final TextView placeOrderText;

  private ShimmerAddItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addBtn,
      @NonNull ImageView directionIcon, @NonNull ShimmerFrameLayout shimmerAddItem,
      @NonNull TextView countText, @NonNull View countView, @NonNull TextView directionText,
      @NonNull TextView placeOrderText) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.directionIcon = directionIcon;
    this.shimmerAddItem = shimmerAddItem;
    this.countText = countText;
    this.countView = countView;
    this.directionText = directionText;
    this.placeOrderText = placeOrderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerAddItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // already holding the id that was not found. For example, if tvCount is absent, id is
    // R.id.tvCount when the block is left.
    missingId: {
      id = R.id.addBtnShimmer;
      // findChildViewById searches rootView's children for the id and returns null when nothing
      // matches.
      TextView addBtn = ViewBindings.findChildViewById(rootView, R.id.addBtnShimmer);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.imgGetDirection;
      ImageView directionIcon = ViewBindings.findChildViewById(rootView, R.id.imgGetDirection);
      if (directionIcon == null) {
        break missingId;
      }

      id = R.id.shimmerAddItem;
      ShimmerFrameLayout shimmerAddItem = ViewBindings.findChildViewById(rootView, R.id.shimmerAddItem);
      if (shimmerAddItem == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView countText = ViewBindings.findChildViewById(rootView, R.id.tvCount);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tvCountView;
      View countView = ViewBindings.findChildViewById(rootView, R.id.tvCountView);
      if (countView == null) {
        break missingId;
      }

      id = R.id.tvGetDirection;
      TextView directionText = ViewBindings.findChildViewById(rootView, R.id.tvGetDirection);
      if (directionText == null) {
        break missingId;
      }

      id = R.id.tvPlaceOrder;
      TextView placeOrderText = ViewBindings.findChildViewById(rootView, R.id.tvPlaceOrder);
      if (placeOrderText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type fails here with
      // ClassCastException, even when every child was found.
      return new ShimmerAddItemBinding((ConstraintLayout) rootView, addBtn, directionIcon,
          shimmerAddItem, countText, countView, directionText, placeOrderText);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
