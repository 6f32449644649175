/*
 * Wraps a layout whose only referenced view is its LinearLayoutCompat root; bind is the only
 * factory.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LinearLayoutBinding2(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutBinding2 bind(@NonNull View rootView) {
    // A null argument fails here with the parameter name. A root that isn't a LinearLayoutCompat
    // fails instead with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LinearLayoutBinding2((LinearLayoutCompat) rootView);
  }
}
