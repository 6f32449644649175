package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Header and footer are held as child bindings, not views, so callers reach the included views
 * through header and footer.
 */
public abstract class ScrollListBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final OrderSummaryBinding5 header;

  @NonNull
  public final LinearLayoutBinding3 footer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View loader;

  /**
   * emptyText and loader are separate views, so callers decide which of them shows alongside the
   * recycler.
   */
  protected ScrollListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, OrderSummaryBinding5 header, LinearLayoutBinding3 footer,
      RecyclerView recycler, TextView emptyText, View loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.header = header;
    this.footer = footer;
    this.recycler = recycler;
    this.emptyText = emptyText;
    this.loader = loader;
  }
}
