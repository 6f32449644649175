/*
 * Holds two ImageViews, a LinearLayout, a TextView and four plain View dividers in final public
 * fields. A subclass sets each field once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageListBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final LinearLayout listLayout;
  @NonNull
  public final View firstDivider;
  @NonNull
  public final ImageView secondIcon;
  @NonNull
  public final View thirdDivider;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final View fourthDivider;
  @NonNull
  public final View fifthDivider;

  /**
   * The four divider arguments are typed as plain View, so any view compiles in those places. A
   * mix-up shows only at run time.
   */
  protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout listLayout, View firstDivider, ImageView secondIcon,
      View thirdDivider, TextView labelText, View fourthDivider, View fifthDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.listLayout = listLayout;
    this.firstDivider = firstDivider;
    this.secondIcon = secondIcon;
    this.thirdDivider = thirdDivider;
    this.labelText = labelText;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
  }
}
