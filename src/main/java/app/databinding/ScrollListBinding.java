package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Header and layoutShimmer are held as child bindings, not views, so callers reach the included views
 * through layoutNoTransaction and layoutShimmer.
 */
public abstract class ScrollListBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final OrderSummaryBinding5 layoutNoTransaction;

  @NonNull
  public final LinearLayoutBinding3 layoutShimmer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvViewAllPastTransLPT;

  @NonNull
  public final View loader;

  /**
   * tvViewAllPastTransLPT and loader are separate views, so callers decide which of them shows alongside the
   * recycler.
   */
  protected ScrollListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, OrderSummaryBinding5 layoutNoTransaction, LinearLayoutBinding3 layoutShimmer,
      RecyclerView recycler, TextView tvViewAllPastTransLPT, View loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.layoutNoTransaction = layoutNoTransaction;
    this.layoutShimmer = layoutShimmer;
    this.recycler = recycler;
    this.tvViewAllPastTransLPT = tvViewAllPastTransLPT;
    this.loader = loader;
  }
}
