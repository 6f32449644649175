/*
 * Holds references to a layout with a title, a container, an icon, a RecyclerView and eight
 * numbered text views. A subclass finds them and passes them to the protected constructor, which
 * stores each in the matching field once the ViewDataBinding base is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  /**
   * Nine of the parameters are TextViews, so two swapped by a caller would still compile and fill
   * the wrong fields. textTitle comes first and the eight numbered ones come last.
   */
  protected TextGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitle, ConstraintLayout container, ImageView icon, RecyclerView recyclerList,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive,
      TextView textSix, TextView textSeven, TextView textEight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.container = container;
    this.icon = icon;
    this.recyclerList = recyclerList;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
  }
}
