/*
 * Binds an OTP entry screen to a LoginViewModel2. The constructor maps 17 views from the inflated
 * root. Slot 10 holds an included success-message binding, and slot 9 holds a toolbar bound
 * through SearchToolbarBinding. Changes arrive as bits in mDirtyFlags, set by invalidateAll, by
 * setLoginViewModel or by LiveData callbacks routed through onFieldChange. executeBindings later
 * reads and clears those bits in one locked step. It then reads three LiveData values from the
 * view model, re-registers each under its local field id, applies them to the six OTP box
 * backgrounds and two visibilities, and finally runs the included binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;

public class OtpBinding extends LoginFormBinding3 {

    /**
     * Describes the one layout included inside the view at index 1, whose binding lands in slot
     * 10; it is built once in the static block.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that have ids but no binding expressions to their slots, 9 and 11
     * to 16, in the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Bit set of pending work: 1, 4 and 8 for the three watched LiveData values, 2 for the
     * included binding, 16 for a new view model and 32 for a full rebind; every read and write is
     * guarded by synchronized(this).
     */
    private long mDirtyFlags;

    public OtpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array of 17 slots, indexed by the numbers
        // in sIncludes and sViewsWithIds, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private OtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the base class how many local observable fields (ids 0 to 3) onFieldChange
        // and updateLiveDataRegistration use; the toolbar slot may be null, so it is only bound
        // when present.
        super(bindingComponent, root, 4, (EditText) bindings[6], (EditText) bindings[5], (EditText) bindings[2], (EditText) bindings[7], (EditText) bindings[4], (EditText) bindings[3], (ImageTextBinding5) bindings[10], (ShimmerFrameLayout) bindings[16], (bindings[9] != null) ? SearchToolbarBinding.bind((View) bindings[9]) : null, (TextView) bindings[15], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[8]);
        // The -1 is replaced right away by invalidateAll, which sets the full-rebind bit 32 so
        // that the first executeBindings applies every value.
        this.mDirtyFlags = -1;
        // Clears the layout-time tags on the views that carry binding expressions before the root
        // tag is set.
        this.fifthOtpInput.setTag(null);
        this.fourthOtpInput.setTag(null);
        this.firstOtpInput.setTag(null);
        this.sixthOtpInput.setTag(null);
        this.thirdOtpInput.setTag(null);
        this.secondOtpInput.setTag(null);
        // Registers the included binding as a child so that its rebind requests are handled
        // through this binding.
        setContainedBinding(this.confirmPasswordError);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.resendHintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(17);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"success_message_layout"}, new int[]{10}, new int[]{R.layout.success_message_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 9);
        sparseIntArray.put(R.id.tvOtpInfo, 11);
        sparseIntArray.put(R.id.tvEnterOTP, 12);
        sparseIntArray.put(R.id.tvNotReceivedOTP, 13);
        sparseIntArray.put(R.id.tvResend, 14);
        sparseIntArray.put(R.id.tvConfirmBtn, 15);
        sparseIntArray.put(R.id.shimmerConfirmBtn, 16);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 32 is in every mask executeBindings tests, so it forces
            // all values to be reapplied; the child is invalidated too because it keeps its own
            // flags.
            this.mDirtyFlags = 32;
        }
        this.confirmPasswordError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or the included binding still has work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.confirmPasswordError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id used when the object was registered, and each case sets its own
        // dirty bit; returning true makes the base class schedule a rebind, while an unknown id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeInfoVisibility((MutableLiveData) object, fieldId);
            case 1:
                return onChangeSuccessMessageLayout((ImageTextBinding5) object, fieldId);
            case 2:
                return onChangeResendVisibility((MutableLiveData) object, fieldId);
            case 3:
                return onChangeButtonBackground((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInfoVisibility(MutableLiveData<Integer> cartBadgeVisibility, int fieldId) {
        // fieldId 0 means the whole object changed; any other property id is ignored and returns
        // false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 is set here, but no mask in executeBindings tests it; the included binding is still
     * run at the end of every pass.
     */
    private boolean onChangeSuccessMessageLayout(ImageTextBinding5 confirmPasswordError2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResendVisibility(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonBackground(MutableLiveData<Drawable> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner so that its own LiveData is observed with the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.confirmPasswordError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLoginViewModel(@Nullable com.evnemex.app.login.presentation.viewModel.LoginViewModel2 loginViewModel) {
        // Stores the model, marks bit 16 under the lock, then requests a rebind; the model's
        // LiveData is only read on the next executeBindings.
        this.loginViewModel = loginViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int loginViewModelGetConfirmPasswordMaxLengthViewVISIBILITYToApiVisibility = 0;
        int loginViewModelGetCartBadgeVisibilityViewVISIBILITYToApiVisibility = 0;
        Drawable loginViewModelGetOtpBoxBackgroundGet = null;
        synchronized (this) {
            // Reading and clearing under one lock means a change that arrives during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.evnemex.app.login.presentation.viewModel.LoginViewModel2 confirmPasswordVisibility = this.loginViewModel;
        // 61 is 32+16+8+4+1, so all view-model reads are skipped when only bit 2 is set.
        if ((dirtyFlags & 61) != 0) {
            // 49 is 32+16+1: the view model changed, a full rebind was requested, or the LiveData
            // at field 0 fired.
            if ((dirtyFlags & 49) != 0) {
                LiveData<Integer> liveData;
                if (confirmPasswordVisibility != null) {
                    liveData = confirmPasswordVisibility.getCartBadgeVisibility();
                } else {
                    liveData = null;
                }
                // Re-registering under id 0 moves observation to the current LiveData, or drops it
                // when the model is null, so later changes come back as onFieldChange(0).
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null model, LiveData or value into 0, which setVisibility
                // treats as VISIBLE.
                loginViewModelGetCartBadgeVisibilityViewVISIBILITYToApiVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            }
            // 52 is 32+16+4, covering the LiveData registered under id 2.
            if ((dirtyFlags & 52) != 0) {
                LiveData<Integer> liveData2;
                if (confirmPasswordVisibility != null) {
                    liveData2 = confirmPasswordVisibility.getConfirmPasswordMaxLength();
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(2, liveData2);
                loginViewModelGetConfirmPasswordMaxLengthViewVISIBILITYToApiVisibility = ViewDataBinding.safeUnbox(liveData2 != null ? (Integer) liveData2.getValue() : null);
            }
            // 56 is 32+16+8; a null model or value leaves the Drawable null, and that null is
            // passed to all six backgrounds.
            if ((dirtyFlags & 56) != 0) {
                LiveData<Drawable> liveData3;
                if (confirmPasswordVisibility != null) {
                    liveData3 = confirmPasswordVisibility.getOtpBoxBackground();
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(3, liveData3);
                if (liveData3 != null) {
                    loginViewModelGetOtpBoxBackgroundGet = (Drawable) liveData3.getValue();
                }
            }
        }
        // Example: only the background LiveData fires, so dirty is 8; 8&61 and 8&56 pass while
        // 8&49 and 8&52 are 0, so only the six boxes are updated.
        if ((dirtyFlags & 56) != 0) {
            ViewBindingAdapter.setBackground(this.fifthOtpInput, loginViewModelGetOtpBoxBackgroundGet);
            ViewBindingAdapter.setBackground(this.fourthOtpInput, loginViewModelGetOtpBoxBackgroundGet);
            ViewBindingAdapter.setBackground(this.firstOtpInput, loginViewModelGetOtpBoxBackgroundGet);
            ViewBindingAdapter.setBackground(this.sixthOtpInput, loginViewModelGetOtpBoxBackgroundGet);
            ViewBindingAdapter.setBackground(this.thirdOtpInput, loginViewModelGetOtpBoxBackgroundGet);
            ViewBindingAdapter.setBackground(this.secondOtpInput, loginViewModelGetOtpBoxBackgroundGet);
        }
        if ((52 & dirtyFlags) != 0) {
            this.confirmPasswordError.getRoot().setVisibility(loginViewModelGetConfirmPasswordMaxLengthViewVISIBILITYToApiVisibility);
        }
        if ((dirtyFlags & 49) != 0) {
            this.resendHintText.setVisibility(loginViewModelGetCartBadgeVisibilityViewVISIBILITYToApiVisibility);
        }
        // Runs the included binding's own pending work, if any, after this binding's values are
        // set.
        ViewDataBinding.executeBindingsOn(this.confirmPasswordError);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
