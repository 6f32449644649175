/*
 * Exposes a container, an icon, a ShimmerFrameLayout and four text views of a layout as final
 * public fields. They are set once through the protected constructor after ViewDataBinding has set
 * up the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding5 extends ViewDataBinding {

  
  @NonNull
  public final ConstraintLayout container;

  
  @NonNull
  public final AppCompatImageView iconView;

  
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  
  @NonNull
  public final TextView textOne;

  
  @NonNull
  public final TextView textTwo;

  
  @NonNull
  public final TextView textThree;

  
  @NonNull
  public final TextView textFour;

  /**
   * The views are stored in parameter order, so a subclass must pass the container first and
   * textFour last.
   */
  protected ShimmerListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView iconView, ShimmerFrameLayout shimmerLayout,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconView = iconView;
    this.shimmerLayout = shimmerLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }
}
