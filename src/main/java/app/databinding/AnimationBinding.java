/*
 * Holds the one Lottie animation view of its layout. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and keeps the view in a final public
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieAnimation;

  protected AnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieAnimation = lottieAnimation;
  }
}
