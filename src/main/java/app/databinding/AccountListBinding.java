/*
 * Abstract data-binding holder that exposes one screen's parts as public final fields: seven of
 * them are typed as other binding classes, and one is a NestedScrollView. It also carries a
 * bindable ProfileSettingsViewModel. A concrete subclass supplies every reference through the
 * protected constructor in declaration order and implements setAccountViewModel for the protected
 * accountViewModel field.
 */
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

    /**
     * account is typed ActivityBaseBinding, a binding object rather than a View, so its views are
     * reached through that object's own fields.
     */
    @NonNull
    public final ActivityBaseBinding account;

    @NonNull
    public final ProfileSettingsBinding appPermission;

    @NonNull
    public final ProfileBinding2 appVersion;

    @NonNull
    public final SectionLayoutBinding legal;

    @NonNull
    public final ProfileBinding6 preferenceTerms;

    /**
     * Scroll container.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final ProfileBinding7 securityPrivacy;

    @NonNull
    public final SearchToolbarBinding toolbar;

    protected AccountListBinding(Object bindingComponent,
            View rootView,
            int localFieldCount,
            ActivityBaseBinding account,
            ProfileSettingsBinding appPermission,
            ProfileBinding2 appVersion,
            SectionLayoutBinding legal,
            ProfileBinding6 preferenceTerms,
            NestedScrollView scrollContainer,
            ProfileBinding7 securityPrivacy,
            SearchToolbarBinding toolbar) {
        // Java requires this call first; it hands the component, the root view and the count of
        // observable local fields to ViewDataBinding before any field here is set.
        super(bindingComponent, rootView, localFieldCount);
        this.account = account;
        this.appPermission = appPermission;
        this.appVersion = appVersion;
        this.legal = legal;
        this.preferenceTerms = preferenceTerms;
        this.scrollContainer = scrollContainer;
        this.securityPrivacy = securityPrivacy;
        this.toolbar = toolbar;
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
