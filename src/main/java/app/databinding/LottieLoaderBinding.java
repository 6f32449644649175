/*
 * Holds the single LottieAnimationView of a loading layout; a concrete subclass passes it in, and
 * the constructor stores it for callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLoaderBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingAnimation;

  protected LottieLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
  }
}
