/*
 * Abstract base for bindings of an events list layout. It holds nine views in public final fields
 * set once in the constructor, plus the bindable EventViewModel that subclasses store through
 * setViewModel. The constructor passes the binding component, the root and the local field count
 * to ViewDataBinding; a subclass gives that count as the number of observables it tracks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.events.presentation.viewmodel.EventViewModel;

public abstract class EventsListBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView tvUpcoming;

  @NonNull
  public final TextView submitBtn;

  /**
   * Protected so that subclasses can assign it in their setViewModel.
   */
  @Bindable
  protected EventViewModel viewModel;

  protected EventsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerLayout, RecyclerView recyclerView, TextView tvTitle,
      TextView tvSubtitle, Guideline guidelineStart, TextView tvHeader, Guideline guidelineEnd,
      TextView tvUpcoming, TextView submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.guidelineStart = guidelineStart;
    this.tvHeader = tvHeader;
    this.guidelineEnd = guidelineEnd;
    this.tvUpcoming = tvUpcoming;
    this.submitBtn = submitBtn;
  }

  /**
   * Each subclass decides whether setting the model also marks flags dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable EventViewModel viewModel);
}
