/*
 * Binds a four-box PIN entry layout to a LoginViewModel2. Each box shows one of the view model's
 * four digit LiveData values and writes typed text back to it, and all four boxes share one
 * background Drawable and one text-change callback. Calling setViewModel, a LiveData change
 * reported through onFieldChange, or invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits, re-reads only the affected LiveData and
 * pushes the values into the views. The included layout binding, toolbarBinding, is invalidated,
 * queried, given the lifecycle owner and executed together with this binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel2;

public class LoginPinBinding extends LoginFormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout at binding slot 1 includes error_pin_layout, whose binding is stored at slot
        // 6 of the 16-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[] {"error_pin_layout"}, new int[] {6}, new int[] {R.layout.error_pin_layout});
        // Views located by id take slots 7 to 15. The lower slots hold the root, the included
        // binding and the views found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.tvCancel, 8);
        sViewsWithIds.put(R.id.tvLogin, 9);
        sViewsWithIds.put(R.id.tvEnter4Digit, 10);
        sViewsWithIds.put(R.id.ParentView, 11);
        sViewsWithIds.put(R.id.tvLoginBtn, 12);
        sViewsWithIds.put(R.id.shimmerLoginBtn, 13);
        sViewsWithIds.put(R.id.tvHavingTroubleText, 14);
        sViewsWithIds.put(R.id.tvLoginWith, 15);
    }
    @NonNull
    private final CoordinatorLayout mRootLayout;
    /**
     * One reusable callback that forwards each text change from all four boxes to the current view
     * model's onTextChanged, passing the same four arguments.
     */
    public static class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {
        private LoginViewModel2 viewModel;
        /**
         * Retargets the listener and returns it, or returns null for a null view model so that
         * setTextWatcher gets no onTextChanged callback.
         */
        public TextChangeListener withViewModel(LoginViewModel2 value) {
            viewModel = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            viewModel.onTextChanged(p0, p1, p2, p3);
        }
    }
    /**
     * Created lazily on the first bind that has a non-null view model, then reused for later view
     * models.
     */
    private TextChangeListener mTextChangeListener;

    /**
     * Runs when the emailInput text changes. It reads the viewModel field at call time, so a view
     * model swapped in by setViewModel is used at once. If the view model or its LiveData is null,
     * the typed text is silently dropped.
     */
    private InverseBindingListener mFirstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding for viewModel.otpDigit4
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel
            LoginViewModel2 viewModel = LoginPinBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.otpDigit4 != null
            boolean viewModelOtpDigit4JavaLangObjectNull = false;
            // viewModel.otpDigit4
            MutableLiveData<java.lang.String> viewModelOtpDigit4 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOtpDigit4 = viewModel.getOtpDigit4();
                viewModelOtpDigit4JavaLangObjectNull = (viewModelOtpDigit4) != (null);
                if (viewModelOtpDigit4JavaLangObjectNull) {




                    // The write happens on the main thread, where text watchers fire, as setValue
                    // requires. It marks bit 0x20 through onFieldChange, and the resulting setText
                    // finds the box already holding that text and leaves it alone, so no
                    // write-back loop forms.
                    viewModelOtpDigit4.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern for passwordInput, which writes into otpDigit1.
     */
    private InverseBindingListener mSecondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding for viewModel.otpDigit1
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel
            LoginViewModel2 viewModel = LoginPinBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.otpDigit1 != null
            boolean viewModelOtpDigit1JavaLangObjectNull = false;
            // viewModel.otpDigit1
            MutableLiveData<java.lang.String> viewModelOtpDigit1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOtpDigit1 = viewModel.getOtpDigit1();
                viewModelOtpDigit1JavaLangObjectNull = (viewModelOtpDigit1) != (null);
                if (viewModelOtpDigit1JavaLangObjectNull) {




                    viewModelOtpDigit1.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern for phoneInput, which writes into otpDigit3.
     */
    private InverseBindingListener mThirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding for viewModel.otpDigit3
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel
            LoginViewModel2 viewModel = LoginPinBinding.this.viewModel;
            // viewModel.otpDigit3 != null
            boolean viewModelOtpDigit3JavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.otpDigit3
            MutableLiveData<java.lang.String> viewModelOtpDigit3 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOtpDigit3 = viewModel.getOtpDigit3();
                viewModelOtpDigit3JavaLangObjectNull = (viewModelOtpDigit3) != (null);
                if (viewModelOtpDigit3JavaLangObjectNull) {




                    viewModelOtpDigit3.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern for otpInput, which writes into otpDigit2.
     */
    private InverseBindingListener mFourthTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding for viewModel.otpDigit2
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(otpInput);
            // localize variables for thread safety
            // viewModel.otpDigit2 != null
            boolean viewModelOtpDigit2JavaLangObjectNull = false;
            // viewModel
            LoginViewModel2 viewModel = LoginPinBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.otpDigit2
            MutableLiveData<java.lang.String> viewModelOtpDigit2 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOtpDigit2 = viewModel.getOtpDigit2();
                viewModelOtpDigit2JavaLangObjectNull = (viewModelOtpDigit2) != (null);
                if (viewModelOtpDigit2JavaLangObjectNull) {




                    viewModelOtpDigit2.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root once to fill the 16-slot array, and the private
     * constructor unpacks that array into typed views.
     */
    public LoginPinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LoginPinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[11]
            , (ItemCardBaseBinding) bindings[6]
            , (EditText) bindings[5]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (ShimmerFrameLayout) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (View) bindings[7]
            , (ConstraintLayout) bindings[1]
            );
        // Makes this binding the container of the included binding, so a rebind requested by the
        // included layout is forwarded to this binding.
        setContainedBinding(this.toolbarBinding);
        // These tags were only needed for locating the views during mapBindings.
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.phoneInput.setTag(null);
        this.otpInput.setTag(null);
        this.mRootLayout = (CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.loginRoot.setTag(null);
        // Stores this binding on the root view so that it can later be retrieved from the view.
        setRootTag(root);
        // Schedules the first bind, so no box shows view model data until executeBindings has run
        // once.
        invalidateAll();
    }

    /**
     * Sets only bit 0x80, which every mask in executeBindings includes, so the next pass
     * recomputes every value. The included binding keeps its own flags, so it is invalidated
     * separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when either this binding or the included one has changes that are not
     * yet applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Every recompute mask includes bit 0x40, so the next pass re-fetches all five LiveData
     * objects, moves the observers onto them and rebinds the watchers. With null, every box gets
     * null text and a null background, and no onTextChanged callback is installed.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel2 ViewModel) {
        viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Passes the owner on so that the included layout's LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Routes a change from observed slot localFieldId to the handler that sets its dirty bit.
     * Slots 0, 2, 3, 4 and 5 are the LiveData values registered in executeBindings, and slot 1 is
     * the included binding. A true result makes the base class schedule a rebind, and any other
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOtpDigit2((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMboundView01((ItemCardBaseBinding) object, fieldId);
            case 2 :
                return onChangeViewModelOtpBoxActiveBackground((MutableLiveData<Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelOtpDigit1((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelOtpDigit3((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelOtpDigit4((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData reports its changes as field id 0, so only that case sets bit 0x1. Any other field
     * id returns false and triggers no rebind.
     */
    private boolean onChangeViewModelOtpDigit2(MutableLiveData<java.lang.String> ViewModelOtpDigit2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, but the outer mask 0xfd in executeBindings excludes this bit. Such a change
     * recomputes nothing here and only reaches executeBindingsOn at the end.
     */
    private boolean onChangeMboundView01(ItemCardBaseBinding MboundView01, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads to the shared background being re-read and applied again to all four boxes.
     */
    private boolean onChangeViewModelOtpBoxActiveBackground(MutableLiveData<Drawable> ViewModelOtpBoxActiveBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for otpDigit1 with bit 0x8. The next two handlers use 0x10 for otpDigit3 and 0x20
     * for otpDigit4.
     */
    private boolean onChangeViewModelOtpDigit1(MutableLiveData<java.lang.String> ViewModelOtpDigit1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtpDigit3(MutableLiveData<java.lang.String> ViewModelOtpDigit3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtpDigit4(MutableLiveData<java.lang.String> ViewModelOtpDigit4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock before doing any work. A change that arrives
     * during the pass then sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        LoginViewModel2 viewModel = LoginPinBinding.this.viewModel;
        // viewModel.otpDigit2.getValue()
        java.lang.String viewModelOtpDigit2GetValue = null;
        // viewModel.otpBoxActiveBackground.getValue()
        Drawable viewModelOtpBoxActiveBackgroundViewModelGetValue = null;
        // viewModel.otpDigit1.getValue()
        java.lang.String viewModelOtpDigit1GetValue = null;
        // viewModel.otpDigit3.getValue()
        java.lang.String viewModelOtpDigit3GetValue = null;
        // text change callback bound to viewModel
        TextChangeListener viewModelOnTextChanged = null;
        // viewModel.otpDigit4.getValue()
        java.lang.String viewModelOtpDigit4GetValue = null;

        // 0xfd covers every bit except 0x2. For example, after invalidateAll only 0x80 is set,
        // 0x80 & 0xfd is non-zero, and every branch below runs.
        if ((dirtyFlags & 0xfdL) != 0) {

            // 0xc1 means invalidateAll (0x80), a new view model (0x40) or otpDigit2 itself (0x1).
            // A digit typed into otpInput sets only 0x1, so only this branch and its matching
            // setText run.
            if ((dirtyFlags & 0xc1L) != 0) {
                // viewModel.otpDigit2
                MutableLiveData<java.lang.String> viewModelOtpDigit2 = null;
                if (viewModel != null) {
                    viewModelOtpDigit2 = viewModel.getOtpDigit2();
                }
                // Points observer slot 0 at the current LiveData and drops the registration for
                // the old one. When the LiveData is null, the slot is only cleared and the text
                // stays null.
                updateLiveDataRegistration(0, viewModelOtpDigit2);

                if (viewModelOtpDigit2 != null) {
                    viewModelOtpDigit2GetValue = viewModelOtpDigit2.getValue();
                }
            }
            // Same scheme for the background, using bit 0x4 and slot 2. The other digits use bits
            // 0x8, 0x10 and 0x20 with slots 3, 4 and 5.
            if ((dirtyFlags & 0xc4L) != 0) {
                // viewModel.otpBoxActiveBackground
                MutableLiveData<Drawable> viewModelOtpBoxActiveBackground = null;
                if (viewModel != null) {
                    viewModelOtpBoxActiveBackground = viewModel.getOtpBoxActiveBackground();
                }
                updateLiveDataRegistration(2, viewModelOtpBoxActiveBackground);

                if (viewModelOtpBoxActiveBackground != null) {
                    viewModelOtpBoxActiveBackgroundViewModelGetValue = viewModelOtpBoxActiveBackground.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // viewModel.otpDigit1
                MutableLiveData<java.lang.String> viewModelOtpDigit1 = null;
                if (viewModel != null) {
                    viewModelOtpDigit1 = viewModel.getOtpDigit1();
                }
                updateLiveDataRegistration(3, viewModelOtpDigit1);

                if (viewModelOtpDigit1 != null) {
                    viewModelOtpDigit1GetValue = viewModelOtpDigit1.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // viewModel.otpDigit3
                MutableLiveData<java.lang.String> viewModelOtpDigit3 = null;
                if (viewModel != null) {
                    viewModelOtpDigit3 = viewModel.getOtpDigit3();
                }
                updateLiveDataRegistration(4, viewModelOtpDigit3);

                if (viewModelOtpDigit3 != null) {
                    viewModelOtpDigit3GetValue = viewModelOtpDigit3.getValue();
                }
            }
            // The callback depends only on the view model, so it is rebuilt just for 0x80 or 0x40.
            // With a null view model it stays null.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // reuse one listener instance and bind it to the current viewModel
                TextChangeListener listener = mTextChangeListener;
                if (listener == null) {
                    listener = new TextChangeListener();
                    mTextChangeListener = listener;
                }
                viewModelOnTextChanged = listener.withViewModel(viewModel);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // viewModel.otpDigit4
                MutableLiveData<java.lang.String> viewModelOtpDigit4 = null;
                if (viewModel != null) {
                    viewModelOtpDigit4 = viewModel.getOtpDigit4();
                }
                updateLiveDataRegistration(5, viewModelOtpDigit4);

                if (viewModelOtpDigit4 != null) {
                    viewModelOtpDigit4GetValue = viewModelOtpDigit4.getValue();
                }
            }
        }
        // The same Drawable value, which may be null, becomes the background of all four boxes.
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindingAdapter.setBackground(this.emailInput, viewModelOtpBoxActiveBackgroundViewModelGetValue);
            ViewBindingAdapter.setBackground(this.passwordInput, viewModelOtpBoxActiveBackgroundViewModelGetValue);
            ViewBindingAdapter.setBackground(this.phoneInput, viewModelOtpBoxActiveBackgroundViewModelGetValue);
            ViewBindingAdapter.setBackground(this.otpInput, viewModelOtpBoxActiveBackgroundViewModelGetValue);
        }
        // Each setText below runs only under its own digit's mask. emailInput pairs with
        // otpDigit4, passwordInput with otpDigit1, phoneInput with otpDigit3 and otpInput with
        // otpDigit2.
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.emailInput, viewModelOtpDigit4GetValue);
        }
        // The watchers on all four boxes are replaced together. Each box gets the shared
        // onTextChanged callback plus its own inverse listener, so typed text reaches both the
        // view model method and the matching LiveData.
        if ((dirtyFlags & 0xc0L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, mFirstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, mSecondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, mThirdTextListener);
            TextViewBindingAdapter.setTextWatcher(this.otpInput, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnTextChanged, (TextViewBindingAdapter.AfterTextChanged)null, mFourthTextListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelOtpDigit1GetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.phoneInput, viewModelOtpDigit3GetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.otpInput, viewModelOtpDigit2GetValue);
        }
        // Runs last, after this binding's own views are updated, and it runs whether or not any
        // bit of this binding was set.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.otpDigit2
        flag 1 (0x2L): toolbarBinding
        flag 2 (0x4L): viewModel.otpBoxActiveBackground
        flag 3 (0x8L): viewModel.otpDigit1
        flag 4 (0x10L): viewModel.otpDigit3
        flag 5 (0x20L): viewModel.otpDigit4
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
