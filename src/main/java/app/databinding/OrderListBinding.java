/*
 * Declares the typed view fields that a concrete binding for an order list screen fills once at
 * construction: two image icons, five text views, a divider, a RecyclerView, a shimmer
 * placeholder, a content container and a nested binding for an error section. It has no bindable
 * variables and no binding logic of its own; a subclass maps the views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class OrderListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding object rather than a view, so the error section's own views are reached
   * through it.
   */
  @NonNull
  public final ListContentBinding2 errorLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in a different order from the field declarations, so a subclass must pass
   * views by position in this list; several share the TextView type, so a swap would compile and
   * fill the wrong field.
   */
  protected OrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, ConstraintLayout contentLayout, ListContentBinding2 errorLayout,
      AppCompatImageView backButton, AppCompatImageView closeIcon, View divider,
      RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView countText,
      TextView priceText, TextView amountText, TextView detailText, TextView titleText) {
    // The count of observed local fields goes to ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.backButton = backButton;
    this.closeIcon = closeIcon;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.countText = countText;
    this.priceText = priceText;
    this.amountText = amountText;
    this.detailText = detailText;
    this.titleText = titleText;
  }
}
