package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

/**
 * Binds change_mobile_number_screen to a ProfileViewModel: the number field's background, its text,
 * two-way mobile number editing and the visibility of the included error layout.
 */
public class ChangeMobileNumberScreenBindingImpl extends EditProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.headerText, 4);
        sViewsWithIds.put(R.id.includedHeader, 5);
        sViewsWithIds.put(R.id.tvTermsOfServiceInfo, 6);
        sViewsWithIds.put(R.id.shimmerSendOtp, 7);
        sViewsWithIds.put(R.id.tvSendOtp, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private ChangeMobileNumberScreenBindingImpl.TextChangeListener mTextChangedListener;

    public ChangeMobileNumberScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChangeMobileNumberScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: 0 visibility, 1 underline, 2 mobile number.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , bindings[5] != null ? ErrorLayoutBinding.bind((View) bindings[5]) : null
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.edNewMobileNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.evnemex.app.profile.presentation.viewModel.ProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is flag 4. It is in every mask, so a new view model re-reads all three LiveData
            // and replaces the text watcher.
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    @Override
    public void setProfileData(@Nullable app.api.model.ProfileData ProfileData) {
        // Only stores the value: no expression of the layout reads it.
        this.profileData = ProfileData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelUnderlineDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelMobileNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnderlineDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelUnderlineDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobileNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMobileNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnemex.app.profile.presentation.viewModel.ProfileViewModel viewModel = this.viewModel;
        int viewModelErrorVisibilityGetInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelErrorVisibility = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelUnderlineDrawable = null;
        android.graphics.drawable.Drawable viewModelUnderlineDrawableGetValue = null;
        ChangeMobileNumberScreenBindingImpl.TextChangeListener viewModelOnTextChanged = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMobileNumber = null;
        java.lang.String viewModelMobileNumberGetValue = null;

        // 0x37 = flags 0, 1, 2, 4 and 5.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorVisibility
                    viewModelErrorVisibility = viewModel.getErrorVisibility();
                }
                updateLiveDataRegistration(0, viewModelErrorVisibility);

                // read safeUnbox(viewModel.errorVisibility.get())
                viewModelErrorVisibilityGetInt = ViewDataBinding.safeUnbox(viewModelErrorVisibility != null ? viewModelErrorVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.underlineDrawable
                    viewModelUnderlineDrawable = viewModel.getUnderlineDrawable();
                }
                updateLiveDataRegistration(1, viewModelUnderlineDrawable);

                if (viewModelUnderlineDrawable != null) {
                    // read viewModel.underlineDrawable.get()
                    viewModelUnderlineDrawableGetValue = viewModelUnderlineDrawable.getValue();
                }
            }
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel::onTextChanged
                viewModelOnTextChanged = (((mTextChangedListener == null) ? (mTextChangedListener = new ChangeMobileNumberScreenBindingImpl.TextChangeListener()) : mTextChangedListener).setValue(viewModel));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mobileNumber
                    viewModelMobileNumber = viewModel.getMobileNumber();
                }
                updateLiveDataRegistration(2, viewModelMobileNumber);

                if (viewModelMobileNumber != null) {
                    // read viewModel.mobileNumber.get()
                    viewModelMobileNumberGetValue = viewModelMobileNumber.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.edNewMobileNumber, viewModelUnderlineDrawableGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edNewMobileNumber, viewModelMobileNumberGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // mMobileNumberChangedListener is the inverse listener: typed digits flow back into the
            // mobileNumber LiveData, which then sets flag 0x4 again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edNewMobileNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mMobileNumberChangedListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The value is used as a View visibility constant (VISIBLE, INVISIBLE or GONE).
            this.includedHeader.getRoot().setVisibility(viewModelErrorVisibilityGetInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorVisibility
        flag 1 (0x2L): viewModel.underlineDrawable
        flag 2 (0x4L): viewModel.mobileNumber
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    public static class TextChangeListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private com.evnemex.app.profile.presentation.viewModel.ProfileViewModel value;
        public TextChangeListener setValue(com.evnemex.app.profile.presentation.viewModel.ProfileViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            this.value.onTextChanged(s, start, before, count);
        }
    }
    /**
     * Copies the EditText text into the view model's mobileNumber LiveData. It does nothing when the
     * view model or that LiveData is null.
     */
    private InverseBindingListener mMobileNumberChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobileNumber.get()
            //         is viewModel.getMobileNumber().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edNewMobileNumber);
            com.evnemex.app.profile.presentation.viewModel.ProfileViewModel viewModel = ChangeMobileNumberScreenBindingImpl.this.viewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobileNumber = null;
            if (viewModel != null) {

                viewModelMobileNumber = viewModel.getMobileNumber();

                if (viewModelMobileNumber != null) {

                    viewModelMobileNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
