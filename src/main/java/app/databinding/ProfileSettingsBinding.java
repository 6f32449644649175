/*
 * Abstract base for a profile settings layout that holds a permissions container, three
 * SwitchMaterial toggles and a ProfileSettingsViewModel reference. The constructor hands the
 * binding component, root and local field count to ViewDataBinding and stores each view. Setting
 * the view model is left to a subclass through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ProfileSettingsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull  public final androidx.appcompat.widget.LinearLayoutCompat appPermission;


    @NonNull  public final com.google.android.material.switchmaterial.SwitchMaterial switchWifi;


    @NonNull  public final com.google.android.material.switchmaterial.SwitchMaterial switchLocation;


    @NonNull  public final com.google.android.material.switchmaterial.SwitchMaterial switchNotification;


    @Bindable

    protected com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel mViewModel;

    protected ProfileSettingsBinding(Object bindingComponent, View root, int localFieldCount
                                    ,androidx.appcompat.widget.LinearLayoutCompat appPermission
                                    ,com.google.android.material.switchmaterial.SwitchMaterial switchWifi
                                    ,com.google.android.material.switchmaterial.SwitchMaterial switchLocation
                                    ,com.google.android.material.switchmaterial.SwitchMaterial switchNotification
) {
        super(bindingComponent, root, localFieldCount);
               this.appPermission = appPermission;
                  this.switchWifi = switchWifi;
                  this.switchLocation = switchLocation;
                  this.switchNotification = switchNotification;
                }

    /**
     * The parameter is nullable, so a subclass must accept a call that clears the model.
     */
    public abstract void setViewModel(@Nullable com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel viewModel);

}
