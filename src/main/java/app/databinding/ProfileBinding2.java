/*
 * Holds one TextView plus a ProfileSettingsViewModel variable, which subclasses keep in the
 * protected viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel;

public abstract class ProfileBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final TextView titleText;

  // variables
  @Bindable
  protected ProfileSettingsViewModel viewModel;

  protected ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable ProfileSettingsViewModel vm);
}
