/*
 * Declares a category RecyclerView, a shimmer placeholder and a hidden-count text view, plus a
 * bindable StoreViewModel, for a concrete subclass to fill and bind. The constructor stores each
 * view once, and setting the view model is left to the subclass's setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.store.presentation.viewModel.StoreViewModel;

public abstract class StoreShimmerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView hiddenCountText;

  @Bindable
  protected StoreViewModel storeViewModel;

  /**
   * Views must arrive in this positional order; the superclass receives the local field count
   * first.
   */
  protected StoreShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryList, ShimmerFrameLayout shimmerLayout, TextView hiddenCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.shimmerLayout = shimmerLayout;
    this.hiddenCountText = hiddenCountText;
  }

  public abstract void setStoreViewModel(@Nullable StoreViewModel storeViewModel);
}
