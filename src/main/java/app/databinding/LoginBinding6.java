/*
 * Links the login form's two text fields and two included error layouts to LoginViewModel2. Six
 * local fields, four LiveData and the two included bindings, each set one bit in dirtyFlags when
 * notified; setViewModel sets 0x40 and invalidateAll sets 0x80. executeBindings takes and clears
 * the bits under the lock and re-reads only the LiveData whose own bit, or 0x40 or 0x80, is set.
 * It then updates the field backgrounds, the error layouts' visibility and the text watchers. The
 * two static watcher classes forward each keystroke to the view model and are created once, then
 * reused across rebinds.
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

public class LoginBinding6 extends LoginBinding5  {

    /**
     * Slot 1, loginFormLayout, contains two input_text_error_layout includes that mapBindings
     * places in slots 5 and 6. The constructor treats slot 5 as the username error layout and slot
     * 6 as the password one.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new IncludedLayouts(24);
        INCLUDES.setIncludes(1, new String[] {"input_text_error_layout", "input_text_error_layout"}, new int[] {5, 6}, new int[] {R.layout.input_text_error_layout, R.layout.input_text_error_layout});
        // Views with ids but no binding expression, mapped to slots 4 and 7 to 23. Slot 4 is
        // wrapped with BaristaCardBinding2 in the constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.brandInclude, 4);
        VIEW_IDS.put(R.id.view, 7);
        VIEW_IDS.put(R.id.tvSkip, 8);
        VIEW_IDS.put(R.id.tvLogin, 9);
        VIEW_IDS.put(R.id.tvUserName, 10);
        VIEW_IDS.put(R.id.tvPassword, 11);
        VIEW_IDS.put(R.id.tvDontHaveText, 12);
        VIEW_IDS.put(R.id.tvSignUp, 13);
        VIEW_IDS.put(R.id.mView, 14);
        VIEW_IDS.put(R.id.tvContinueAsGuest, 15);
        VIEW_IDS.put(R.id.tvLoginBtn, 16);
        VIEW_IDS.put(R.id.shimmerLoginBtn, 17);
        VIEW_IDS.put(R.id.tvHavingTroubleText, 18);
        VIEW_IDS.put(R.id.tvGetHelp, 19);
        VIEW_IDS.put(R.id.whatsAppRoot, 20);
        VIEW_IDS.put(R.id.whatsAppIcon, 21);
        VIEW_IDS.put(R.id.alreadyRegistered, 22);
        VIEW_IDS.put(R.id.tvContinueHere, 23);
    }

    /**
     * Bit layout: 0x1 is field 0 (password error visibility), 0x2 and 0x4 are the username and
     * password error layouts, 0x8 the password underline, 0x10 the username underline, 0x20 the
     * username error visibility, 0x40 the view model and 0x80 a full rebind. Guarded by this
     * object's lock.
     */
    private long dirtyFlags;
    /**
     * Cached so each rebind reuses the same watcher objects and only swaps the view model they
     * forward to.
     */
    private UsernameWatcher usernameWatcher;
    private PasswordWatcher passwordWatcher;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    public LoginBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, INCLUDES, VIEW_IDS));
    }

    /**
     * The super call declares 6 local fields, matching ids 0 to 5 in onFieldChange. Slot 4 is only
     * wrapped when a view was found there; otherwise null is passed.
     */
    private LoginBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6,
                (TextView) bindings[22],
                bindings[4] != null ? BaristaCardBinding2.bind((View) bindings[4]) : null,
                (EditText) bindings[3], (EditText) bindings[2],
                (ConstraintLayout) bindings[1], (View) bindings[14],
                (ShimmerFrameLayout) bindings[17], (TextView) bindings[15],
                (TextView) bindings[23], (TextView) bindings[12], (TextView) bindings[19],
                (TextView) bindings[18], (TextView) bindings[9], (TextView) bindings[16],
                (TextView) bindings[11], (InputTextErrorLayoutBinding) bindings[6],
                (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[10],
                (InputTextErrorLayoutBinding) bindings[5], (View) bindings[7],
                (ImageView) bindings[21], (ConstraintLayout) bindings[20]);
        // Overwritten with 0x80 by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1L;
        this.etPasswordValue.setTag(null);
        this.etUserNameValue.setTag(null);
        this.loginFormLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.passwordErrorLayout);
        setContainedBinding(this.usernameErrorLayout);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reacts only to variableId 0 and sets its bit under the lock shared with executeBindings.
     * Fields 1 and 2 are the included error layouts; their bits are outside the 0xf9 mask, so they
     * trigger a pass that reads nothing from the view model.
     */
    private boolean onChangeUsernameState(InputTextErrorLayoutBinding usernameErrorLayout, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangePasswordState(InputTextErrorLayoutBinding passwordErrorLayout, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Field 3 sets 0x8. The 0xc8 step reads getPasswordUnderline and sets it as the password
     * field's background.
     */
    private boolean onChangePasswordIcon(MutableLiveData<Drawable> passwordIcon, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Field 0 sets 0x1. The 0xc1 step reads getPasswordErrorVisibility into the root of the
     * password error layout.
     */
    private boolean onChangeErrorVisibility(MutableLiveData<Integer> errorVisibility, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Field 4 sets 0x10. The 0xd0 step reads getUserNameUnderline and sets it as the username
     * field's background.
     */
    private boolean onChangeUsernameIcon(MutableLiveData<Drawable> usernameIcon, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Field 5 sets 0x20. The 0xe0 step reads getUserNameErrorVisibility into the root of the
     * username error layout.
     */
    private boolean onChangeUsernameErrorVisibility(MutableLiveData<Integer> usernameErrorVisibility, int variableId) {
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Routes a notification by the field id it was registered under, so each cast must match that
     * registration. Ids other than 0 to 5 are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorVisibility((MutableLiveData<Integer>) object, variableId);
            case 1 :
                return onChangeUsernameState((InputTextErrorLayoutBinding) object, variableId);
            case 2 :
                return onChangePasswordState((InputTextErrorLayoutBinding) object, variableId);
            case 3 :
                return onChangePasswordIcon((MutableLiveData<Drawable>) object, variableId);
            case 4 :
                return onChangeUsernameIcon((MutableLiveData<Drawable>) object, variableId);
            case 5 :
                return onChangeUsernameErrorVisibility((MutableLiveData<Integer>) object, variableId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.usernameErrorLayout.setLifecycleOwner(lifecycleOwner);
        this.passwordErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Setting 0x40, which is in every mask in executeBindings, makes the next pass re-read all
     * four LiveData, re-register them on the new object and rebuild the watchers. With null, both
     * backgrounds become null, both error layouts get visibility 0 (View.VISIBLE), and the fields
     * get no change callback.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and reset under the lock, so a change arriving meanwhile sets new bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginViewModel2 viewModel = this.viewModel;
        int viewModelErrorVisibility;
        UsernameWatcher usernameEditTextTextChanged;
        PasswordWatcher passwordEditTextTextChanged;
        Drawable viewModelPasswordIconValue;
        Drawable viewModelUsernameIconValue;
        int usernameErrorLayoutErrorVisibility;

        // 0xf9 covers the four LiveData bits plus 0x40 and 0x80 and leaves out 0x2 and 0x4. When
        // only an error layout changed, no view-model read happens, and the defaults from the else
        // branch reach no view because every write below is gated.
        if ((dirtyFlags & 0xf9L) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData<Integer> errorVisibility;
                if (viewModel != null) {
                    errorVisibility = viewModel.getPasswordErrorVisibility();
                } else {
                    errorVisibility = null;
                }
                updateLiveDataRegistration(0, errorVisibility);
                viewModelErrorVisibility = ViewDataBinding.safeUnbox(errorVisibility != null ? errorVisibility.getValue() : null);
            } else {
                viewModelErrorVisibility = 0;
            }

            // Watchers are rebuilt only when the view model is replaced or on a full rebind, and
            // only for a non-null view model. Example: after setViewModel(vm), 0x40 & 0xc0 is
            // non-zero, so the cached watchers receive vm and are returned. After
            // setViewModel(null), both locals stay null.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                UsernameWatcher username = this.usernameWatcher;
                if (username == null) {
                    username = new UsernameWatcher();
                    this.usernameWatcher = username;
                }
                // setValue stores the view model in the cached watcher and returns that same
                // watcher, so both fields forward to one object.
                usernameEditTextTextChanged = username.setValue(viewModel);
                PasswordWatcher password = this.passwordWatcher;
                if (password == null) {
                    password = new PasswordWatcher();
                    this.passwordWatcher = password;
                }
                passwordEditTextTextChanged = password.setValue(viewModel);
            } else {
                usernameEditTextTextChanged = null;
                passwordEditTextTextChanged = null;
            }

            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData<Drawable> viewModelPasswordIcon;
                if (viewModel != null) {
                    viewModelPasswordIcon = viewModel.getPasswordUnderline();
                } else {
                    viewModelPasswordIcon = null;
                }
                updateLiveDataRegistration(3, viewModelPasswordIcon);
                if (viewModelPasswordIcon != null) {
                    viewModelPasswordIconValue = viewModelPasswordIcon.getValue();
                } else {
                    viewModelPasswordIconValue = null;
                }
            } else {
                viewModelPasswordIconValue = null;
            }

            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData<Drawable> viewModelUsernameIcon;
                if (viewModel != null) {
                    viewModelUsernameIcon = viewModel.getUserNameUnderline();
                } else {
                    viewModelUsernameIcon = null;
                }
                updateLiveDataRegistration(4, viewModelUsernameIcon);
                if (viewModelUsernameIcon != null) {
                    viewModelUsernameIconValue = viewModelUsernameIcon.getValue();
                } else {
                    viewModelUsernameIconValue = null;
                }
            } else {
                viewModelUsernameIconValue = null;
            }

            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData<Integer> usernameErrorVisibility;
                if (viewModel != null) {
                    usernameErrorVisibility = viewModel.getUserNameErrorVisibility();
                } else {
                    usernameErrorVisibility = null;
                }
                updateLiveDataRegistration(5, usernameErrorVisibility);
                usernameErrorLayoutErrorVisibility = ViewDataBinding.safeUnbox(usernameErrorVisibility != null ? usernameErrorVisibility.getValue() : null);
            } else {
                usernameErrorLayoutErrorVisibility = 0;
            }
        } else {
            usernameErrorLayoutErrorVisibility = 0;
            viewModelErrorVisibility = 0;
            usernameEditTextTextChanged = null;
            viewModelPasswordIconValue = null;
            viewModelUsernameIconValue = null;
            passwordEditTextTextChanged = null;
        }

        // Each write uses the mask its value was computed under, so the null or 0 of a skipped
        // step never reaches a view.
        if ((dirtyFlags & 0xc8L) != 0L) {
            ViewBindingAdapter.setBackground(this.etPasswordValue, viewModelPasswordIconValue);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // Both fields get only an on-text-changed callback; the before, after and
            // attribute-changed arguments are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.etPasswordValue, null, passwordEditTextTextChanged, null, null);
            TextViewBindingAdapter.setTextWatcher(this.etUserNameValue, null, usernameEditTextTextChanged, null, null);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            ViewBindingAdapter.setBackground(this.etUserNameValue, viewModelUsernameIconValue);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            this.passwordErrorLayout.getRoot().setVisibility(viewModelErrorVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.usernameErrorLayout.getRoot().setVisibility(usernameErrorLayoutErrorVisibility);
        }
        // The included error layouts run their own pending bindings after this binding's writes.
        ViewDataBinding.executeBindingsOn(this.usernameErrorLayout);
        ViewDataBinding.executeBindingsOn(this.passwordErrorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either included error layout has pending work, checking
        // in that order.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (usernameErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (passwordErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x80 drops other pending bits, which is enough because 0x80 is in every mask.
        // Both children are then invalidated and one rebind is requested.
        synchronized (this) {
                dirtyFlags = 0x80L;
        }
        usernameErrorLayout.invalidateAll();
        passwordErrorLayout.invalidateAll();
        requestRebind();
    }

    // Listener Stub Implementations
    public static class UsernameWatcher implements TextViewBindingAdapter.OnTextChanged{
        private LoginViewModel2 value;
        public UsernameWatcher setValue(LoginViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
                this.value.onUserNameTextChanged(s, start, before, count);
        }
    }
    /**
     * Same pattern for the password field, forwarding to onLoginPasswordTextChanged.
     */
    public static class PasswordWatcher implements TextViewBindingAdapter.OnTextChanged{
        private LoginViewModel2 value;
        public PasswordWatcher setValue(LoginViewModel2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
                this.value.onLoginPasswordTextChanged(s, start, before, count);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
