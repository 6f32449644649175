package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for four included row bindings, two nested scroll views and two text views. A
 * subclass maps the layout and passes each one in.
 */
public abstract class ScrollableDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ItemRowBinding firstItemRow;

  @NonNull
  public final ItemRowBinding secondItemRow;

  @NonNull
  public final ItemRowBinding thirdItemRow;

  @NonNull
  public final ItemRowBinding fourthItemRow;

  @NonNull
  public final NestedScrollView firstScrollView;

  @NonNull
  public final NestedScrollView secondScrollView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  protected ScrollableDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemRowBinding firstItemRow, ItemRowBinding secondItemRow, ItemRowBinding thirdItemRow,
      ItemRowBinding fourthItemRow, NestedScrollView firstScrollView,
      NestedScrollView secondScrollView, TextView firstText, TextView secondText) {
    // The base constructor has to run first. Each final field is then assigned exactly once, so
    // the references never change after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItemRow = firstItemRow;
    this.secondItemRow = secondItemRow;
    this.thirdItemRow = thirdItemRow;
    this.fourthItemRow = fourthItemRow;
    this.firstScrollView = firstScrollView;
    this.secondScrollView = secondScrollView;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
