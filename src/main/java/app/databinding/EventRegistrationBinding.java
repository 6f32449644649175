/*
 * Binds an event registration layout. bind finds six required child views by ID in a fixed order
 * and wraps them, together with the root, in an immutable holder. The root is stored twice: as
 * rootView, which getRoot returns, and as the public field rootContainer. If any lookup returns
 * null, the labeled block is left with id set to that view's ID, and a NullPointerException naming
 * the resource is thrown.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;

public final class EventRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout registerEventLayout;

  @NonNull
  public final TextView eventDateTimeText;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final TextView refundMessageText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final ShimmerFrameLayout registerShimmer;

  private EventRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailsLayout, @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout registerEventLayout, @NonNull TextView eventDateTimeText,
      @NonNull TextView freeText, @NonNull TextView refundMessageText,
      @NonNull TextView registerText, @NonNull ShimmerFrameLayout registerShimmer) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.rootContainer = rootContainer;
    this.registerEventLayout = registerEventLayout;
    this.eventDateTimeText = eventDateTimeText;
    this.freeText = freeText;
    this.refundMessageText = refundMessageText;
    this.registerText = registerText;
    this.registerShimmer = registerShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clDetailsLay;
      ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // rootContainer is the root cast directly, with no lookup or null check. A root that is not
      // a ConstraintLayout therefore throws ClassCastException here, after detailsLayout is found
      // but before the later lookups run.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.clRegisterEvent;
      ConstraintLayout registerEventLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerEventLayout == null) {
        break missingId;
      }

      id = R.id.tvEventDateAndTime;
      TextView eventDateTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventDateTimeText == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView freeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freeText == null) {
        break missingId;
      }

      id = R.id.tvRefundMessage;
      TextView refundMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refundMessageText == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView registerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.tvRegisterShimmer;
      // The view under this ID must be a ShimmerFrameLayout in the layout; any other view type
      // fails the cast.
      ShimmerFrameLayout registerShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerShimmer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootContainer, so both fields refer
      // to the same view.
      return new EventRegistrationBinding((ConstraintLayout) rootView, detailsLayout, rootContainer,
          registerEventLayout, eventDateTimeText, freeText, refundMessageText, registerText,
          registerShimmer);
    }
    // Reached only after a break, so id names the first missing view. For example, a layout
    // without tvFree produces a message ending in that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
