/*
 * Declares the views of a layout driven by a LoginViewModel: a submit button, a progress
 * container, a RecyclerView of options and a shimmer placeholder. It also holds a
 * SearchToolbarBinding. The view model arrives through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel;

public abstract class LoginButtonBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * A binding object rather than a view; it is stored exactly as given.
   */
  @NonNull
  public final SearchToolbarBinding errorBinding;

  @Bindable
  protected LoginViewModel viewModel;

  protected LoginButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, FrameLayout progressContainer, RecyclerView optionsRecyclerView,
      ShimmerFrameLayout shimmerView, SearchToolbarBinding errorBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.progressContainer = progressContainer;
    this.optionsRecyclerView = optionsRecyclerView;
    this.shimmerView = shimmerView;
    this.errorBinding = errorBinding;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
