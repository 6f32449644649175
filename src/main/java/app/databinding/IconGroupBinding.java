/*
 * Gives subclasses final handles to one layout's views: a top view, four icons, three sections
 * with a text each and two more views. It has no variables, and the constructor just forwards its
 * first three arguments to ViewDataBinding and stores the rest.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final ConstraintLayout layoutThird;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewTop;

  /**
   * Arguments of the same type, such as the four icons or the three sections, are matched only by
   * position, so a subclass that passes them out of order sets the wrong fields without any error.
   */
  protected IconGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewTop, ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
      ImageView iconFourth, ConstraintLayout layoutFirst, ConstraintLayout layoutSecond,
      ConstraintLayout layoutThird, TextView textFirst, TextView textSecond, TextView textThird,
      View viewFirst, View viewSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTop = viewTop;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }
}
