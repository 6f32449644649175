/*
 * Declares the view fields and the two bindable variables of a profile edit form, for a subclass
 * that does the actual binding. The constructor takes every view once and stores it in a final
 * field, so the views must exist before a subclass calls it. The view model and the ProfileData UI
 * state are held in protected fields. Setting either one is left abstract, while reading the UI
 * state is done here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.api.model.ProfileData;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel;

public abstract class BaseProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etThree;

  @NonNull
  public final EditText etOne;

  @NonNull
  public final EditText etFive;

  @NonNull
  public final EditText etSix;

  @NonNull
  public final EditText etTwo;

  @NonNull
  public final EditText etFour;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ShimmerFrameLayout shimmerConfirmBtn;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvConfirmBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so that a subclass can store the model when it implements setViewModel.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  @Bindable
  protected ProfileData mUiState;

  /**
   * Parameter order is not the field order. The six edit texts come first, as five, four, one,
   * six, three and two, followed by the images, the container, the shimmer and the texts. Many
   * arguments share a type, so a swapped pair still compiles but wires the wrong view to the
   * field.
   */
  protected BaseProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFive, EditText etFour, EditText etOne, EditText etSix, EditText etThree,
      EditText etTwo, ImageView ivClear, ImageView ivProfile, ConstraintLayout clContainer,
      ShimmerFrameLayout shimmerConfirmBtn, TextView tvTitle, TextView tvConfirmBtn, TextView tvNameLabel,
      TextView tvEmailLabel, TextView tvPhoneLabel, TextView tvAddressLabel,
      TextView tvResend, TextView tvSave, TextView tvError, TextView tvHint,
      TextView tvCancel, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFive = etFive;
    this.etFour = etFour;
    this.etOne = etOne;
    this.etSix = etSix;
    this.etThree = etThree;
    this.etTwo = etTwo;
    this.ivClear = ivClear;
    this.ivProfile = ivProfile;
    this.clContainer = clContainer;
    this.shimmerConfirmBtn = shimmerConfirmBtn;
    this.tvTitle = tvTitle;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvNameLabel = tvNameLabel;
    this.tvEmailLabel = tvEmailLabel;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvAddressLabel = tvAddressLabel;
    this.tvResend = tvResend;
    this.tvSave = tvSave;
    this.tvError = tvError;
    this.tvHint = tvHint;
    this.tvCancel = tvCancel;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileData getUiState() {
    return mUiState;
  }

  /**
   * Left abstract so that the subclass decides how a new state is recorded and rebound.
   */
  public abstract void setUiState(@Nullable ProfileData uiState);
}
