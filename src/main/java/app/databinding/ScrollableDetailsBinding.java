/*
 * Abstract holder for four nested ShimmerHeaderBinding rows, two NestedScrollViews and two labels.
 * It adds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollableDetailsBinding extends ViewDataBinding {
  /**
   * Each shimmer field is the binding of a nested layout, and its views are reached through that
   * binding.
   */
  @NonNull
  public final ShimmerHeaderBinding shimmerMenuFirst;

  @NonNull
  public final ShimmerHeaderBinding shimmerMenuSecond;

  @NonNull
  public final ShimmerHeaderBinding shimmerMenuThird;

  @NonNull
  public final ShimmerHeaderBinding shimmerMenuFourth;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final NestedScrollView secondScrollView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  protected ScrollableDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerHeaderBinding firstItemRow, ShimmerHeaderBinding secondItemRow, ShimmerHeaderBinding thirdItemRow,
      ShimmerHeaderBinding fourthItemRow, NestedScrollView firstScrollView,
      NestedScrollView secondScrollView, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter names differ from field names: firstItemRow through fourthItemRow become
    // shimmerMenuFirst through shimmerMenuFourth, and firstScrollView becomes rootScrollView.
    // Callers passing positional arguments must keep this order.
    this.shimmerMenuFirst = firstItemRow;
    this.shimmerMenuSecond = secondItemRow;
    this.shimmerMenuThird = thirdItemRow;
    this.shimmerMenuFourth = fourthItemRow;
    this.rootScrollView = firstScrollView;
    this.secondScrollView = secondScrollView;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
