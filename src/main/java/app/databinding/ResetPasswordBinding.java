/*
 * Data binding for a reset-password form that feeds a LoginViewModel2 into two password fields,
 * their text watchers and two included error layouts. setViewModel and LiveData changes set bits
 * in dirtyFlags and request a rebind. executeBindings then snapshots and clears the flags,
 * re-reads only the LiveData whose bits are set, re-registers each as a local field, and applies
 * backgrounds, visibilities and watchers. The two included error bindings are linked as contained
 * bindings, share the lifecycle owner and are executed at the end of every pass.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel2;

public class ResetPasswordBinding extends LoginFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(18);
        // The view in slot 1 holds two input_text_error_layout includes in slots 4 and 5; the
        // twelve ids in viewIds fill slots 6 to 17, matching the 18 slots mapBindings allocates.
        includes.setIncludes(1, new String[]{"input_text_error_layout", "input_text_error_layout"}
                , new int[]{4, 5}, new int[]{R.layout.input_text_error_layout, R.layout.input_text_error_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.view, 6);
        viewIds.put(R.id.imgBack, 7);
        viewIds.put(R.id.tvResetPasswordLabel, 8);
        viewIds.put(R.id.tvCreatePasswordLabel, 9);
        viewIds.put(R.id.imgShowHide, 10);
        viewIds.put(R.id.tvCharacterLimit, 11);
        viewIds.put(R.id.tvUppercaseLimit, 12);
        viewIds.put(R.id.tvNumberLimit, 13);
        viewIds.put(R.id.tvSymbolLimit, 14);
        viewIds.put(R.id.tvConfirmPasswordLabel, 15);
        viewIds.put(R.id.tvResetBtn, 16);
        viewIds.put(R.id.shimmerResetBtn, 17);
    }

    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final ConstraintLayout constraintRoot;
    /**
     * Cached watcher instances reused across rebinds; executeBindings creates each once and
     * afterwards only rebinds its view model.
     */
    private NewPasswordWatcher newPasswordWatcher;
    private ConfirmPasswordWatcher confirmPasswordWatcher;
    /**
     * Bit map: 0x1 and 0x8 for local fields 0 and 3, then 0x2, 0x4, 0x10 and 0x20 for the LiveData
     * in local fields 1, 2, 4 and 5, 0x40 for setViewModel and 0x80 for invalidateAll; -1 keeps
     * all bits set until the constructor's invalidateAll replaces it with 0x80.
     */
    private long dirtyFlags = -1;

    public ResetPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIds));
    }

    /**
     * Every onChange helper accepts only field id 0, ORs in one bit under the lock and returns
     * true so the framework requests a rebind.
     */
    private boolean onChangeFirstErrorLayout(InputTextErrorLayoutBinding firstErrorLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeSecondErrorLayout(InputTextErrorLayoutBinding secondErrorLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Called for local field 4, which executeBindings registers to the view model's password-error
     * visibility LiveData; bit 0x10 reapplies tvConfirmPasswordError's visibility.
     */
    private boolean onChangeTextColor(MutableLiveData<Integer> textColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Called for local field 5, the OTP underline LiveData; bit 0x20 reapplies
     * etCreatePasswordValue's background.
     */
    private boolean onChangeIconDrawable(MutableLiveData<Drawable> iconDrawable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Called for local field 1, the user-name error visibility LiveData; bit 0x2 reapplies
     * tvCreatePasswordError's visibility.
     */
    private boolean onChangeHintColor(MutableLiveData<Integer> hintColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Called for local field 2, the password underline LiveData; bit 0x4 reapplies
     * etConfirmPasswordValue's background.
     */
    private boolean onChangeHintIcon(MutableLiveData<Drawable> hintIcon, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases are keyed by the local field number used at registration, not by bit order, so
        // case 4 maps to bit 0x10 and case 1 to 0x2.
        switch (localFieldId) {
            case 0:
                return onChangeFirstErrorLayout((InputTextErrorLayoutBinding) object, fieldId);
            case 4:
                return onChangeTextColor((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeIconDrawable((MutableLiveData<Drawable>) object, fieldId);
            case 1:
                return onChangeHintColor((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeHintIcon((MutableLiveData<Drawable>) object, fieldId);
            case 3:
                return onChangeSecondErrorLayout((InputTextErrorLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included error bindings get the same LifecycleOwner as this one.
        tvCreatePasswordError.setLifecycleOwner(lifecycleOwner);
        tvConfirmPasswordError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel2 viewModel) {
        // Setting the model sets 0x40, which is part of every mask in executeBindings, so the next
        // pass re-reads all LiveData and rebinds both watchers.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int hintTextColorValue = 0;
        Drawable iconDrawableDrawable = null;
        Drawable hintIconDrawable = null;
        NewPasswordWatcher viewModelPasswordTextChangedAnonymousClassAfterTextChanged = null;
        int textColorIntValue = 0;
        LoginViewModel2 viewModel = this.viewModel;
        ConfirmPasswordWatcher viewModelConfirmPasswordTextChangedAnonymousClassAfterTextChanged = null;

        // Only the values whose dirty bits are set are read from the view model
        if ((dirtyFlags & 0xf6L) != 0) {
            // 0xc2 is 0x2 plus the view-model and invalidate bits; 0xc4, 0xd0 and 0xe0 follow the
            // same pattern, while 0xc0 covers only those two.
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Integer> userNameErrorVisibilityViewModel = (viewModel != null) ? viewModel.getUserNameErrorVisibility() : null;
                // Re-registering on each read moves the observer to the current view model's
                // LiveData; passing null, when there is no view model, drops the registration.
                updateLiveDataRegistration(1, userNameErrorVisibilityViewModel);
                Integer userNameErrorVisibilityViewModelValue = userNameErrorVisibilityViewModel != null ? userNameErrorVisibilityViewModel.getValue() : null;
                // safeUnbox turns a missing value into 0, which as a visibility is View.VISIBLE.
                textColorIntValue = ViewDataBinding.safeUnbox(userNameErrorVisibilityViewModelValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Drawable> passwordUnderlineViewModel = (viewModel != null) ? viewModel.getPasswordUnderline() : null;
                updateLiveDataRegistration(2, passwordUnderlineViewModel);
                hintIconDrawable = passwordUnderlineViewModel != null ? passwordUnderlineViewModel.getValue() : null;
            }

            if ((dirtyFlags & 0xc0L) != 0) {
                // Only a non-null view model creates or reuses the watchers, and bindViewModel
                // then returns the watcher itself because its argument is non-null.
                if (viewModel != null) {
                    viewModelConfirmPasswordTextChangedAnonymousClassAfterTextChanged = this.confirmPasswordWatcher;
                    if (viewModelConfirmPasswordTextChangedAnonymousClassAfterTextChanged == null) {
                        viewModelConfirmPasswordTextChangedAnonymousClassAfterTextChanged = new ConfirmPasswordWatcher();
                        this.confirmPasswordWatcher = viewModelConfirmPasswordTextChangedAnonymousClassAfterTextChanged;
                    }
                    viewModelConfirmPasswordTextChangedAnonymousClassAfterTextChanged = viewModelConfirmPasswordTextChangedAnonymousClassAfterTextChanged.bindViewModel(viewModel);

                    viewModelPasswordTextChangedAnonymousClassAfterTextChanged = this.newPasswordWatcher;
                    if (viewModelPasswordTextChangedAnonymousClassAfterTextChanged == null) {
                        viewModelPasswordTextChangedAnonymousClassAfterTextChanged = new NewPasswordWatcher();
                        this.newPasswordWatcher = viewModelPasswordTextChangedAnonymousClassAfterTextChanged;
                    }
                    viewModelPasswordTextChangedAnonymousClassAfterTextChanged = viewModelPasswordTextChangedAnonymousClassAfterTextChanged.bindViewModel(viewModel);
                }
            }
            // Example: a new password-error visibility value sets only 0x10; 0xf6 and 0xd0 match,
            // so only that LiveData is read and only tvConfirmPasswordError's visibility changes.
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Integer> passwordErrorVisibilityViewModel = (viewModel != null) ? viewModel.getPasswordErrorVisibility() : null;
                updateLiveDataRegistration(4, passwordErrorVisibilityViewModel);
                Integer passwordErrorVisibilityViewModelValue = passwordErrorVisibilityViewModel != null ? passwordErrorVisibilityViewModel.getValue() : null;
                hintTextColorValue = ViewDataBinding.safeUnbox(passwordErrorVisibilityViewModelValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<Drawable> otpUnderlineViewModel = (viewModel != null) ? viewModel.getOtpUnderline() : null;
                updateLiveDataRegistration(5, otpUnderlineViewModel);
                iconDrawableDrawable = otpUnderlineViewModel != null ? otpUnderlineViewModel.getValue() : null;
            }
        }

        // Backgrounds receive whatever drawable the LiveData holds, including null when there is
        // no view model or no value.
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindingAdapter.setBackground(this.etConfirmPasswordValue, hintIconDrawable);
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            // etCreatePasswordValue gets the NewPasswordWatcher and etConfirmPasswordValue gets the
            // ConfirmPasswordWatcher. With null watchers, neither view keeps a watcher from this
            // binding.
            TextViewBindingAdapter.setTextWatcher(this.etConfirmPasswordValue, null, viewModelConfirmPasswordTextChangedAnonymousClassAfterTextChanged, null, null);

            TextViewBindingAdapter.setTextWatcher(this.etCreatePasswordValue, null, viewModelPasswordTextChangedAnonymousClassAfterTextChanged, null, null);
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindingAdapter.setBackground(this.etCreatePasswordValue, iconDrawableDrawable);
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            // tvConfirmPasswordError follows the password-error visibility value, and
            // tvCreatePasswordError below follows the user-name error visibility value.
            this.tvConfirmPasswordError.getRoot().setVisibility(hintTextColorValue);
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            this.tvCreatePasswordError.getRoot().setVisibility(textColorIntValue);
        }
        // The included error bindings are executed on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(tvCreatePasswordError);
        ViewDataBinding.executeBindingsOn(tvConfirmPasswordError);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or either included binding still has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (tvCreatePasswordError.hasPendingBindings()) {
            return true;
        }
        if (tvConfirmPasswordError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone forces every branch in executeBindings, since it is in each mask.
            dirtyFlags = 128;
        }
        tvCreatePasswordError.invalidateAll();
        tvConfirmPasswordError.invalidateAll();
        requestRebind();
    }


    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Six local fields, numbered 0 to 5 to match onFieldChange and the LiveData registrations.
        super(bindingComponent, root, 6
                , (EditText) objects[3]
                , (EditText) objects[2]
                , (ImageView) objects[7]
                , (ImageView) objects[10]
                , (ShimmerFrameLayout) objects[17]
                , (TextView) objects[11]
                , (InputTextErrorLayoutBinding) objects[5]
                , (TextView) objects[15]
                , (InputTextErrorLayoutBinding) objects[4]
                , (TextView) objects[9]
                , (TextView) objects[13]
                , (TextView) objects[16]
                , (TextView) objects[8]
                , (TextView) objects[14]
                , (TextView) objects[12]
                , (View) objects[6]
        );
        // The two password fields, the root and the inner layout have their binding tags cleared
        // before the root is tagged with this binding.
        this.etConfirmPasswordValue.setTag(null);
        this.etCreatePasswordValue.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) objects[0];
        this.coordinatorLayout.setTag(null);
        this.constraintRoot = (ConstraintLayout) objects[1];
        this.constraintRoot.setTag(null);
        // The error bindings are linked so their rebinds run through this binding, before
        // invalidateAll schedules the first pass.
        setContainedBinding(tvConfirmPasswordError);
        setContainedBinding(tvCreatePasswordError);
        setRootTag(root);
        invalidateAll();
    }




    /**
     * Forwards every text change of the new-password field to onPasswordTextChanged on the bound
     * view model.
     */
    public static class NewPasswordWatcher implements TextViewBindingAdapter.OnTextChanged {
        private LoginViewModel2 viewModel;

        /**
         * Stores the model and returns this, or null for a null model so the adapter receives no
         * listener; executeBindings only calls it with a non-null model.
         */
        public NewPasswordWatcher bindViewModel(LoginViewModel2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Uses the model stored by the last bindViewModel call, which executeBindings only
            // makes with a non-null model.
            this.viewModel.onPasswordTextChanged(s, start, before, count);
        }
    }

    /**
     * Same scheme as NewPasswordWatcher, forwarding the confirm-password field's changes to
     * onConfirmPasswordTextChanged.
     */
    public static class ConfirmPasswordWatcher implements TextViewBindingAdapter.OnTextChanged {
        private LoginViewModel2 viewModel;

        public ConfirmPasswordWatcher bindViewModel(LoginViewModel2 viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.viewModel.onConfirmPasswordTextChanged(s, start, before, count);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
