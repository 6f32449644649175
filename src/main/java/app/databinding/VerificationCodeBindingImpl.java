/*
 * Concrete binding for a verification-code layout whose email EditText is tied two ways to a
 * ProfileViewModel. executeBindings reads three LiveData values from the model, error visibility,
 * an underline drawable and the email, to set the included error layout's visibility, the EditText
 * background and its text. It also installs a text watcher that forwards each edit to the model's
 * onTextChanged and calls mEmailChangedListener, which writes the text back into the email
 * LiveData. Dirty flags from setViewModel, the LiveData callbacks and invalidateAll choose which
 * steps run, and the included binding is invalidated, given the lifecycle owner and executed along
 * with this one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class VerificationCodeBindingImpl extends ProfileFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots in all; setIncludes records that the view in slot 1 contains
        // input_text_error_layout, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"input_text_error_layout"},
            new int[] {3},
            new int[] {R.layout.input_text_error_layout});
        // Ids 4 to 10 are plain views; slot 2 holds the bound EditText, found by tag, and slot 0
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
        sViewsWithIds.put(R.id.tvChangeEmailID, 6);
        sViewsWithIds.put(R.id.tvTermsOfServiceInfo, 7);
        sViewsWithIds.put(R.id.tvEmailID, 8);
        sViewsWithIds.put(R.id.shimmerVerificationCodeBtn, 9);
        sViewsWithIds.put(R.id.tvVerificationCodeBtn, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private VerificationCodeBindingImpl.TextChangeListener mTextChangedListener;

    public VerificationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields, matching the four cases of onFieldChange: LiveData slots 0, 1 and 3
        // and the included binding at 2.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (InputTextErrorLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            );
        this.etNewEmailID.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests run through this binding.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask of executeBindings (0x6b, 0x61, 0x62, 0x60, 0x68), so a
                // full pass reloads every value and reinstalls the watcher.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because executeBindings runs it.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.evnemex.app.profile.presentation.viewModel.ProfileViewModel ProfileViewModel) {
        this.mViewModel = ProfileViewModel;
        synchronized(this) {
            // 0x20 is also in every mask, so a new model refreshes all three values and the
            // watcher.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setProfileData(@Nullable app.api.model.ProfileData ViewModel) {
        // Only stores the value. It sets no dirty flag and requests no rebind, and executeBindings
        // never reads mProfileData.
        this.mProfileData = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 visibility, 1 drawable, 2 included
        // binding, 3 email.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileViewModelVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeProfileViewModelIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeInputTextErrorLayout((InputTextErrorLayoutBinding) object, fieldId);
            case 3 :
                return onChangeProfileViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileViewModelVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ProfileViewModelVisibility, int fieldId) {
        // 0x1 is in masks 0x6b and 0x61 only, so a visibility change rereads the visibility and
        // resets the included root's visibility, nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ProfileViewModelIcon, int fieldId) {
        // 0x2 reaches masks 0x6b and 0x62 only, so just the EditText background is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change here sets flag 2 only. That flag is in no mask of executeBindings, so only
     * executeBindingsOn(includedLayout) does work.
     */
    private boolean onChangeInputTextErrorLayout(InputTextErrorLayoutBinding InputTextErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelEmail, int fieldId) {
        // 0x8 reaches 0x6b and 0x68 only, so the email is reread and set without reinstalling the
        // watcher.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so changes during the pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnemex.app.profile.presentation.viewModel.ProfileViewModel profileViewModel = mViewModel;
        int profileViewModelVisibilityGetInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> profileViewModelVisibility = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> profileViewModelIcon = null;
        android.graphics.drawable.Drawable profileViewModelIconGetValue = null;
        VerificationCodeBindingImpl.TextChangeListener profileViewModelEmailViewModelEmailTextChangedAndroidWidgetTextViewAndroidTextEditableAndroidText = null;
        androidx.lifecycle.LiveData<java.lang.String> profileViewModelEmail = null;
        java.lang.String profileViewModelEmailGetValue = null;

        // Example: an edit updates the email LiveData, whose callback sets 0x8; 0x8 & 0x6b is
        // nonzero, and among the reads only the 0x68 branch runs.
        if ((dirtyFlags & 0x6bL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {

                if (profileViewModel != null) {
                    // read profileViewModel.visibility
                    profileViewModelVisibility = profileViewModel.getErrorVisibility();
                }
                // Passing null when there is no model unregisters the old LiveData.
                updateLiveDataRegistration(0, profileViewModelVisibility);

                // read safeUnbox(profileViewModel.visibility.get())
                profileViewModelVisibilityGetInt = ViewDataBinding.safeUnbox(profileViewModelVisibility != null ? profileViewModelVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (profileViewModel != null) {
                    // read profileViewModel.icon
                    profileViewModelIcon = profileViewModel.getUnderlineDrawable();
                }
                updateLiveDataRegistration(1, profileViewModelIcon);

                if (profileViewModelIcon != null) {
                    // read profileViewModel.icon.get()
                    profileViewModelIconGetValue = profileViewModelIcon.getValue();
                }
            }
            // One listener is created and reused across passes; setValue points it at the current
            // model and returns it.
            if ((dirtyFlags & 0x60L) != 0 && profileViewModel != null) {
                // read profileViewModel::onEmailTextChanged
                profileViewModelEmailViewModelEmailTextChangedAndroidWidgetTextViewAndroidTextEditableAndroidText = (((mTextChangedListener == null) ? (mTextChangedListener = new VerificationCodeBindingImpl.TextChangeListener()) : mTextChangedListener).setValue(profileViewModel));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (profileViewModel != null) {
                    // read profileViewModel.email
                    profileViewModelEmail = profileViewModel.getEmail();
                }
                updateLiveDataRegistration(3, profileViewModelEmail);

                if (profileViewModelEmail != null) {
                    // read profileViewModel.email.get()
                    profileViewModelEmailGetValue = profileViewModelEmail.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etNewEmailID, profileViewModelIconGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // echoing the user's own edit back from the LiveData does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewEmailID, profileViewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Reinstalled only on a full refresh or a new model (mask 0x60); mEmailChangedListener
            // is passed as the change callback that carries edits back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewEmailID, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)profileViewModelEmailViewModelEmailTextChangedAndroidWidgetTextViewAndroidTextEditableAndroidText, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEmailChangedListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Visibility applies to the included layout's root view, not to this binding's own
            // views.
            this.includedLayout.getRoot().setVisibility(profileViewModelVisibilityGetInt);
        }
        // Runs the included binding's pending work at the end of every pass, whatever flags were
        // set.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileViewModel.visibility
        flag 1 (0x2L): profileViewModel.icon
        flag 2 (0x4L): includedLayout
        flag 3 (0x8L): profileViewModel.email
        flag 5 (0x20L): profileViewModel
        flag 6 (0x40L): null
    flag mapping end*/
    public static class TextChangeListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private com.evnemex.app.profile.presentation.viewModel.ProfileViewModel value;
        /**
         * Keeps the latest model and returns null for a null model, so no OnTextChanged is
         * installed then.
         */
        public TextChangeListener setValue(com.evnemex.app.profile.presentation.viewModel.ProfileViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards each edit to whichever model setValue last stored.
            this.value.onTextChanged(s, start, before, count);
        }
    }
    private InverseBindingListener mEmailChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileViewModel.email.get()
            //         is profileViewModel.getEmail().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNewEmailID);
            // localize variables for thread safety
            // profileViewModel
            com.evnemex.app.profile.presentation.viewModel.ProfileViewModel profileViewModel = mViewModel;
            // profileViewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> profileViewModelEmail = null;
            // profileViewModel != null
            boolean profileViewModelJavaLangObjectNull = false;

            // The model is read when the callback fires, so edits go to the current model; with no
            // model or no email LiveData the edit is dropped.
            profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
            if (profileViewModelJavaLangObjectNull) {

                profileViewModelEmail = profileViewModel.getEmail();

                boolean profileViewModelEmailJavaLangObjectNull = (profileViewModelEmail) != (null);
                if (profileViewModelEmailJavaLangObjectNull) {

                    // MutableLiveData.setValue must run on the main thread, which holds because
                    // the EditText reports text changes there.
                    profileViewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
