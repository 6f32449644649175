/*
 * Binds a settings screen built from six included section layouts, held in slots 3 to 8 inside the
 * view at index 1, plus a toolbar and a scroll view. The binding has no LiveData of its own: its
 * six local field ids watch the included bindings, and its only variable is a
 * ProfileSettingsViewModel. mDirtyFlags collects change bits. executeBindings reads and clears
 * them, hands the model to four sections when a model change or full rebind is pending, and then
 * runs every section's bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each fan
 * out to all six children so they stay in step with the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;

public class ProfileSettingsBinding2 extends AccountListBinding {

    /**
     * One include group under the view at index 1; the six layout names map in order to slots 3 to
     * 8.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayoutCompat mboundView1;
    /**
     * Bits 1 to 32 mark a change in one included binding, as set by onFieldChange; 64 marks a new
     * view model and 128 a full rebind.
     */
    private long mDirtyFlags;

    public ProfileSettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 and 1 are the root and its inner container, 2 the toolbar, 3 to 8 the
        // includes and 9 the scroll view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProfileSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable fields, one per included binding, matching ids 0 to
        // 5 in onFieldChange.
        super(bindingComponent, root, 6, (ActivityBaseBinding) bindings[7], (ProfileSettingsBinding) bindings[3], (ProfileBinding2) bindings[8], (SectionLayoutBinding) bindings[6], (ProfileBinding6) bindings[4], (NestedScrollView) bindings[9], (ProfileBinding7) bindings[5], (bindings[2] != null) ? SearchToolbarBinding.bind((View) bindings[2]) : null);
        this.mDirtyFlags = -1;
        // Each child is registered as contained, so its rebinds are driven through this binding.
        setContainedBinding(this.account);
        setContainedBinding(this.appPermission);
        setContainedBinding(this.appVersion);
        setContainedBinding(this.legal);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.preferenceTerms);
        setContainedBinding(this.securityPrivacy);
        setRootTag(root);
        invalidateAll();
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"profile_settings_app_permission", "profile_settings_preference_terms", "profile_settings_security_privacy", "profile_settings_legal", "profile_settings_account", "starbucks_app_version"}, new int[]{3, 4, 5, 6, 7, 8}, new int[]{R.layout.profile_settings_app_permission, R.layout.profile_settings_preference_terms, R.layout.profile_settings_security_privacy, R.layout.profile_settings_legal, R.layout.profile_settings_account, R.layout.starbucks_app_version});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.scrollView, 9);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 alone passes the 192 mask in executeBindings, so the first pass after
            // construction hands the model to the sections; each child is invalidated separately
            // because it keeps its own flags.
            this.mDirtyFlags = 128;
        }
        this.appPermission.invalidateAll();
        this.preferenceTerms.invalidateAll();
        this.securityPrivacy.invalidateAll();
        this.legal.invalidateAll();
        this.account.invalidateAll();
        this.appVersion.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding or any of the six children has unapplied work; the check stops
        // at the first that does.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.appPermission.hasPendingBindings()) {
            return true;
        }
        if (this.preferenceTerms.hasPendingBindings()) {
            return true;
        }
        if (this.securityPrivacy.hasPendingBindings()) {
            return true;
        }
        if (this.legal.hasPendingBindings()) {
            return true;
        }
        if (this.account.hasPendingBindings()) {
            return true;
        }
        if (this.appVersion.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n sets bit 1<<n: 0 preferenceTerms, 1 appVersion, 2 legal, 3 securityPrivacy, 4
        // appPermission, 5 account; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangePreferenceTermsBinding((ProfileBinding6) object, fieldId);
            case 1:
                return onChangeAppVersionBinding((ProfileBinding2) object, fieldId);
            case 2:
                return onChangeLegalBinding((SectionLayoutBinding) object, fieldId);
            case 3:
                return onChangeSecurityPrivacyBinding((ProfileBinding7) object, fieldId);
            case 4:
                return onChangeAppPermissionBinding((ProfileSettingsBinding) object, fieldId);
            case 5:
                return onChangeActivityBaseBinding((ActivityBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePreferenceTermsBinding(ProfileBinding6 appVersion2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAppVersionBinding(ProfileBinding2 appVersion2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLegalBinding(SectionLayoutBinding accountHeader2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecurityPrivacyBinding(ProfileBinding7 accountHeader2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Same check as the handlers above, written the other way round: a non-zero fieldId is a
     * single property change and is ignored.
     */
    private boolean onChangeAppPermissionBinding(ProfileSettingsBinding headerSection2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeActivityBaseBinding(ActivityBaseBinding headerSection2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every section gets the owner so that LiveData inside them is observed with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.appPermission.setLifecycleOwner(lifecycleOwner);
        this.preferenceTerms.setLifecycleOwner(lifecycleOwner);
        this.securityPrivacy.setLifecycleOwner(lifecycleOwner);
        this.legal.setLifecycleOwner(lifecycleOwner);
        this.account.setLifecycleOwner(lifecycleOwner);
        this.appVersion.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAccountViewModel(@Nullable com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel accountViewModel) {
        // Marks bit 64 and requests a rebind; the sections receive the model on the next
        // executeBindings, not here.
        this.accountViewModel = accountViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear under the lock, so bits set during the pass schedule a new one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel accountViewModel2 = this.accountViewModel;
        // 64: view model changed, 128: full rebind requested
        if ((dirtyFlags & 192) != 0) {
            // Only four of the six children receive the view model. legal and account
            // are left untouched here.
            this.appPermission.setViewModel(accountViewModel2);
            this.appVersion.setViewModel(accountViewModel2);
            this.preferenceTerms.setViewModel(accountViewModel2);
            this.securityPrivacy.setViewModel(accountViewModel2);
        }
        // Runs on every pass whatever the bits, so a change reported by a child is applied here
        // even though no mask tests bits 1 to 32; for example, dirty=2 from appVersion fails
        // 2&192, so no model is set, but appVersion's pending bindings still run.
        ViewDataBinding.executeBindingsOn(this.appPermission);
        ViewDataBinding.executeBindingsOn(this.preferenceTerms);
        ViewDataBinding.executeBindingsOn(this.securityPrivacy);
        ViewDataBinding.executeBindingsOn(this.legal);
        ViewDataBinding.executeBindingsOn(this.account);
        ViewDataBinding.executeBindingsOn(this.appVersion);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
