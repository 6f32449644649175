/*
 * Binds an error message layout whose root ConstraintLayout holds a close image, an error image,
 * and title and description text views. bind looks up each child by id in a fixed order and
 * returns a binding only when all four exist. The first missing child stops the search and becomes
 * a NullPointerException naming that id's resource. The root is stored twice: as rootView,
 * returned by getRoot, and as the public container field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnemex.app.R;

public final class ErrorMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvErrorTitle;

  private ErrorMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgClose,
      @NonNull ImageView imgError, @NonNull TextView tvErrorDescription,
      @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imgClose = imgClose;
    this.imgError = imgError;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorMessageBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException before any lookup if the root is not a ConstraintLayout.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup so that after a break it still holds the id that was not found,
    // which lets one throw serve all four checks.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgError;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.tvErrorDescription;
      TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      return new ErrorMessageBinding((ConstraintLayout) rootView, container, imgClose, imgError,
          tvErrorDescription, tvErrorTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
