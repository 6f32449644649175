/*
 * Binds the notification preferences layout to a ProfileSettingsViewModel. Two LiveData<Integer>
 * values, getEmailVisibility and getSmsVisibility, become the visibility of badgeView and iconTwo.
 * mDirtyFlags holds four bits: 1 for an email LiveData change, 2 for an SMS change, 4 when
 * setViewModel replaces the model, and 8 from invalidateAll. executeBindings takes and clears
 * these bits under the lock, re-registers and reads only the dirty group's LiveData, then sets the
 * matching visibility. LiveData callbacks come in through onFieldChange, which sets bit 1 or 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evnemex.app.R;
import com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel;

public class NotificationPrefsBinding extends ProfileBinding6 {

    // region Id And View

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 3 to 12 are mapped by id. Slots 0 to 2 (the root and two image views) are
        // found by mapBindings from view tags, giving 13 slots in all.
        NotificationPrefsBinding.sViewsWithIds.put(R.id.clSms, 3);
        NotificationPrefsBinding.sViewsWithIds.put(R.id.clSmsCheckbox, 4);
        NotificationPrefsBinding.sViewsWithIds.put(R.id.smsCheckbox, 5);
        NotificationPrefsBinding.sViewsWithIds.put(R.id.shimmerSMSCheckBox, 6);
        NotificationPrefsBinding.sViewsWithIds.put(R.id.tvSms, 7);
        NotificationPrefsBinding.sViewsWithIds.put(R.id.clEmail, 8);
        NotificationPrefsBinding.sViewsWithIds.put(R.id.clEmailCheckBox, 9);
        NotificationPrefsBinding.sViewsWithIds.put(R.id.emailCheckbox, 10);
        NotificationPrefsBinding.sViewsWithIds.put(R.id.shimmerEmailCheckBox, 11);
        NotificationPrefsBinding.sViewsWithIds.put(R.id.tvEmail, 12);
    }

    // endregion

    // region Fields

    private long mDirtyFlags = -1L;

    // endregion

    // region Constructor

    public NotificationPrefsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13,
                NotificationPrefsBinding.sIncludes, NotificationPrefsBinding.sViewsWithIds));
    }

    private NotificationPrefsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes 2 observed fields, matching the two LiveData slots used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2, (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.LinearLayoutCompat) bindings[0], (com.facebook.shimmer.ShimmerFrameLayout) bindings[11], (com.facebook.shimmer.ShimmerFrameLayout) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[7]);
        // Clears the tags of the three tag-mapped views after mapping; setRootTag then records
        // this binding on the root.
        this.badgeView.setTag(null);
        this.preferenceTerms.setTag(null);
        this.iconTwo.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    // endregion

    // region Binding

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Field
        int fieldIndexBadgeViewVisibility = 0;
        int fieldErrorColorIconTwoVisibility = 0;

        // ViewModel
        ProfileSettingsViewModel viewModel = this.viewModel;

        // Local Observable
        LiveData<Integer> fieldIndexViewModelFieldIndex = null;
        LiveData<Integer> errorIndexViewModelErrorIndex = null;

        // 15 covers all four bits; 13 (8|4|1) selects the email group and 14 (8|4|2) the SMS
        // group. For example, bit 1 alone gives 1&13=1 and 1&14=0, so only badgeView is updated,
        // while setViewModel's bit 4 refreshes both groups.
        if ((dirtyFlags & 15) != 0) {

            if ((dirtyFlags & 13) != 0) {

                // ViewModel
                if (viewModel != null) {
                    // With a null view model the LiveData stays null and slot 0's registration is
                    // dropped. safeUnbox then turns the null value into 0, which is View.VISIBLE.
                    fieldIndexViewModelFieldIndex = viewModel.getEmailVisibility();

                }
                // Registers slot 0 for the current LiveData so later changes reach onFieldChange.
                // Doing this on each pass moves the observer to a model replaced through
                // setViewModel.
                this.updateLiveDataRegistration(0, fieldIndexViewModelFieldIndex);
                Integer fieldIndexIndexValue = null;
                if (fieldIndexViewModelFieldIndex != null) {
                    fieldIndexIndexValue = fieldIndexViewModelFieldIndex.getValue();
                }
                fieldIndexBadgeViewVisibility = safeUnbox(fieldIndexIndexValue);
            }

            if ((dirtyFlags & 14) != 0) {

                // ViewModel
                if (viewModel != null) {
                    errorIndexViewModelErrorIndex = viewModel.getSmsVisibility();

                }
                // Same as slot 0, for the SMS LiveData in slot 1; a null value also unboxes to 0.
                this.updateLiveDataRegistration(1, errorIndexViewModelErrorIndex);
                Integer errorIndexIndexValue = null;
                if (errorIndexViewModelErrorIndex != null) {
                    errorIndexIndexValue = errorIndexViewModelErrorIndex.getValue();
                }
                fieldErrorColorIconTwoVisibility = safeUnbox(errorIndexIndexValue);
            }
        }

        // batch finished
        if ((dirtyFlags & 13) != 0) {
            // Views are touched only when their group is dirty, so an SMS-only change leaves
            // badgeView as it is.
            this.badgeView.setVisibility(fieldIndexBadgeViewVisibility);
        }
        if ((dirtyFlags & 14) != 0) {
            this.iconTwo.setVisibility(fieldErrorColorIconTwoVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of both group masks, so a full invalidation re-reads both LiveData
            // values.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the email LiveData
        // and 1 the SMS one. Any other slot returns false.
        return switch (localFieldId) {
            case 0 -> this.onChangeFieldIndex((MutableLiveData<Integer>) object, fieldId);
            case 1 -> this.onChangeViewModelTotal((MutableLiveData<Integer>) object, fieldId);
            default -> false;
        };
    }

    // endregion

    // region LiveData Observable

    private boolean onChangeFieldIndex(final MutableLiveData<Integer> fieldIndexMutableLiveData, final int fieldId) {
        // LiveData changes are reported with fieldId 0. Returning true tells the base class to
        // request a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTotal(final MutableLiveData<Integer> fieldIndexMutableLiveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 is only in mask 14, so only iconTwo's visibility is refreshed.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    // endregion

    // region Setter

    @Override
    public void setViewModel(@Nullable final ProfileSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in both masks, so the next pass fetches both LiveData objects from the new
            // model and moves the registrations to them.
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    // endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
