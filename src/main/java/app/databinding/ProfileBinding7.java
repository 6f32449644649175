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

import com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel;

/**
 * Base binding for profile settings. Subclasses supply the view model.
 */
public abstract class ProfileBinding7 extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final LinearLayoutCompat buttonRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected ProfileSettingsViewModel viewModel;

  /**
   * Both layouts and both icons share a type, so swapped arguments compile but bind the wrong
   * views.
   */
  protected ProfileBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ConstraintLayout bodyLayout, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, LinearLayoutCompat buttonRow, TextView titleText,
      TextView subtitleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.buttonRow = buttonRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  /**
   * Null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable ProfileSettingsViewModel viewModel);
}
