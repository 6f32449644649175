package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel2;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds cold_login_screen_content. It holds no bound expressions, so a rebind only clears the flags.
 */
public class ColdLoginScreenContentBindingImpl extends LoginBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"input_text_error_layout", "input_text_error_layout"}, new int[]{15, 19}, new int[]{R.layout.input_text_error_layout, R.layout.input_text_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.userNameInput, 2);
        sViewsWithIds.put(R.id.passwordInput, 3);
        sViewsWithIds.put(R.id.formLayout, 4);
        sViewsWithIds.put(R.id.dividerView, 5);
        sViewsWithIds.put(R.id.shimmerLayout, 6);
        sViewsWithIds.put(R.id.signInButton, 7);
        sViewsWithIds.put(R.id.otpDigit1, 8);
        sViewsWithIds.put(R.id.otpDigit2, 9);
        sViewsWithIds.put(R.id.otpDigit3, 10);
        sViewsWithIds.put(R.id.otpDigit4, 11);
        sViewsWithIds.put(R.id.resendText, 12);
        sViewsWithIds.put(R.id.timerText, 13);
        sViewsWithIds.put(R.id.errorText, 14);
        sViewsWithIds.put(R.id.titleLabel, 16);
        sViewsWithIds.put(R.id.subtitleLabel, 17);
        sViewsWithIds.put(R.id.footerText, 18);
        sViewsWithIds.put(R.id.passwordDivider, 20);
        sViewsWithIds.put(R.id.visibilityIcon, 21);
        sViewsWithIds.put(R.id.contentLayout, 22);
    }

    @NonNull
    private final View mboundView0;
    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public ColdLoginScreenContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ColdLoginScreenContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , null
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[5]
            , (ShimmerFrameLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (InputTextErrorLayoutBinding) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (InputTextErrorLayoutBinding) bindings[19]
            , (View) bindings[20]
            , (ImageView) bindings[21]
            , (ConstraintLayout) bindings[22]
            );
        setContainedBinding(this.userNameError);
        setContainedBinding(this.passwordError);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        userNameError.invalidateAll();
        passwordError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userNameError.hasPendingBindings()) {
            return true;
        }
        if (passwordError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userNameError.setLifecycleOwner(lifecycleOwner);
        passwordError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(userNameError);
        executeBindingsOn(passwordError);
    }
}
