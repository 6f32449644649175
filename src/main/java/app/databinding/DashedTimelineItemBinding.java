/*
 * Binds a timeline row laid out in a ConstraintLayout. bind looks up nine required child views by
 * resource ID and wraps them, with the root, in an immutable holder. The lookups run in a fixed
 * order inside a labeled block. The first lookup that returns null breaks out with id still
 * holding that view's ID, and that ID becomes a resource name in the thrown exception.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.R;

public final class DashedTimelineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView arrowImage1;

  @NonNull
  public final ShapeableImageView titleImage;

  @NonNull
  public final View endDashLine;

  @NonNull
  public final View middleCircle;

  @NonNull
  public final View middleCircle1;

  @NonNull
  public final View middleDashLine;

  @NonNull
  public final View topDashLine;

  private DashedTimelineItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView arrowImage, @NonNull ImageView arrowImage1,
      @NonNull ShapeableImageView titleImage, @NonNull View endDashLine,
      @NonNull View middleCircle, @NonNull View middleCircle1, @NonNull View middleDashLine,
      @NonNull View topDashLine) {
    this.rootView = rootView;
    this.divider = divider;
    this.arrowImage = arrowImage;
    this.arrowImage1 = arrowImage1;
    this.titleImage = titleImage;
    this.endDashLine = endDashLine;
    this.middleCircle = middleCircle;
    this.middleCircle1 = middleCircle1;
    this.middleDashLine = middleDashLine;
    this.topDashLine = topDashLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout. The cast happens only after all nine
   * lookups succeed, so a root of another type with every child present fails with
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static DashedTimelineItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still names the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.imgArrow1;
      ImageView arrowImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The view under R.id.tvTitle is cast to ShapeableImageView, so the layout must use that
      // type for this ID or the cast throws.
      ShapeableImageView titleImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.viewEndDashLine;
      View endDashLine = ViewBindings.findChildViewById(rootView, id);
      if (endDashLine == null) {
        break missingId;
      }

      id = R.id.viewMiddleCircle;
      View middleCircle = ViewBindings.findChildViewById(rootView, id);
      if (middleCircle == null) {
        break missingId;
      }

      id = R.id.viewMiddleCircle1;
      View middleCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (middleCircle1 == null) {
        break missingId;
      }

      id = R.id.viewMiddleDashLine;
      View middleDashLine = ViewBindings.findChildViewById(rootView, id);
      if (middleDashLine == null) {
        break missingId;
      }

      id = R.id.viewTopDashLine;
      View topDashLine = ViewBindings.findChildViewById(rootView, id);
      if (topDashLine == null) {
        break missingId;
      }

      // The constructor is private, so bind is the only way to get an instance, and every field it
      // receives has been checked as non-null.
      return new DashedTimelineItemBinding((ConstraintLayout) rootView, divider, arrowImage,
          arrowImage1, titleImage, endDashLine, middleCircle, middleCircle1, middleDashLine,
          topDashLine);
    }
    // Reached only through a break. For example, if imgArrow1 is absent, id equals R.id.imgArrow1
    // and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
