/*
 * View binding for a layout whose root is a LinearLayoutCompat; bind wraps the given root, and
 * getRoot returns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class RootLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private RootLinearLayoutBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RootLinearLayoutBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming rootView; a view of any other type
    // fails with a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootLinearLayoutBinding((LinearLayoutCompat) rootView);
  }
}
