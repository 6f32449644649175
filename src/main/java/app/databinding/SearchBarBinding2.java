/*
 * Base binding for a search bar that holds an EditText, a hint text, an icon and a shimmer layout,
 * plus a SearchViewModel that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.search.presentation.viewModel.SearchViewModel;

public abstract class SearchBarBinding2 extends ViewDataBinding {
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView searchHintText;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Marked as a bindable property and kept protected, so only subclasses assign it.
   */
  @Bindable
  protected SearchViewModel viewModel;

  protected SearchBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEditText, TextView searchHintText, AppCompatImageView searchIcon,
      ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEditText = searchEditText;
    this.searchHintText = searchHintText;
    this.searchIcon = searchIcon;
    this.shimmerLayout = shimmerLayout;
  }

  /**
   * Null is allowed; each subclass decides how a null model affects its bindings.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
