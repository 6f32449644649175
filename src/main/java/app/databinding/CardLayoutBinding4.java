/*
 * Keeps typed references to the views of a card layout: a search field, an icon, three text views,
 * a shimmer container and three included shimmer layouts, each held as its own nested binding. A
 * subclass finds the views and passes them once to the protected constructor. The constructor
 * forwards the binding component, root view and observed-field count to ViewDataBinding and stores
 * each view in a final field. Nothing here binds data.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class CardLayoutBinding4 extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final ImageView iconImage;

  /**
   * Each of the three includes is a separate ShimmerLayoutBinding, so its inner views are reached
   * through that binding rather than through this class.
   */
  @NonNull
  public final ShimmerLayoutBinding firstInclude;

  @NonNull
  public final ShimmerLayoutBinding secondInclude;

  @NonNull
  public final ShimmerLayoutBinding thirdInclude;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  protected CardLayoutBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, EditText searchField, ImageView iconImage,
      ShimmerLayoutBinding firstInclude, ShimmerLayoutBinding secondInclude,
      ShimmerLayoutBinding thirdInclude, ShimmerFrameLayout shimmerLayout, TextView titleText,
      TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.searchField = searchField;
    this.iconImage = iconImage;
    this.firstInclude = firstInclude;
    this.secondInclude = secondInclude;
    this.thirdInclude = thirdInclude;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
