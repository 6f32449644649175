/*
 * Holds the views of a scrolling content layout (two TextViews, an ImageView and a
 * NestedScrollView) plus one nested binding. The protected constructor passes the shared arguments
 * to ViewDataBinding and stores the rest in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding extends ViewDataBinding {
  /**
   * Holds a nested BaseLocationErrorBinding, not a view.
   */
  @NonNull
  public final BaseLocationErrorBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * titleText and subtitleText share a type, so only their argument order keeps them apart.
   */
  protected ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLocationErrorBinding toolbar, TextView titleText, TextView subtitleText,
      ImageView imageView, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.scrollView = scrollView;
  }
}
