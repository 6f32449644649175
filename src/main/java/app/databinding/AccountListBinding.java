package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel;

/**
 * DataBinding holder for a profile screen made of included sections.
 */
public abstract class AccountListBinding extends ViewDataBinding {

    @NonNull
    public final ActivityBaseBinding headerSection;

    @NonNull
    public final ProfileSettingsBinding menuSection;

    @NonNull
    public final ProfileBinding2 profileSection;

    @NonNull
    public final SectionLayoutBinding settingsSection;

    @NonNull
    public final ProfileBinding6 logoutSection;

    /**
     * Scroll container.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final ProfileBinding7 footerSection;

    @NonNull
    public final SearchToolbarBinding toolbarBinding;

    /**
     * Eight arguments follow localFieldCount. All but scrollContainer are included-layout
     * bindings, and every parameter has a distinct type, so a misordered argument fails to
     * compile.
     */
    protected AccountListBinding(Object bindingComponent,
            View rootView,
            int localFieldCount,
            ActivityBaseBinding headerSection,
            ProfileSettingsBinding menuSection,
            ProfileBinding2 profileSection,
            SectionLayoutBinding settingsSection,
            ProfileBinding6 logoutSection,
            NestedScrollView scrollContainer,
            ProfileBinding7 footerSection,
            SearchToolbarBinding toolbarBinding) {
        // Fields are final, so the included bindings stay fixed for the life of this object.
        super(bindingComponent, rootView, localFieldCount);
        this.headerSection = headerSection;
        this.menuSection = menuSection;
        this.profileSection = profileSection;
        this.settingsSection = settingsSection;
        this.logoutSection = logoutSection;
        this.scrollContainer = scrollContainer;
        this.footerSection = footerSection;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Sets the account view model.
     * @param accountViewModel The view model instance.
     */
    public abstract void setAccountViewModel(@Nullable ProfileSettingsViewModel accountViewModel);

    /**
     * ViewModel.
     */
    @Bindable
    protected ProfileSettingsViewModel accountViewModel;
}
