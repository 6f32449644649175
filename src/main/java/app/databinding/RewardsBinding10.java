/*
 * Abstract data-binding base holding three divider views, two icons, a root layout, a list and
 * four text views, plus a bindable RewardsViewModel field. The protected constructor stores every
 * view once in a final public field and leaves viewModel unset.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

public abstract class RewardsBinding10 extends ViewDataBinding {

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView dateText;

  /**
   * Protected and not set in the constructor, so it stays null until a subclass assigns it.
   */
  @Bindable
  protected RewardsViewModel viewModel;

  /**
   * Same-typed arguments are positional: the three Views, two ImageViews and four TextViews can
   * each be reordered within their type without a compile error. Their order must therefore match
   * the layout.
   */
  protected RewardsBinding10(Object _bindingComponent, View _root, int _localFieldCount,
      View firstDivider, View secondDivider, ImageView firstIcon, ImageView secondIcon,
      View thirdDivider, ConstraintLayout root, RecyclerView itemList, TextView titleText,
      TextView subtitleText, TextView pointsText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdDivider = thirdDivider;
    this.root = root;
    this.itemList = itemList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.pointsText = pointsText;
    this.dateText = dateText;
  }
}
