/*
 * Binds an OTP entry layout to a LoginViewModel. Four LiveData read from the model each drive one
 * view property: the backgrounds of six EditTexts, the visibility of the included otpLayout root,
 * the hintText text and the helperText visibility. Observed-field callbacks only OR a bit into
 * mDirtyFlags and let the library request a rebind. executeBindings later snapshots and clears
 * those bits, re-reads and re-registers just the affected LiveData, writes the matching views and
 * then runs the included binding. The model arrives through setLoginViewModel, and LiveData is
 * observed against the owner passed to setLifecycleOwner.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel;

/**
 * Extends LoginBinding3, whose constructor receives every view and included binding positionally
 * and which holds the loginViewModel read here.
 */
public class OtpVerificationBinding extends LoginBinding3 {

    /**
     * Tells mapBindings that the view in slot 0, the root, includes success_message_layout, whose
     * binding is stored in slot 10 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives plain views without binding expressions fixed slots 9 and 11 to 22, leaving slot 10
     * for the included layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // One bit per observed field (0x1..0x10), 0x20 for the view model, 0x40 to rebind everything
    private long mDirtyFlags = -1L;

    static {
        // Sized to the same 23 slots that mapBindings fills; only index 0 carries an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"success_message_layout"},
                new int[]{10},
                new int[]{R.layout.success_message_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.stepOneCompletedIcon, 11);
        sViewsWithIds.put(R.id.stepOneToTwoView, 12);
        sViewsWithIds.put(R.id.stepTwoIcon, 13);
        sViewsWithIds.put(R.id.stepTwoToThreeView, 14);
        sViewsWithIds.put(R.id.stepThreeIcon, 15);
        sViewsWithIds.put(R.id.tvOtpWasSentLabel, 16);
        sViewsWithIds.put(R.id.tvOtpInfo, 17);
        sViewsWithIds.put(R.id.tvEnterOTP, 18);
        sViewsWithIds.put(R.id.tvNotReceivedOTP, 19);
        sViewsWithIds.put(R.id.tvResend, 20);
        sViewsWithIds.put(R.id.tvConfirmBtn, 21);
        sViewsWithIds.put(R.id.shimmerConfirmBtn, 22);
    }

    /**
     * The root ConstraintLayout from slot 0, held here so its binding tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * mapBindings walks the inflated tree once into a 23-slot array, which the private constructor
     * then casts slot by slot.
     */
    public OtpVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * The 5 passed to super is the number of observed field slots, matching cases 0 to 4 of
     * onFieldChange; arguments are cast by position and must follow LoginBinding3's constructor
     * order, or inflation can fail with ClassCastException.
     */
    private OtpVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (EditText) bindings[6]
                , (EditText) bindings[5]
                , (EditText) bindings[2]
                , (EditText) bindings[7]
                , (EditText) bindings[4]
                , (EditText) bindings[3]
                , (ImageTextBinding5) bindings[10]
                , (ShimmerFrameLayout) bindings[22]
                , (ImageView) bindings[11]
                , (View) bindings[12]
                , (ImageView) bindings[15]
                , (ImageView) bindings[13]
                , (View) bindings[14]
                // the toolbar is a plain view binding, bound straight from its view
                , bindings[9] != null ? SearchToolbarBinding.bind((View) bindings[9]) : null
                , (TextView) bindings[21]
                , (TextView) bindings[18]
                , (TextView) bindings[1]
                , (TextView) bindings[19]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[20]
                , (TextView) bindings[8]
        );
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.etOne.setTag(null);
        this.etTwo.setTag(null);
        this.etThree.setTag(null);
        this.etFour.setTag(null);
        this.etFive.setTag(null);
        this.etSix.setTag(null);
        // Makes otpLayout send its rebind requests through this binding, so its work runs within
        // this binding's pass.
        setContainedBinding(this.otpLayout);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.hintText.setTag(null);
        this.helperText.setTag(null);
        // Stores this binding as the root view's tag, so DataBindingUtil.getBinding can find it
        // from the view.
        setRootTag(root);
        // Replaces the field's initial -1 with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * Each handler reacts only to fieldId 0, a change of the whole observable, and ORs in bit 1 <<
     * localFieldId; slot 3, for example, sets 8. Any other slot or fieldId returns false, so no
     * rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeMessageVisibility((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeIncludedHeader((ImageTextBinding5) object, fieldId);
            case 3:
                return onChangeIconTint((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeIcon((MutableLiveData<Drawable>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 makes the next pass re-read getTextField1 and rewrite hintText; the lock keeps this
     * OR from racing with executeBindings swapping the flags out.
     */
    private boolean onChangeTitleText(MutableLiveData<String> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x2 makes the next pass re-read getViewField5 and reset helperText visibility.
     */
    private boolean onChangeMessageVisibility(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4 for the included header slot, which hasPendingBindings then reports as pending
     * work.
     */
    private boolean onChangeIncludedHeader(ImageTextBinding5 ImageTextBinding5, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x8 makes the next pass re-read getCounterField3 and reset the visibility of otpLayout's
     * root.
     */
    private boolean onChangeIconTint(MutableLiveData<Integer> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x10 makes the next pass re-read getBackgroundField5 and reapply that drawable to all
     * six EditTexts.
     */
    private boolean onChangeIcon(MutableLiveData<Drawable> MutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 16L;
                }
                return true;
        }
        return false;
    }

    /**
     * Passes the owner on to otpLayout, so LiveData inside the included binding is observed with
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        otpLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x20 is part of every read mask, so the next pass fetches all four LiveData from the new
     * model and replaces their old registrations; notifyPropertyChanged(7) notifies observers of
     * property 7.
     */
    @Override
    public void setLoginViewModel(@Nullable LoginViewModel viewModel) {
        this.loginViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Example: if only the drawable LiveData changed, flags are 0x10. The test 0x10 & 0x7b is
     * nonzero, only the 0x70 read runs and only the six backgrounds are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a change that arrives mid-pass sets fresh bits
        // for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelTitleTextGetValue = null;
        android.graphics.drawable.Drawable loginViewModelIconGetValue = null;
        int loginViewModelMessageVisibilityGetValue0 = 0;

        androidx.lifecycle.LiveData<java.lang.String> loginViewModelTitleText = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> loginViewModelIcon = null;
        androidx.lifecycle.LiveData<java.lang.Integer> loginViewModelMessageVisibility = null;
        int loginViewModelIconTintGetValue0 = 0;

        androidx.lifecycle.LiveData<java.lang.Integer> loginViewModelIconTint = null;
        // Read once into a local, so the whole pass uses one model even if setLoginViewModel runs
        // meanwhile.
        LoginViewModel loginViewModel = this.loginViewModel;

        // 0x7b is the union of the four read masks 0x61, 0x62, 0x68 and 0x70, each one field bit
        // plus 0x20 and 0x40, so a new model or invalidateAll re-reads everything.
        if ((dirtyFlags & 0x7bL) != 0) {


            if (((dirtyFlags & 0x61L) != 0)) {

                if (loginViewModel != null) {
                    // read loginViewModel.titleText
                    loginViewModelTitleText = loginViewModel.getTextField1();
                }
                // Called even when the model is null: a null LiveData drops the observer left on
                // slot 0, so an old model's changes stop reaching this binding.
                updateLiveDataRegistration(0, loginViewModelTitleText);


                if (loginViewModelTitleText != null) {
                    // read loginViewModel.titleText.getValue()
                    loginViewModelTitleTextGetValue = loginViewModelTitleText.getValue();
                }
            }
            if (((dirtyFlags & 0x62L) != 0)) {

                if (loginViewModel != null) {
                    // read loginViewModel.messageVisibility
                    loginViewModelMessageVisibility = loginViewModel.getViewField5();
                }
                updateLiveDataRegistration(1, loginViewModelMessageVisibility);


                // safeUnbox turns a null Integer into 0, which setVisibility takes as
                // View.VISIBLE.
                if (loginViewModelMessageVisibility != null) {
                    // read loginViewModel.messageVisibility.getValue()
                    loginViewModelMessageVisibilityGetValue0 = safeUnbox(loginViewModelMessageVisibility.getValue());
                }
            }
            if (((dirtyFlags & 0x68L) != 0)) {

                if (loginViewModel != null) {
                    // read loginViewModel.iconTint
                    loginViewModelIconTint = loginViewModel.getCounterField3();
                }
                updateLiveDataRegistration(3, loginViewModelIconTint);


                if (loginViewModelIconTint != null) {
                    // read loginViewModel.iconTint.getValue()
                    loginViewModelIconTintGetValue0 = safeUnbox(loginViewModelIconTint.getValue());
                }
            }
            if (((dirtyFlags & 0x70L) != 0)) {

                if (loginViewModel != null) {
                    // read loginViewModel.icon
                    loginViewModelIcon = loginViewModel.getBackgroundField5();
                }
                updateLiveDataRegistration(4, loginViewModelIcon);


                // With no model or no value, the drawable stays null and setBackground removes the
                // EditTexts' backgrounds.
                if (loginViewModelIcon != null) {
                    // read loginViewModel.icon.getValue()
                    loginViewModelIconGetValue = loginViewModelIcon.getValue();
                }
            }
        }
        // Each write runs only when its mask matches, so views tied to unchanged fields are not
        // touched.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etOne, loginViewModelIconGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etTwo, loginViewModelIconGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etThree, loginViewModelIconGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etFour, loginViewModelIconGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etFive, loginViewModelIconGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.etSix, loginViewModelIconGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The int from getCounterField3 goes straight to setVisibility and is expected to be
            // View.VISIBLE, INVISIBLE or GONE.
            this.otpLayout.getRoot().setVisibility(loginViewModelIconTintGetValue0);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null text, from a null model or an unset LiveData, leaves hintText empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, loginViewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.helperText.setVisibility(loginViewModelMessageVisibilityGetValue0);
        }
        // Runs otpLayout's own pending bindings in this same pass, after this layout's views have
        // been written.
        executeBindingsOn(otpLayout);
    }

    /**
     * Reports work if any dirty bit is set here or otpLayout still has bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (otpLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only the full-rebind bit 0x40, which every read mask includes, invalidates the included
     * binding as well, then schedules one pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        otpLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
