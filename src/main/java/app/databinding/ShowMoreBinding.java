/*
 * Plain view binding, without data binding, for a LinearLayoutCompat root with one required child.
 * The static bind method looks up that child and either builds the binding or throws an error that
 * names the missing id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnemex.app.R;

public final class ShowMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the same view as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final View showMore;

  private ShowMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull View showMore) {
    this.rootView = rootView;
    this.container = container;
    this.showMore = showMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowMoreBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayoutCompat.
    LinearLayoutCompat container = (LinearLayoutCompat) rootView;

    int id;
    // Leaves the block when the required child view is missing.
    missingId: {
      id = R.id.showMore;
      View showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      return new ShowMoreBinding((LinearLayoutCompat) rootView, container, showMore);
    }
    // Reached only when showMore is absent. The id's resource name makes the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
