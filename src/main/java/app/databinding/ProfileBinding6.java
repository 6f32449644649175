/*
 * Defines a binding for a profile settings layout without implementing it. It keeps thirteen views
 * as final public fields, among them the email and SMS checkbox images and the ShimmerFrameLayouts
 * named for those checkboxes. It also holds a ProfileSettingsViewModel variable. The protected
 * constructor lets ViewDataBinding set up the binding and then stores each view. The model field
 * starts null, and setViewModel is left for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel;

public abstract class ProfileBinding6 extends ViewDataBinding {

  
  @NonNull
  public final ConstraintLayout rootLayout;

  
  @NonNull
  public final ConstraintLayout contentLayout;

  
  @NonNull
  public final ConstraintLayout headerLayout;

  
  @NonNull
  public final ConstraintLayout footerLayout;

  
  @NonNull
  public final AppCompatImageView checkBoxEmail;

  
  @NonNull
  public final AppCompatImageView badgeView;

  
  @NonNull
  public final LinearLayoutCompat preferenceTerms;

  
  @NonNull
  public final ShimmerFrameLayout shimmerEmailCheckBox;

  
  @NonNull
  public final ShimmerFrameLayout shimmerSMSCheckBox;

  
  @NonNull
  public final AppCompatImageView checkBoxSms;

  
  @NonNull
  public final AppCompatImageView iconTwo;

  
  @NonNull
  public final TextView nameText;

  
  @NonNull
  public final TextView emailText;

  @Bindable
  protected ProfileSettingsViewModel viewModel;

  /**
   * The arguments are stored in the order given, so a subclass must pass each view in the position
   * of its matching field; for example, the fifth view argument becomes checkBoxEmail.
   */
  protected ProfileBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, ConstraintLayout headerLayout,
      ConstraintLayout footerLayout, AppCompatImageView checkBoxEmail, AppCompatImageView badgeView,
      LinearLayoutCompat preferenceTerms, ShimmerFrameLayout shimmerEmailCheckBox,
      ShimmerFrameLayout shimmerSMSCheckBox, AppCompatImageView checkBoxSms, AppCompatImageView iconTwo,
      TextView nameText, TextView emailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.checkBoxEmail = checkBoxEmail;
    this.badgeView = badgeView;
    this.preferenceTerms = preferenceTerms;
    this.shimmerEmailCheckBox = shimmerEmailCheckBox;
    this.shimmerSMSCheckBox = shimmerSMSCheckBox;
    this.checkBoxSms = checkBoxSms;
    this.iconTwo = iconTwo;
    this.nameText = nameText;
    this.emailText = emailText;
  }

  /**
   * Accepts null, as the annotation states; subclasses provide the body.
   */
  public abstract void setViewModel(@Nullable ProfileSettingsViewModel viewModel);
}
