/*
 * Binds a layout of three tab containers, each with an icon and a label, plus a line view. bind
 * looks up each child by id in a fixed order. On the first id not found, it throws a
 * NullPointerException naming that id's resource; otherwise it builds an instance holding every
 * view. The same root view is returned by getRoot and stored as rootContainer.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnemex.app.R;

import androidx.viewbinding.ViewBindings;

public final class OrderTypeTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeliveryTab;

  @NonNull
  public final ConstraintLayout clDineInTab;

  @NonNull
  public final ConstraintLayout clTakeAwayTab;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final View deliveryTabLine;

  @NonNull
  public final ImageView imgDeliveryChannel;

  @NonNull
  public final ImageView imgDineInChannel;

  @NonNull
  public final ImageView imgPickupChannel;

  @NonNull
  public final TextView tvDeliveryTabTxt;

  @NonNull
  public final TextView tvDineInTabTxt;

  @NonNull
  public final TextView tvPickupTabTxt;

  /**
   * rootContainer comes second in the parameter list but is assigned after the tab fields; bind
   * passes the same view for both rootView and rootContainer.
   */
  private OrderTypeTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull ConstraintLayout clDeliveryTab,
      @NonNull ConstraintLayout clDineInTab, @NonNull ConstraintLayout clTakeAwayTab,
      @NonNull View deliveryTabLine, @NonNull ImageView imgDeliveryChannel,
      @NonNull ImageView imgDineInChannel, @NonNull ImageView imgPickupChannel,
      @NonNull TextView tvDeliveryTabTxt, @NonNull TextView tvDineInTabTxt,
      @NonNull TextView tvPickupTabTxt) {
    this.rootView = rootView;
    this.clDeliveryTab = clDeliveryTab;
    this.clDineInTab = clDineInTab;
    this.clTakeAwayTab = clTakeAwayTab;
    this.rootContainer = rootContainer;
    this.deliveryTabLine = deliveryTabLine;
    this.imgDeliveryChannel = imgDeliveryChannel;
    this.imgDineInChannel = imgDineInChannel;
    this.imgPickupChannel = imgPickupChannel;
    this.tvDeliveryTabTxt = tvDeliveryTabTxt;
    this.tvDineInTabTxt = tvDineInTabTxt;
    this.tvPickupTabTxt = tvPickupTabTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which is also rootContainer.
    return rootView;
  }

  @NonNull
  public static OrderTypeTabsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // The labelled block lets every failed lookup jump to the single throw after it; reaching the
    // return means all ten lookups succeeded.
    missingId: {
      // If the given view is not a ConstraintLayout, this cast throws ClassCastException before
      // any lookup.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.clDeliveryTab;
      // findChildViewById searches the children of rootView. The cast expects this id on a
      // ConstraintLayout; a view of another type throws ClassCastException instead of reaching the
      // null check.
      ConstraintLayout clDeliveryTab = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryTab == null) {
        break missingId;
      }

      id = R.id.clDineInTab;
      ConstraintLayout clDineInTab = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDineInTab == null) {
        break missingId;
      }

      id = R.id.clTakeAwayTab;
      ConstraintLayout clTakeAwayTab = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTakeAwayTab == null) {
        break missingId;
      }

      id = R.id.deliveryTabLine;
      // Kept as a plain View, so a view of any type with this id is accepted.
      View deliveryTabLine = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTabLine == null) {
        break missingId;
      }

      id = R.id.imgDeliveryChannel;
      ImageView imgDeliveryChannel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDeliveryChannel == null) {
        break missingId;
      }

      id = R.id.imgDineInChannel;
      ImageView imgDineInChannel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDineInChannel == null) {
        break missingId;
      }

      id = R.id.imgPickupChannel;
      ImageView imgPickupChannel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPickupChannel == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTabTxt;
      TextView tvDeliveryTabTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTabTxt == null) {
        break missingId;
      }

      id = R.id.tvDineInTabTxt;
      TextView tvDineInTabTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDineInTabTxt == null) {
        break missingId;
      }

      id = R.id.tvPickupTabTxt;
      TextView tvPickupTabTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTabTxt == null) {
        break missingId;
      }

      return new OrderTypeTabsBinding((ConstraintLayout) rootView, rootContainer, clDeliveryTab,
          clDineInTab, clTakeAwayTab, deliveryTabLine, imgDeliveryChannel, imgDineInChannel,
          imgPickupChannel, tvDeliveryTabTxt, tvDineInTabTxt, tvPickupTabTxt);
    }
    // Only reached by a break. The message names the missing view in the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
