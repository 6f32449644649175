/*
 * View binding with no child views: bind checks the root for null, casts it to LinearLayoutCompat
 * and wraps it, and getRoot returns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class SimpleRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private SimpleRootBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRootBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // A root of any other type fails here with ClassCastException.
    return new SimpleRootBinding((LinearLayoutCompat) rootView);
  }
}
