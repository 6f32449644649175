/*
 * Abstract data-binding base holding an image, four text views and a shimmer container, each
 * stored once as a public final field by the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView actionText;

  /**
   * The four TextView arguments are positional. Title, subtitle and caption come in that order,
   * and the shimmer layout sits between caption and actionText.
   */
  protected ShimmerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title, TextView subtitle, TextView caption,
      ShimmerFrameLayout shimmerLayout, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    this.shimmerLayout = shimmerLayout;
    this.actionText = actionText;
  }
}
