package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.api.model.ProfileData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel;

/**
 * Exposes the views of the profile field layout, plus the included error layout binding.
 */
public abstract class ProfileFieldBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Two bindable variables. mViewModel holds ProfileData despite its name, and mProfileViewModel
   * holds the ProfileViewModel.
   */
  @Bindable
  protected ProfileViewModel mProfileViewModel;

  @Bindable
  protected ProfileData mViewModel;

  @NonNull
  public final InputTextErrorLayoutBinding includedLayout;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final View divider;

  /**
   * Every view reference is fixed here once. Subclasses supply the views and implement the two
   * setters.
   */
  protected ProfileFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ShimmerFrameLayout shimmerLayout, TextView tvFirst, TextView tvSecond,
      TextView tvThird, InputTextErrorLayoutBinding includedLayout, TextView tvFourth,
      TextView tvFifth, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.shimmerLayout = shimmerLayout;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.includedLayout = includedLayout;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
    this.divider = divider;
  }

  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  public abstract void setViewModel(@Nullable ProfileData viewModel);

  /**
   * May be null until setViewModel has been called.
   */
  @Nullable
  public ProfileData getViewModel() {
    return mViewModel;
  }
}
