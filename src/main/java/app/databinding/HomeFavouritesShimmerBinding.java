/*
 * Holds the placeholder image and title text views of the home_your_favourites_shimmer layout,
 * with static helpers that attach an already inflated view to this binding type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public abstract class HomeFavouritesShimmerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final TextView titleText;

  protected HomeFavouritesShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView placeholderImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderImage = placeholderImage;
    this.titleText = titleText;
  }

  /**
   * Uses the app-wide default DataBindingComponent set through DataBindingUtil.
   */
  public static HomeFavouritesShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object and passes it with the home_your_favourites_shimmer
   * layout id to ViewDataBinding.bind, then casts the result.
   */
  @Deprecated
  public static HomeFavouritesShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFavouritesShimmerBinding)ViewDataBinding.bind(component, view, R.layout.home_your_favourites_shimmer);
  }
}
