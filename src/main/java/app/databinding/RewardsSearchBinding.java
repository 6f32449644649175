package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

/**
 * Binding for a search layout with four included bindings (searchToolbar, firstInputField,
 * firstIconText, secondIconText), an edit text, a guideline and a shimmer container. viewModel is
 * its only bindable variable.
 */
public abstract class RewardsSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  /**
   * A Guideline only positions constraints and draws nothing, but it is kept as a field like the
   * other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SearchToolbarBinding searchToolbar;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final InputFieldBinding firstInputField;

  @NonNull
  public final IconTextBinding2 firstIconText;

  @NonNull
  public final IconTextBinding3 secondIconText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * No getter in this class, and only setViewModel writes it.
   */
  @Bindable
  protected RewardsViewModel viewModel;

  protected RewardsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, Guideline guideline, SearchToolbarBinding searchToolbar,
      AppCompatImageView firstImage, AppCompatImageView secondImage,
      InputFieldBinding firstInputField, IconTextBinding2 firstIconText,
      IconTextBinding3 secondIconText, MaterialCardView cardView, RecyclerView recyclerView,
      ShimmerFrameLayout shimmerLayout, TextView firstText, TextView secondText,
      TextView thirdText, TextView fourthText) {
    // The base constructor must run first. Every field is then assigned once, in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.guideline = guideline;
    this.searchToolbar = searchToolbar;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstInputField = firstInputField;
    this.firstIconText = firstIconText;
    this.secondIconText = secondIconText;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  /**
   * Null is allowed. The subclass decides how the value reaches the views.
   */
  public abstract void setViewModel(@Nullable RewardsViewModel viewModel);
}
