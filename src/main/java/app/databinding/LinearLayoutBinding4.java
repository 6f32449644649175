/*
 * Wraps an existing LinearLayoutCompat root as a ViewBinding with no child views; getRoot returns
 * that same view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding4 implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LinearLayoutBinding4(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutBinding4 bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so null is rejected here; a view of another type fails
    // at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LinearLayoutBinding4((LinearLayoutCompat) rootView);
  }
}
