/*
 * Abstract base that gives callers direct, final references to each mapped view of its layout,
 * among them a MaterialCardView, a RecyclerView, two images and four labels. Callers change the
 * screen through these fields or through the nested bindings. New data arrives through
 * setViewModel, which a subclass implements.
 */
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
 * Binding for a search layout with four included bindings (titleLayout, includedGuestMobileUI,
 * recentOrderCard, viewCardDetails), an edit text, a guideline and a shimmer container. viewModel is
 * its only bindable variable.
 */
public abstract class RewardsSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtComment;

  @NonNull
  public final Guideline guideline;

  /**
   * titleLayout, includedGuestMobileUI, recentOrderCard and viewCardDetails each hold the binding
   * of a nested layout. Their inner views are reached through that binding, not through this
   * class.
   */
  @NonNull
  public final SearchToolbarBinding titleLayout;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView ivIcontick;

  @NonNull
  public final InputFieldBinding includedGuestMobileUI;

  @NonNull
  public final IconTextBinding2 recentOrderCard;

  @NonNull
  public final IconTextBinding3 viewCardDetails;

  @NonNull
  public final MaterialCardView llSpinnerDropDown;

  @NonNull
  public final RecyclerView rvSpinner;

  @NonNull
  public final ShimmerFrameLayout shimmerSubmit;

  @NonNull
  public final TextView tvCommentLabel;

  @NonNull
  public final TextView tvSelectWriteToUs;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Starts null and has no getter here, so subclasses read and write it directly.
   */
  @Bindable
  protected RewardsViewModel viewModel;

  protected RewardsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtComment, Guideline guideline, SearchToolbarBinding titleLayout,
      AppCompatImageView firstImage, AppCompatImageView ivIcontick,
      InputFieldBinding includedGuestMobileUI, IconTextBinding2 recentOrderCard,
      IconTextBinding3 viewCardDetails, MaterialCardView llSpinnerDropDown, RecyclerView rvSpinner,
      ShimmerFrameLayout shimmerSubmit, TextView tvCommentLabel, TextView tvSelectWriteToUs,
      TextView thirdText, TextView tvSubmit) {
    // Arguments are stored under the same names. _localFieldCount is passed on to ViewDataBinding
    // to size its observable-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtComment = edtComment;
    this.guideline = guideline;
    this.titleLayout = titleLayout;
    this.firstImage = firstImage;
    this.ivIcontick = ivIcontick;
    this.includedGuestMobileUI = includedGuestMobileUI;
    this.recentOrderCard = recentOrderCard;
    this.viewCardDetails = viewCardDetails;
    this.llSpinnerDropDown = llSpinnerDropDown;
    this.rvSpinner = rvSpinner;
    this.shimmerSubmit = shimmerSubmit;
    this.tvCommentLabel = tvCommentLabel;
    this.tvSelectWriteToUs = tvSelectWriteToUs;
    this.thirdText = thirdText;
    this.tvSubmit = tvSubmit;
  }

  /**
   * A subclass decides how a new view model is stored and whether a rebind is requested.
   */
  public abstract void setViewModel(@Nullable RewardsViewModel viewModel);
}
