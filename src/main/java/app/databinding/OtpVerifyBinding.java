/*
 * Binds an OTP verification layout to a ProfileViewModel: five LiveData strings fill four label
 * TextViews and tvSave, and edits to tvSave flow back into the view model's resend label. Each
 * LiveData change sets its own dirty bit through onFieldChange, setViewModel sets the view-model
 * bit, and invalidateAll sets the full-rebind bit. executeBindings then re-reads and re-observes
 * only the sources whose bits are set. The inverse text watcher is installed only on a full
 * rebind, so invalidateAll must run once, as the constructor does, before edits are written back.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel;
import app.api.model.ProfileData;

public class OtpVerifyBinding extends BaseProfileEditBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final CoordinatorLayout coordinator;
    private InverseBindingListener codeInputListener;
    /**
     * Pending-work bit set, read and written only under this object's lock.
     */
    private long mDirtyFlags;

    static {
        // Slots 6 to 22 are views found by id. Slots 1 to 5, the five expression-bound TextViews,
        // are not listed and are found by their binding tags. Slot 0 is the root, giving
        // mapBindings 23 slots.
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.tvCancel, 7);
        sViewsWithIds.put(R.id.lytSuccess, 8);
        sViewsWithIds.put(R.id.imgSuccess, 9);
        sViewsWithIds.put(R.id.tvSuccessTitle, 10);
        sViewsWithIds.put(R.id.imgSuccessClose, 11);
        sViewsWithIds.put(R.id.et_one, 12);
        sViewsWithIds.put(R.id.et_two, 13);
        sViewsWithIds.put(R.id.et_three, 14);
        sViewsWithIds.put(R.id.et_four, 15);
        sViewsWithIds.put(R.id.et_five, 16);
        sViewsWithIds.put(R.id.et_six, 17);
        sViewsWithIds.put(R.id.tvTimeRemainingValue, 18);
        sViewsWithIds.put(R.id.tv_time, 19);
        sViewsWithIds.put(R.id.tvResend, 20);
        sViewsWithIds.put(R.id.shimmerConfirmBtn, 21);
        sViewsWithIds.put(R.id.tvConfirmBtn, 22);
    }

    public OtpVerifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private OtpVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one per LiveData slot that executeBindings registers
        // (0 email through 4 name).
        super(bindingComponent, root, 5, (EditText) bindings[16], (EditText) bindings[15], (EditText) bindings[12], (EditText) bindings[17], (EditText) bindings[14], (EditText) bindings[13], (ImageView) bindings[9], (ImageView) bindings[11], (ConstraintLayout) bindings[8], (ShimmerFrameLayout) bindings[21], (TextView) bindings[7], (TextView) bindings[22], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[20], (TextView) bindings[1], (TextView) bindings[10], (TextView) bindings[19], (TextView) bindings[18], (View) bindings[6]);
        // Two-way binding: writes the edited text back into the view model
        this.codeInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads tvSave's current text. The value is written only when both the view model
                // and its resend-label LiveData exist; otherwise the edit is dropped.
                String text = TextViewBindingAdapter.getTextString(OtpVerifyBinding.this.tvSave);
                ProfileViewModel instance = OtpVerifyBinding.this.mViewModel;
                if (instance != null) {
                    MutableLiveData<String> saveLabel = instance.getResendLabel();
                    if (saveLabel != null) {
                        // Writing the value triggers onSaveLabelChanged, which sets bit 0x4 and
                        // rebinds tvSave. setText leaves the view alone when the text already
                        // matches, which ends the round trip.
                        saveLabel.setValue(text);
                    }
                }
            }
        };
        // -1 sets every bit until invalidateAll() below replaces it with 0x80.
        this.mDirtyFlags = -1L;
        this.coordinator = (CoordinatorLayout) bindings[0];
        // Clears the binding tags on the root and the five bound labels now that mapBindings has
        // found them.
        this.coordinator.setTag((Object) null);
        this.tvNameLabel.setTag((Object) null);
        this.tvEmailLabel.setTag((Object) null);
        this.tvPhoneLabel.setTag((Object) null);
        this.tvAddressLabel.setTag((Object) null);
        this.tvSave.setTag((Object) null);
        setRootTag(root);
        // The first pass this schedules reads every LiveData and attaches the inverse listener,
        // since 0x80 passes every mask.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so the
        // cases follow that numbering: 0 email, 1 subtitle, 2 resend label, 3 input hint, 4 title.
        switch(localFieldId) {
            case 0:
                return onEmailChanged((MutableLiveData) object, fieldId);
            case 1:
                return onAddressChanged((MutableLiveData) object, fieldId);
            case 2:
                return onSaveLabelChanged((MutableLiveData) object, fieldId);
            case 3:
                return onPhoneChanged((MutableLiveData) object, fieldId);
            case 4:
                return onNameChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onEmailChanged(MutableLiveData<String> UiState, int fieldId) {
        // fieldId 0 is the whole-value change LiveData reports. Returning true makes the base
        // class request a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onAddressChanged(MutableLiveData<String> UiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onSaveLabelChanged(MutableLiveData<String> UiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onPhoneChanged(MutableLiveData<String> UiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onNameChanged(MutableLiveData<String> UiState, int fieldId) {
        // Bit 0x10 feeds the 0xd0 mask. For example, flags of 0x10 pass the 0x10 & 0xdf test and
        // then only the name test, so just tvNameLabel is set.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel viewModel) {
        // Because every field mask includes 0x40, the next pass re-reads all five LiveData from
        // the newly stored model.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setUiState(@Nullable ProfileData uiState) {
        this.mUiState = uiState;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProfileViewModel viewModel = this.mViewModel;
        String email = null;
        String address = null;
        String saveLabel = null;
        String phone = null;
        String name = null;
        // Bits 0x1..0x10 track the live data fields, 0x40 the view model, 0x80 a full rebind
        if ((dirtyFlags & 0xdfL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                // With no view model the source is null. Registering null drops the earlier
                // observer for slot 0, so the email label is set to null.
                LiveData emailData = viewModel != null ? viewModel.getEmail() : null;
                updateLiveDataRegistration(0, emailData);
                if (emailData != null) {
                    email = (String) emailData.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                // tvAddressLabel is filled from getSubtitle; below, tvPhoneLabel comes from
                // getInputHint and tvNameLabel from getTitle.
                LiveData addressData = viewModel != null ? viewModel.getSubtitle() : null;
                updateLiveDataRegistration(1, addressData);
                if (addressData != null) {
                    address = (String) addressData.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData saveLabelData = viewModel != null ? viewModel.getResendLabel() : null;
                updateLiveDataRegistration(2, saveLabelData);
                if (saveLabelData != null) {
                    saveLabel = (String) saveLabelData.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData phoneData = viewModel != null ? viewModel.getInputHint() : null;
                updateLiveDataRegistration(3, phoneData);
                if (phoneData != null) {
                    phone = (String) phoneData.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData nameData = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(4, nameData);
                if (nameData != null) {
                    name = (String) nameData.getValue();
                }
            }
        }
        // Views are written only after all reads. Each mask includes 0xc0, so a view-model change
        // or full rebind refreshes every label, while a single LiveData change touches one view.
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(this.tvNameLabel, name);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.tvEmailLabel, email);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPhoneLabel, phone);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(this.tvAddressLabel, address);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.tvSave, saveLabel);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // Attached only when bit 0x80 is set, so setViewModel alone does not reattach it. The
            // listener reads mViewModel on each change, so it follows a swapped model.
            TextViewBindingAdapter.setTextWatcher(this.tvSave, null, null, null, this.codeInputListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any invalidate or field change until executeBindings clears the flags; no
        // child bindings are checked.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
