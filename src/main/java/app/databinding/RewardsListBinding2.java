/*
 * Abstract data-binding base holding a root layout, a list and two text views, with a bindable
 * RewardsViewModel that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

public abstract class RewardsListBinding2 extends ViewDataBinding {
  /**
   * The constructor does not assign it, so it stays null until a subclass sets it.
   */
  @Bindable
  protected RewardsViewModel viewModel;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * titleText and subtitleText share a type, so their order must be kept.
   */
  protected RewardsListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RecyclerView itemList, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.itemList = itemList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable RewardsViewModel viewModel);
}
