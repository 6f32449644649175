package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one shimmer section of shimmer_tier_detail (written from HeaderBinding3, its only
 * caller): its only view is the root.
 */
public final class RootLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RootLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RootLayoutBinding bind(@NonNull View rootView) {
    return new RootLayoutBinding(rootView);
  }
}
