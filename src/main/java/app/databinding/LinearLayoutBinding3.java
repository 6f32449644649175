/*
 * Wraps a layout whose root is itself a LinearLayoutCompat and exposes that one view both through
 * getRoot and as shimmerContent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat shimmerContent;

  private LinearLayoutBinding3(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat shimmerContent) {
    this.rootView = rootView;
    this.shimmerContent = shimmerContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutBinding3 bind(@NonNull View rootView) {
    // Rejects a null root before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root itself is the content view, so both fields hold the same
    // object, and a root of another type throws ClassCastException.
    LinearLayoutCompat shimmerContent = (LinearLayoutCompat) rootView;

    return new LinearLayoutBinding3((LinearLayoutCompat) rootView, shimmerContent);
  }
}
