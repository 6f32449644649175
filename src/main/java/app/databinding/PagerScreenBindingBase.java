/*
 * Abstract data-binding base holding two ConstraintLayouts, a SearchToolbarBinding, two text views
 * and a ViewPager2, all final references stored once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerScreenBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout innerContainer;

  /**
   * This is a binding, not a view, so the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final SearchToolbarBinding headerBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * container and innerContainer share a type, as do the two text views, so argument order must
   * match exactly or the wrong views are stored.
   */
  protected PagerScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout innerContainer,
      SearchToolbarBinding headerBinding, TextView titleText, TextView subtitleText,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.innerContainer = innerContainer;
    this.headerBinding = headerBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
  }
}
