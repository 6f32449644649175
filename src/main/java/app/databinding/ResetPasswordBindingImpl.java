/*
 * Connects a reset-password layout to a LoginViewModel2. It maps 17 views, including three copies
 * of an included error layout, observes five LiveData values from the model, and pushes them into
 * backgrounds, text and visibility. Setting the model, or a change in any observed value, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags
 * under the lock and recomputes only what the set bits need. Text edits in the three EditTexts
 * flow back to the model through one shared ViewModelTextWatcher, and invalidation, pending
 * checks, lifecycle owner and execution are passed on to the three includes.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.evnemex.app.R;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel2;

public class ResetPasswordBindingImpl extends LoginScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Cached across passes, so each rebind reuses one watcher and only swaps the model it calls.
     */
    private ResetPasswordBindingImpl.ViewModelTextWatcher viewModelWatcher;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // All three includes sit inside slot 1 (formLayout) and are stored at slots 5, 6 and 7.
        // Those slots are read back as tvUserNameError, tvMobileNumberError and firstSection.
        sIncludes.setIncludes(1,
                new String[]{"input_text_error_layout", "input_text_error_layout", "input_text_error_layout"},
                new int[]{5, 6, 7},
                new int[]{R.layout.input_text_error_layout, R.layout.input_text_error_layout, R.layout.input_text_error_layout});
        // Each id maps to a slot from 8 to 16 in the array that the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.imgBack, 9);
        sViewsWithIds.put(R.id.tvGetHelpLabel, 10);
        sViewsWithIds.put(R.id.tvInfo, 11);
        sViewsWithIds.put(R.id.tvUserNameLabel, 12);
        sViewsWithIds.put(R.id.tvMobileNumber, 13);
        sViewsWithIds.put(R.id.tvDateOfBirth, 14);
        sViewsWithIds.put(R.id.tvResetBtn, 15);
        sViewsWithIds.put(R.id.shimmerResetBtn, 16);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // bits 0x1-0x80: observed fields, 0x100: view model, 0x200: full rebind
    private long mDirtyFlags = -1L;

    public ResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 17 slots: 0 is the root, 1 to 4 are the form layout and the three EditTexts, 5
        // to 7 are the includes, and 8 to 16 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observer slots, matching local field ids 0 through 7 in
        // onFieldChange. The casts follow LoginScreenBinding's parameter order, not slot order:
        // slot 4 comes first and slot 1 fourth.
        super(bindingComponent, root, 8
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (InputTextErrorLayoutBinding) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (InputTextErrorLayoutBinding) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (InputTextErrorLayoutBinding) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (View) bindings[8]
        );
        // Slots 1 to 4 are not in sViewsWithIds, so they are located through their tags, and those
        // tags are cleared once the views are found.
        this.etDateOfBirth.setTag(null);
        this.etMobileNumber.setTag(null);
        this.etUserNameValue.setTag(null);
        this.formLayout.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each include is linked to this binding as its container, so rebind requests from the
        // includes are handled through this binding.
        setContainedBinding(tvUserNameError);
        setContainedBinding(tvMobileNumberError);
        setContainedBinding(firstSection);
        setRootTag(root);
        // Runs last so every field above exists before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops any partial bits. 0x200 alone matches every mask
            // tested in executeBindings, so one pass refreshes all the views.
            mDirtyFlags = 0x200L;
        }
        // The includes are invalidated too. They are executed at the end of executeBindings, after
        // this binding's own views.
        firstSection.invalidateAll();
        tvMobileNumberError.invalidateAll();
        tvUserNameError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work makes the whole binding pending.
        if (firstSection.hasPendingBindings()) {
            return true;
        }
        if (tvMobileNumberError.hasPendingBindings()) {
            return true;
        }
        if (tvUserNameError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLoginViewModel(@Nullable com.evnemex.app.login.presentation.viewModel.LoginViewModel2 LoginViewModel) {
        // The model is stored before the bit is set, so the next pass reads it. A null model is
        // allowed: the watcher becomes null, the LiveData slots are unregistered and values fall
        // back to null or 0.
        this.loginViewModel = LoginViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstSection.setLifecycleOwner(lifecycleOwner);
        this.tvMobileNumberError.setLifecycleOwner(lifecycleOwner);
        this.tvUserNameError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to the type expected in that slot and hands it to one
        // handler. Slots 0, 1, 3, 5 and 7 hold LiveData registered in executeBindings, while 2, 4
        // and 6 expect an InputTextErrorLayoutBinding. Any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPhoneIconViewModelGetIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1:
                return onChangeViewModelPasswordTextViewModelGetText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeSecondSection((InputTextErrorLayoutBinding) object, fieldId);
            case 3:
                return onChangeViewModelPhoneVisibilityViewModelGetVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeFirstSection((InputTextErrorLayoutBinding) object, fieldId);
            case 5:
                return onChangeViewModelEmailVisibilityViewModelGetVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6:
                return onChangeThirdSection((InputTextErrorLayoutBinding) object, fieldId);
            case 7:
                return onChangeViewModelPasswordIconViewModelGetIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstSection(InputTextErrorLayoutBinding FirstSection, int fieldId) {
        // fieldId 0 means the observed object itself changed. Any other id is ignored and returns
        // false, and the other handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneIconViewModelGetIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelPhoneIconViewModelGetIcon, int fieldId) {
        // Slot 0 holds getPasswordUnderline. Its bit 0x01 selects the block that reads the value
        // and sets it as the background of etUserNameValue.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondSection(InputTextErrorLayoutBinding SecondSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x04L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPasswordTextViewModelGetText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordTextViewModelGetText, int fieldId) {
        // Slot 1 holds getErrorMessage, whose value becomes the text of etMobileNumber.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailVisibilityViewModelGetVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEmailVisibilityViewModelGetVisibility, int fieldId) {
        // Slot 5 holds getPasswordMaxLength. It is read as an int and applied as the root
        // visibility of firstSection.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPasswordIconViewModelGetIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelPasswordIconViewModelGetIcon, int fieldId) {
        // Slot 7 holds getConfirmPasswordUnderline, which sets the background of etMobileNumber.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneVisibilityViewModelGetVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPhoneVisibilityViewModelGetVisibility, int fieldId) {
        // Slot 3 holds getConfirmPasswordErrorVisibility, which is applied to the root of
        // tvMobileNumberError.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x08L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdSection(InputTextErrorLayoutBinding ThirdSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during the
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordTextViewModelGetText = null;
        com.evnemex.app.login.presentation.viewModel.LoginViewModel2 viewModel = loginViewModel;
        ResetPasswordBindingImpl.ViewModelTextWatcher viewModelWatcher = null;
        Drawable viewModelPasswordIconViewModelGetIcon = null;
        int viewModelPhoneVisibilityViewModelGetVisibility = 0;
        Drawable viewModelPhoneIconViewModelGetIcon = null;
        int viewModelEmailVisibilityViewModelGetVisibility = 0;

        // 0x3ab is the OR of 0x200, 0x100 and the five LiveData bits 0x80, 0x20, 0x08, 0x02 and
        // 0x01. When none of these is set, no model value is read.
        if ((dirtyFlags & 0x3abL) != 0) {
            // 0x300 means a new model or a full rebind, and only then is the watcher rebound.
            // Otherwise the local stays null, but the same mask also guards setTextWatcher below,
            // so the EditTexts keep their watcher.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onHelpTextChanged
                    if (this.viewModelWatcher == null) {
                        this.viewModelWatcher = new ViewModelTextWatcher();
                    }
                    viewModelWatcher = this.viewModelWatcher.bind(viewModel);
                } else {
                    viewModelWatcher = null;
                }
            }
            // Each block tests its own bit plus 0x300, so a change in one LiveData re-reads only
            // that value, while a new model reads all five. For example, a change in slot 5 sets
            // 0x20, which matches 0x320 and no other block.
            if ((dirtyFlags & 0x301L) != 0) {
                    LiveData<Drawable> phoneIcon = null;
                    if (viewModel != null) {
                        // read viewModel.getPasswordUnderline()
                        phoneIcon = viewModel.getPasswordUnderline();
                    }
                    // Registering even a null source keeps slot 0 in step with the current model:
                    // a new LiveData replaces the old observer, and null removes it.
                    updateLiveDataRegistration(0, phoneIcon);

                    if (phoneIcon != null) {
                        viewModelPhoneIconViewModelGetIcon = phoneIcon.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    LiveData<String> passwordText = null;
                    if (viewModel != null) {
                        // read viewModel.getErrorMessage()
                        passwordText = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(1, passwordText);

                    if (passwordText != null) {
                        viewModelPasswordTextViewModelGetText = passwordText.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    LiveData<Integer> phoneVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.getConfirmPasswordErrorVisibility()
                        phoneVisibility = viewModel.getConfirmPasswordErrorVisibility();
                    }
                    updateLiveDataRegistration(3, phoneVisibility);

                    // safeUnbox turns a null source or a null value into 0, so the root gets
                    // visibility 0, which is View.VISIBLE.
                    viewModelPhoneVisibilityViewModelGetVisibility = ViewDataBinding.safeUnbox(phoneVisibility != null ? phoneVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    LiveData<Integer> emailVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.getPasswordMaxLength()
                        emailVisibility = viewModel.getPasswordMaxLength();
                    }
                    updateLiveDataRegistration(5, emailVisibility);

                    // The same 0 fallback applies. Whatever int getPasswordMaxLength holds is
                    // passed straight to setVisibility.
                    viewModelEmailVisibilityViewModelGetVisibility = ViewDataBinding.safeUnbox(emailVisibility != null ? emailVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    LiveData<Drawable> passwordIcon = null;
                    if (viewModel != null) {
                        // read viewModel.getConfirmPasswordUnderline()
                        passwordIcon = viewModel.getConfirmPasswordUnderline();
                    }
                    updateLiveDataRegistration(7, passwordIcon);

                    if (passwordIcon != null) {
                        viewModelPasswordIconViewModelGetIcon = passwordIcon.getValue();
                    }
            }
        }
        // The writes below use the same masks as the reads above, so a view is only written in a
        // pass where its value was recomputed. Otherwise its local would still hold a default.
        if ((dirtyFlags & 0x300L) != 0) {
            // One watcher serves all three EditTexts, so text typed in any of them reaches the
            // same model method. The before-change, after-change and attribute-change arguments
            // are null.
            TextViewBindingAdapter.setTextWatcher(this.etDateOfBirth, null, viewModelWatcher, null, null);
            TextViewBindingAdapter.setTextWatcher(this.etMobileNumber, null, viewModelWatcher, null, null);
            TextViewBindingAdapter.setTextWatcher(this.etUserNameValue, null, viewModelWatcher, null, null);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            ViewBindingAdapter.setBackground(this.etMobileNumber, viewModelPasswordIconViewModelGetIcon);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // keeps the cursor in place while the user types.
            TextViewBindingAdapter.setText(this.etMobileNumber, viewModelPasswordTextViewModelGetText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            ViewBindingAdapter.setBackground(this.etUserNameValue, viewModelPhoneIconViewModelGetIcon);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The phone visibility drives tvMobileNumberError and the email visibility drives
            // firstSection. tvUserNameError's visibility is never set here.
            this.tvMobileNumberError.getRoot().setVisibility(viewModelPhoneVisibilityViewModelGetVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.firstSection.getRoot().setVisibility(viewModelEmailVisibilityViewModelGetVisibility);
        }
        // The includes run last, after this binding's own writes, and each executes only if it has
        // pending work.
        ViewDataBinding.executeBindingsOn(this.firstSection);
        ViewDataBinding.executeBindingsOn(this.tvMobileNumberError);
        ViewDataBinding.executeBindingsOn(this.tvUserNameError);
    }

    /**
     * Adapts the model's onHelpTextChanged to the OnTextChanged callback. One instance lives in
     * viewModelWatcher and is rebound whenever the model changes.
     */
    public static class ViewModelTextWatcher implements TextViewBindingAdapter.OnTextChanged{
        private LoginViewModel2 value;
        public ResetPasswordBindingImpl.ViewModelTextWatcher bind(LoginViewModel2 value) {
            this.value = value;
            // Returning null for a null model lets a caller clear the watcher with the same call.
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
            // All four callback arguments are forwarded unchanged to the model stored by the last
            // bind call.
            value.onHelpTextChanged(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
