/*
 * Binds a LoginViewModel to a login form of eight EditTexts, four included error layouts and an
 * included referral layout. LiveData values for text, backgrounds and visibilities flow into the
 * views, and edits flow back out. Each observed LiveData or included binding owns one bit of
 * mDirtyFlags, set by its local field id (0-17). Bit 18 marks a new view model and bit 19 a full
 * invalidation. Change callbacks and setViewModel only set bits and request a rebind;
 * executeBindings later takes and clears the bits and updates only the views whose masks match.
 * Typed text returns through four inverse listeners into the model's MutableLiveData and through
 * two text watchers into model callbacks.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.evnemex.app.R;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel;

public class EnterLoginDetailsBinding extends SignupBinding  {

    /**
     * Lists the five layouts included under view slot 1: four input_text_error_layout copies in
     * slots 11-14 and the referral layout in slot 15. The 36 is the size of the slot array that
     * mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(1,
                new String[] {"input_text_error_layout", "input_text_error_layout", "input_text_error_layout",  "input_text_error_layout","personal_detail_refer_screen"},
                new int[] {11, 12, 13, 14,15},
                new int[] {R.layout.input_text_error_layout, R.layout.input_text_error_layout, R.layout.input_text_error_layout, R.layout.input_text_error_layout,R.layout.personal_detail_refer_screen});
        // Maps view ids that carry no bound expression to their slots in the bindings array so the
        // constructor can pick them up. For example, R.id.toolbar goes to slot 10 and
        // R.id.shimmerContinueBtn to slot 35.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.enterLoginContainer, 17);
        sViewsWithIds.put(R.id.tvEnterLoginDetails, 18);
        sViewsWithIds.put(R.id.bottomShadowDivider, 19);
        sViewsWithIds.put(R.id.tvMobileNumber, 20);
        sViewsWithIds.put(R.id.tvOTPInfo, 21);
        sViewsWithIds.put(R.id.tvEmailId, 22);
        sViewsWithIds.put(R.id.tvCreatePasswordLabel, 23);
        sViewsWithIds.put(R.id.imgShowHide, 24);
        sViewsWithIds.put(R.id.tvCharacterLimit, 25);
        sViewsWithIds.put(R.id.tvUppercaseLimit, 26);
        sViewsWithIds.put(R.id.tvNumberLimit, 27);
        sViewsWithIds.put(R.id.tvSymbolLimit, 28);
        sViewsWithIds.put(R.id.tvConfirmPasswordLabel, 29);
        sViewsWithIds.put(R.id.tvEnter4Digit, 30);
        sViewsWithIds.put(R.id.ParentView, 31);
        sViewsWithIds.put(R.id.tvLoginPin, 32);
        sViewsWithIds.put(R.id.tvReset, 33);
        sViewsWithIds.put(R.id.tvContinueBtn, 34);
        sViewsWithIds.put(R.id.shimmerContinueBtn, 35);
    }

    /**
     * Root of the layout, taken from slot 0 of the mapped bindings.
     */
    @NonNull
    private final ConstraintLayout mRootLayout;

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordInverseListener = new androidx.databinding.InverseBindingListener() {
        // Fires only after executeBindings has attached it to etFour through setTextWatcher.
        @Override
        public void onChange() {
            // Copies etFour's current text into viewModel.getTextField4(), whatever this
            // listener's name suggests.
            String passwordTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFour);
            boolean viewModelPasswordTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            java.lang.String callbackArg_0 = passwordTextValue;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordText = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;

            // A null view model or a null LiveData drops the typed text. Nothing is kept for a
            // model set later.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPasswordText = viewModel.getTextField4();

                viewModelPasswordTextJavaLangObjectNull = (viewModelPasswordText) != (null);
                if (viewModelPasswordTextJavaLangObjectNull) {

                    // MutableLiveData.setValue must run on the main thread, which holds here
                    // because view text callbacks arrive there. The change marks field 10 (bit
                    // 0x400), and the next pass sets etFour's text back to the same string.
                    viewModelPasswordText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener confirmPasswordInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies etOne's current text into viewModel.getTextField1(). A missing view
            // model or LiveData drops the edit.
            String confirmPasswordTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOne);
            boolean viewModelConfirmPasswordTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            java.lang.String callbackArg_0 = confirmPasswordTextValue;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPasswordText = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelConfirmPasswordText = viewModel.getTextField1();

                viewModelConfirmPasswordTextJavaLangObjectNull = (viewModelConfirmPasswordText) != (null);
                if (viewModelConfirmPasswordTextJavaLangObjectNull) {

                    // Marks field 5 (bit 0x20), so the next pass writes this same text back into
                    // etOne.
                    viewModelConfirmPasswordText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener emailInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies etThree's current text into viewModel.getTextField3(). A missing view model or
            // LiveData drops the edit.
            String emailTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etThree);
            boolean viewModelEmailTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            java.lang.String callbackArg_0 = emailTextValue;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailText = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmailText = viewModel.getTextField3();

                viewModelEmailTextJavaLangObjectNull = (viewModelEmailText) != (null);
                if (viewModelEmailTextJavaLangObjectNull) {

                    // Marks field 15 (bit 0x8000), so the next pass re-sets etThree with this
                    // value.
                    viewModelEmailText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mobileInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies etTwo's current text into viewModel.getTextField2(). A missing view
            // model or LiveData drops the edit.
            String mobileTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTwo);
            boolean viewModelMobileTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            java.lang.String callbackArg_0 = mobileTextValue;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobileText = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMobileText = viewModel.getTextField2();

                viewModelMobileTextJavaLangObjectNull = (viewModelMobileText) != (null);
                if (viewModelMobileTextJavaLangObjectNull) {

                    // Marks field 2 (bit 0x4), so the next pass re-sets etTwo with this value.
                    viewModelMobileText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // View Listeners
    private FirstFieldTextWatcher firstWatcher;
    /**
     * Like firstWatcher, created lazily in executeBindings on the first pass that has a non-null
     * view model. It is then reused, and only the model it points at is swapped.
     */
    private SecondFieldTextWatcher secondWatcher;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with bit 19
     * alone. Each later read or write happens under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 36-slot array using sIncludes and sViewsWithIds. The
     * private constructor then casts each slot to its view or binding type.
     */
    public EnterLoginDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private EnterLoginDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of local observable fields (ids 0-17), which fixes bits 0-17 of
        // mDirtyFlags. Slot 10 holds a plain view, so it is wrapped with
        // SearchToolbarBinding.bind; a null is passed when the layout lacks it.
        super(bindingComponent, root, 18
                , (android.widget.LinearLayout) bindings[31]
                , (android.view.View) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (ShimmerListBinding5) bindings[15]
                , (android.widget.ScrollView) bindings[16]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[35]
                , bindings[10] != null ? SearchToolbarBinding.bind((android.view.View) bindings[10]) : null
                , (android.widget.TextView) bindings[25]
                , (InputTextErrorLayoutBinding) bindings[14]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[34]
                , (InputTextErrorLayoutBinding) bindings[13]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (InputTextErrorLayoutBinding) bindings[12]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[20]
                , (InputTextErrorLayoutBinding) bindings[11]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[26]
        );
        // Drops the layout tags by which mapBindings located these views.
        this.footerLayout.setTag(null);
        this.etConfirmPasswordValue.setTag(null);
        this.etCreatePasswordValue.setTag(null);
        this.etEmailIdValue.setTag(null);
        this.etFour.setTag(null);
        this.etMobileNumberValue.setTag(null);
        this.etOne.setTag(null);
        this.etThree.setTag(null);
        this.etTwo.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Registers each included binding as contained by this one. Their bindings are later run
        // from executeBindingsOn at the end of each pass here.
        setContainedBinding(this.referralContainer);
        setContainedBinding(this.tvConfirmPasswordError);
        setContainedBinding(this.tvCreatePasswordError);
        setContainedBinding(this.tvEmailIdError);
        setContainedBinding(this.tvMobileNumberError);
        // Stores this binding on the root view so later lookups by view return this instance.
        setRootTag(root);
        // Schedules the first full pass. Without it, the views would keep their layout defaults
        // until some LiveData changed.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing into them. Bit 19 appears in every mask in
     * executeBindings, so the next pass rereads every source. The five included bindings are
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        tvMobileNumberError.invalidateAll();
        tvEmailIdError.invalidateAll();
        tvCreatePasswordError.invalidateAll();
        tvConfirmPasswordError.invalidateAll();
        referralContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true when this binding has any dirty bit or when any of the five included bindings
     * has pending work. The checks stop at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tvMobileNumberError.hasPendingBindings()) {
            return true;
        }
        if (tvEmailIdError.hasPendingBindings()) {
            return true;
        }
        if (tvCreatePasswordError.hasPendingBindings()) {
            return true;
        }
        if (tvConfirmPasswordError.hasPendingBindings()) {
            return true;
        }
        if (referralContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The model is stored before bit 18 is set, so a pass started by requestRebind reads the new
     * one. Every mask in executeBindings includes bit 18, so each LiveData is fetched again and
     * re-registered against the new model. Observers of this binding are notified with property id
     * 7.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Passes the owner down to every included binding as well. Data binding observes LiveData only
     * while a lifecycle owner is set, so without this no LiveData change would reach
     * onFieldChange.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tvMobileNumberError.setLifecycleOwner(lifecycleOwner);
        tvEmailIdError.setLifecycleOwner(lifecycleOwner);
        tvCreatePasswordError.setLifecycleOwner(lifecycleOwner);
        tvConfirmPasswordError.setLifecycleOwner(lifecycleOwner);
        referralContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends a change on local field localFieldId to the handler that sets bit 1 << localFieldId;
     * for example, a change on field 13 sets 0x2000. Returning true lets the base class schedule a
     * rebind. Ids outside 0-17 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayoutLogin(((InputTextErrorLayoutBinding) object), fieldId);
            case 1 :
                return onChangeVisibilityTwo(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
            case 2 :
                return onChangeTextFour(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 3 :
                return onChangeErrorLayoutPassword(((InputTextErrorLayoutBinding) object), fieldId);
            case 4 :
                return onChangeErrorLayoutPin(((InputTextErrorLayoutBinding) object), fieldId);
            case 5 :
                return onChangeTextTwo(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 6 :
                return onChangeErrorLayoutConfirm(((InputTextErrorLayoutBinding) object), fieldId);
            case 7 :
                return onChangeIconThree(((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object), fieldId);
            case 8 :
                return onChangeIconFour(((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object), fieldId);
            case 9 :
                return onChangeIconOne(((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object), fieldId);
            case 10 :
                return onChangeTextOne(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 11 :
                return onChangeVisibilityFour(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
            case 12 :
                return onChangeVisibilityOne(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
            case 13 :
                return onChangeReferScreen(((ShimmerListBinding5) object), fieldId);
            case 14 :
                return onChangeVisibilityThree(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
            case 15 :
                return onChangeTextThree(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 16 :
                return onChangeIconTwo(((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object), fieldId);
            case 17 :
                return onChangeButtonIcon(((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object), fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the catch-all property id, and ignores other property
     * ids. This one sets bit 0x1, which lies outside the 0xfdfa6 gate in executeBindings, so its
     * only effect is the included bindings' executeBindingsOn at the end of the pass.
     */
    private boolean onChangeErrorLayoutLogin(InputTextErrorLayoutBinding ErrorLayoutLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 is registered in executeBindings to the model's getViewField2 LiveData. Its bit
     * drives the visibility of tvCreatePasswordError.
     */
    private boolean onChangeVisibilityTwo(androidx.lifecycle.MutableLiveData<java.lang.Integer> VisibilityTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2 is the model's getTextField2 LiveData. Its bit re-sets etTwo's text.
     */
    private boolean onChangeTextFour(androidx.lifecycle.MutableLiveData<java.lang.String> TextFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is also outside the 0xfdfa6 gate, like the other included-binding bits 0x10, 0x40
     * and 0x2000.
     */
    private boolean onChangeErrorLayoutPassword(InputTextErrorLayoutBinding ErrorLayoutPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayoutPin(InputTextErrorLayoutBinding ErrorLayoutPin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 is the model's getTextField1 LiveData. Its bit re-sets etOne's text.
     */
    private boolean onChangeTextTwo(androidx.lifecycle.MutableLiveData<java.lang.String> TextTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayoutConfirm(InputTextErrorLayoutBinding ErrorLayoutConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7 is the model's getBackgroundField4 LiveData. Its bit restyles etMobileNumberValue.
     */
    private boolean onChangeIconThree(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> IconThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8 is the model's getBackgroundField5 LiveData. Its bit restyles etOne through etFour
     * together.
     */
    private boolean onChangeIconFour(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> IconFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9 is the model's getBackgroundField2 LiveData. Its bit restyles etCreatePasswordValue.
     */
    private boolean onChangeIconOne(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> IconOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10 is the model's getTextField4 LiveData. Its bit re-sets etFour's text.
     */
    private boolean onChangeTextOne(androidx.lifecycle.MutableLiveData<java.lang.String> TextOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11 is the model's getViewField4 LiveData. Its bit drives tvMobileNumberError's
     * visibility.
     */
    private boolean onChangeVisibilityFour(androidx.lifecycle.MutableLiveData<java.lang.Integer> VisibilityFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 12 is the model's getViewField3 LiveData. Its bit drives tvConfirmPasswordError's
     * visibility.
     */
    private boolean onChangeVisibilityOne(androidx.lifecycle.MutableLiveData<java.lang.Integer> VisibilityOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReferScreen(ShimmerListBinding5 ReferScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 14 is the model's getViewField1 LiveData. Its bit drives tvEmailIdError's visibility.
     */
    private boolean onChangeVisibilityThree(androidx.lifecycle.MutableLiveData<java.lang.Integer> VisibilityThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 15 is the model's getTextField3 LiveData. Its bit re-sets etThree's text.
     */
    private boolean onChangeTextThree(androidx.lifecycle.MutableLiveData<java.lang.String> TextThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 16 is the model's getBackgroundField1 LiveData. Its bit restyles etEmailIdValue.
     */
    private boolean onChangeIconTwo(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> IconTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 17 is the model's getBackgroundField3 LiveData. Its bit restyles
     * etConfirmPasswordValue.
     */
    private boolean onChangeButtonIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ButtonIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock. A change that arrives during the pass then
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        LoginViewModel viewModel = mViewModel;
        // A local keeps its default (0 or null) when its source is clean. The apply step that uses
        // it is guarded by the same mask, so defaults are never written for a clean field.
        int stateVisibility = 0;
        java.lang.String addressTextValue = null;
        java.lang.String confirmTextValue = null;
        FirstFieldTextWatcher firstWatcherValue = null;
        SecondFieldTextWatcher secondWatcherValue = null;
        Drawable passwordBackground = null;
        Drawable inputBackground = null;
        Drawable lastNameBackground = null;
        java.lang.String phoneTextValue = null;
        Drawable emailBackground = null;
        Drawable firstNameBackground = null;
        int termsVisibility = 0;
        int genderVisibility = 0;
        java.lang.String dobTextValue = null;
        int countryVisibility = 0;

        // 0xfdfa6 covers bits 1, 2, 5, 7-12 and 14-19. The fetch phase is therefore skipped when
        // only bits 0, 3, 4, 6 or 13 are dirty.
        if ((dirtyFlags & 0xfdfa6L) != 0) {

            // Each block fires on its own field bit or on bits 18-19; for example, 0xc0002 is
            // field 1 plus 0xc0000. updateLiveDataRegistration moves the observer for that id from
            // the previous LiveData to the current one, or drops it when the value is null.
            if ((dirtyFlags & 0xc0002L) != 0) {
                LiveData<java.lang.Integer> viewModelCountryVisibility = null;
                if (viewModel != null) {
                    viewModelCountryVisibility = viewModel.getViewField2();
                }
                updateLiveDataRegistration(1, viewModelCountryVisibility);
                // safeUnbox turns a missing model, LiveData or value into 0, which is
                // View.VISIBLE. A null source therefore shows the error layout.
                countryVisibility = ViewDataBinding.safeUnbox(viewModelCountryVisibility != null ? viewModelCountryVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                LiveData<java.lang.String> viewModelAddressText = null;
                if (viewModel != null) {
                    viewModelAddressText = viewModel.getTextField2();
                }
                updateLiveDataRegistration(2, viewModelAddressText);
                if (viewModelAddressText != null) {
                    addressTextValue = viewModelAddressText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                LiveData<java.lang.String> viewModelConfirmText = null;
                if (viewModel != null) {
                    viewModelConfirmText = viewModel.getTextField1();
                }
                updateLiveDataRegistration(5, viewModelConfirmText);
                if (viewModelConfirmText != null) {
                    confirmTextValue = viewModelConfirmText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0000L) != 0 && viewModel != null) {
                // text watchers are reused across rebinds
                if (firstWatcher == null) {
                    firstWatcher = new FirstFieldTextWatcher();
                }
                // setValue returns null only for a null model, which the guard above rules out, so
                // both watchers are installed here. When viewModel is null, both values stay null
                // and setTextWatcher below adds no onTextChanged callback.
                firstWatcherValue = firstWatcher.setValue(viewModel);
                if (secondWatcher == null) {
                    secondWatcher = new SecondFieldTextWatcher();
                }
                secondWatcherValue = secondWatcher.setValue(viewModel);
            }
            // The local names here do not match the views that receive the values; the apply phase
            // shows where each value goes. This background ends up on etMobileNumberValue.
            if ((dirtyFlags & 0xc0080L) != 0) {
                LiveData<Drawable> viewModelPasswordBackground = null;
                if (viewModel != null) {
                    viewModelPasswordBackground = viewModel.getBackgroundField4();
                }
                updateLiveDataRegistration(7, viewModelPasswordBackground);
                if (viewModelPasswordBackground != null) {
                    passwordBackground = viewModelPasswordBackground.getValue();
                }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                LiveData<Drawable> viewModelInputBackground = null;
                if (viewModel != null) {
                    viewModelInputBackground = viewModel.getBackgroundField5();
                }
                updateLiveDataRegistration(8, viewModelInputBackground);
                if (viewModelInputBackground != null) {
                    inputBackground = viewModelInputBackground.getValue();
                }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                LiveData<Drawable> viewModelLastNameBackground = null;
                if (viewModel != null) {
                    viewModelLastNameBackground = viewModel.getBackgroundField2();
                }
                updateLiveDataRegistration(9, viewModelLastNameBackground);
                if (viewModelLastNameBackground != null) {
                    lastNameBackground = viewModelLastNameBackground.getValue();
                }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                LiveData<java.lang.String> viewModelPhoneText = null;
                if (viewModel != null) {
                    viewModelPhoneText = viewModel.getTextField4();
                }
                updateLiveDataRegistration(10, viewModelPhoneText);
                if (viewModelPhoneText != null) {
                    phoneTextValue = viewModelPhoneText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                LiveData<java.lang.Integer> viewModelTermsVisibility = null;
                if (viewModel != null) {
                    viewModelTermsVisibility = viewModel.getViewField4();
                }
                updateLiveDataRegistration(11, viewModelTermsVisibility);
                termsVisibility = ViewDataBinding.safeUnbox(viewModelTermsVisibility != null ? viewModelTermsVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                LiveData<java.lang.Integer> viewModelGenderVisibility = null;
                if (viewModel != null) {
                    viewModelGenderVisibility = viewModel.getViewField3();
                }
                updateLiveDataRegistration(12, viewModelGenderVisibility);
                genderVisibility = ViewDataBinding.safeUnbox(viewModelGenderVisibility != null ? viewModelGenderVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                LiveData<java.lang.Integer> viewModelStateVisibility = null;
                if (viewModel != null) {
                    viewModelStateVisibility = viewModel.getViewField1();
                }
                updateLiveDataRegistration(14, viewModelStateVisibility);
                stateVisibility = ViewDataBinding.safeUnbox(viewModelStateVisibility != null ? viewModelStateVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                LiveData<java.lang.String> viewModelDobText = null;
                if (viewModel != null) {
                    viewModelDobText = viewModel.getTextField3();
                }
                updateLiveDataRegistration(15, viewModelDobText);
                if (viewModelDobText != null) {
                    dobTextValue = viewModelDobText.getValue();
                }
            }
            if ((dirtyFlags & 0xd0000L) != 0) {
                LiveData<Drawable> viewModelEmailBackground = null;
                if (viewModel != null) {
                    viewModelEmailBackground = viewModel.getBackgroundField1();
                }
                updateLiveDataRegistration(16, viewModelEmailBackground);
                if (viewModelEmailBackground != null) {
                    emailBackground = viewModelEmailBackground.getValue();
                }
            }
            if ((dirtyFlags & 0xe0000L) != 0) {
                LiveData<Drawable> viewModelFirstNameBackground = null;
                if (viewModel != null) {
                    viewModelFirstNameBackground = viewModel.getBackgroundField3();
                }
                updateLiveDataRegistration(17, viewModelFirstNameBackground);
                if (viewModelFirstNameBackground != null) {
                    firstNameBackground = viewModelFirstNameBackground.getValue();
                }
            }
        }
        // Each apply step uses the same mask as its fetch step, so only views tied to changed
        // sources are touched.
        if ((dirtyFlags & 0xe0000L) != 0) {
            ViewBindingAdapter.setBackground(this.etConfirmPasswordValue, firstNameBackground);
        }
        if ((dirtyFlags & 0xc0000L) != 0) {
            // The adapter replaces the watcher set on the previous pass. etOne through etFour also
            // get an inverse listener, so their edits are written back into the model's LiveData.
            // The other four fields only forward changes to model callbacks.
            TextViewBindingAdapter.setTextWatcher(this.etConfirmPasswordValue, null, firstWatcherValue, null, null);
            TextViewBindingAdapter.setTextWatcher(this.etCreatePasswordValue, null, secondWatcherValue, null, null);
            TextViewBindingAdapter.setTextWatcher(this.etEmailIdValue, null, firstWatcherValue, null, null);
            TextViewBindingAdapter.setTextWatcher(this.etFour, null, firstWatcherValue, null, passwordInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.etMobileNumberValue, null, firstWatcherValue, null, null);
            TextViewBindingAdapter.setTextWatcher(this.etOne, null, firstWatcherValue, null, confirmPasswordInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.etThree, null, firstWatcherValue, null, emailInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.etTwo, null, firstWatcherValue, null, mobileInverseListener);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            ViewBindingAdapter.setBackground(this.etCreatePasswordValue, lastNameBackground);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            ViewBindingAdapter.setBackground(this.etEmailIdValue, emailBackground);
        }
        // One LiveData, field 8, styles all four of etOne through etFour at once.
        if ((dirtyFlags & 0xc0100L) != 0) {
            ViewBindingAdapter.setBackground(this.etFour, inputBackground);
            ViewBindingAdapter.setBackground(this.etOne, inputBackground);
            ViewBindingAdapter.setBackground(this.etThree, inputBackground);
            ViewBindingAdapter.setBackground(this.etTwo, inputBackground);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches.
            // This ends the round trip started by the inverse listener without resetting the
            // cursor.
            TextViewBindingAdapter.setText(this.etFour, phoneTextValue);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            ViewBindingAdapter.setBackground(this.etMobileNumberValue, passwordBackground);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            TextViewBindingAdapter.setText(this.etOne, confirmTextValue);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            TextViewBindingAdapter.setText(this.etThree, dobTextValue);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            TextViewBindingAdapter.setText(this.etTwo, addressTextValue);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            // The visibility is the raw int from the LiveData, so the model must supply View
            // visibility constants.
            this.tvConfirmPasswordError.getRoot().setVisibility(genderVisibility);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            this.tvCreatePasswordError.getRoot().setVisibility(countryVisibility);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            this.tvEmailIdError.getRoot().setVisibility(stateVisibility);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            this.tvMobileNumberError.getRoot().setVisibility(termsVisibility);
        }
        // The included bindings run their own pending work after this pass, every time, even when
        // no bit here was dirty.
        executeBindingsOn(tvMobileNumberError);
        executeBindingsOn(tvEmailIdError);
        executeBindingsOn(tvCreatePasswordError);
        executeBindingsOn(tvConfirmPasswordError);
        executeBindingsOn(referralContainer);
    }

    // Listener Stub Implementations
    public static class FirstFieldTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        /**
         * The model that receives every event. It is replaced on each pass where bit 18 or 19 is
         * dirty and the model is non-null.
         */
        private LoginViewModel value;

        /**
         * Returns this only for a non-null model, so no callback is installed when there is no
         * model.
         */
        public FirstFieldTextWatcher setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Installed on seven EditTexts, all forwarding to the same model method. The arguments
         * carry only the text and the change range, not which field changed.
         */
        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            this.value.onTextChanged(text, start, before, count);
        }
    }

    public static class SecondFieldTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private LoginViewModel value;

        /**
         * Same contract as FirstFieldTextWatcher.setValue: null in gives null out.
         */
        public SecondFieldTextWatcher setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Installed only on etCreatePasswordValue. It routes edits to checkPasswordRules rather
            // than onTextChanged.
            this.value.checkPasswordRules(text, start, before, count);
        }
    }

    /**
     * setViewModel is the only way to supply the model to this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
