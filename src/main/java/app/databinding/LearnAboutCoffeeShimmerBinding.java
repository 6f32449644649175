/*
 * Gives typed access to a card and two text views of the learn_about_coffee_shimmer layout, and
 * offers a static way to attach an already inflated view to this binding type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public abstract class LearnAboutCoffeeShimmerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected LearnAboutCoffeeShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Passes the default binding component, so calling this gives the same result as calling
   * bindWithComponent with that component.
   */
  public static LearnAboutCoffeeShimmerBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LearnAboutCoffeeShimmerBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Asks the base class for the binding of this view under the learn_about_coffee_shimmer layout
    // id, then casts it to this type. The cast throws if the returned binding is of another class.
    return (LearnAboutCoffeeShimmerBinding) ViewDataBinding.bind(component, view, R.layout.learn_about_coffee_shimmer);
  }
}
