/*
 * Declares the shared shape of a form binding. It holds final references to nine views, one of
 * them an included layout binding, plus two bindable variables for a ProfileViewModel and a
 * ProfileData. Subclasses pass in the views from their own mapping and must implement both
 * setters. Only the ProfileData value has a getter here.
 */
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
 * Abstract, so how a new value marks the binding dirty and reaches the views is decided entirely
 * by the subclass.
 */
public abstract class ProfileFieldBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNewEmailID;

  @NonNull
  public final ShimmerFrameLayout shimmerVerificationCodeBtn;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Two bindable variables. mProfileData holds the ProfileData, and mViewModel
   * holds the ProfileViewModel.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  @Bindable
  protected ProfileData mProfileData;

  @NonNull
  public final InputTextErrorLayoutBinding includedLayout;

  @NonNull
  public final TextView tvTermsOfServiceInfo;

  @NonNull
  public final TextView tvVerificationCodeBtn;

  @NonNull
  public final View divider;

  /**
   * Stores each view passed in by the subclass. The base ViewDataBinding receives the component,
   * the root and the number of observed slots.
   */
  protected ProfileFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNewEmailID, ShimmerFrameLayout shimmerVerificationCodeBtn, TextView btnClose, TextView tvSecond,
      TextView tvThird, InputTextErrorLayoutBinding includedLayout, TextView tvTermsOfServiceInfo,
      TextView tvVerificationCodeBtn, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNewEmailID = etNewEmailID;
    this.shimmerVerificationCodeBtn = shimmerVerificationCodeBtn;
    this.btnClose = btnClose;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.includedLayout = includedLayout;
    this.tvTermsOfServiceInfo = tvTermsOfServiceInfo;
    this.tvVerificationCodeBtn = tvVerificationCodeBtn;
    this.divider = divider;
  }

  /**
   * Both setters are left to subclasses, and neither is required here to reject null.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel profileViewModel);

  public abstract void setProfileData(@Nullable ProfileData viewModel);

  /**
   * May be null until setProfileData has been called.
   */
  @Nullable
  public ProfileData getProfileData() {
    return mProfileData;
  }
}
