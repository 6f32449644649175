/*
 * Defines a binding for a rewards layout without implementing it. It exposes the root and three
 * text views as final fields and declares two bindable variables, a ProfileData user and a
 * RewardsViewModel, whose setters subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.api.model.ProfileData;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

public abstract class RewardsBinding9 extends ViewDataBinding {

  
  @NonNull
  public final ConstraintLayout rootLayout;

  
  @NonNull
  public final TextView titleText;

  
  @NonNull
  public final TextView subtitleText;

  
  @NonNull
  public final TextView bodyText;

  /**
   * Both bindable variables start null and are stored separately, so either one can be set without
   * the other.
   */
  @Bindable
  protected ProfileData user;

  @Bindable
  protected RewardsViewModel rewardsViewModel;

  /**
   * The views are stored in parameter order after ViewDataBinding's setup, so a subclass must pass
   * them as root, title, subtitle and body.
   */
  protected RewardsBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
  }

  public abstract void setUser(@Nullable ProfileData user);

  public abstract void setRewardsViewModel(@Nullable RewardsViewModel rewardsViewModel);
}
