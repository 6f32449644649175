/*
 * Wraps a layout whose root is a ConstraintLayout holding a BottomNavBar and an included in-app
 * update layout, and gives typed access to both. bind is the only way to build an instance. It
 * finds each child under the given root and binds the included one through InAppUpdateBinding. If
 * a child cannot be found, it fails with a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnemex.app.R;
import com.evnemex.app.core.bottom_navigation.BottomNavBar;

import androidx.viewbinding.ViewBindings;

public final class BottomNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavBar bottomNavBar;

  @NonNull
  public final InAppUpdateBinding inAppUpdateBinding;

  private BottomNavBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavBar bottomNavBar,
      @NonNull InAppUpdateBinding inAppUpdateBinding) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.inAppUpdateBinding = inAppUpdateBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Leaving this labelled block with break skips the return and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.bottom_nav_view;
      BottomNavBar bottomNavBar = (BottomNavBar) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.inAppUpdate;
      View inAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (inAppUpdate == null) {
        break missingId;
      }
      // The included view is bound by its own binding class, so its inner views are checked there
      // as well.
      InAppUpdateBinding inAppUpdateBinding = InAppUpdateBinding.bind(inAppUpdate);

      // The root is cast to ConstraintLayout; a root of another type fails here with a
      // ClassCastException rather than the missing-view error.
      return new BottomNavBinding((ConstraintLayout) rootView, bottomNavBar, inAppUpdateBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
