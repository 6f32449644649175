/*
 * Exposes the fourteen views of a card layout as final public fields. The protected constructor
 * forwards the component, root and field count to ViewDataBinding, then stores each view argument
 * under the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
  /**
   * Filled from its own constructor argument, kept apart from the _root that goes to the
   * superclass.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * dividerOne and dividerTwo are plain Views, so any view type can be passed for them.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  /**
   * Arguments bind by position only. Four ImageViews, three ConstraintLayouts, four TextViews and
   * three plain Views share types, so swapping two of a kind compiles but wires the wrong view.
   */
  protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
      ImageView imageFour, ConstraintLayout layoutOne, ConstraintLayout layoutTwo,
      ConstraintLayout layoutThree, TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, View dividerOne, View dividerTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
  }
}
