package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds fragment_reset_password_o_t_p_varification. It holds no bound expressions, so a rebind only clears the flags.
 */
public class FragmentResetPasswordOTPVarificationBindingImpl extends LoginFormBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"success_message_layout"}, new int[]{7}, new int[]{R.layout.success_message_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phoneInput, 1);
        sViewsWithIds.put(R.id.passwordInput, 2);
        sViewsWithIds.put(R.id.otpInput, 3);
        sViewsWithIds.put(R.id.confirmInput, 4);
        sViewsWithIds.put(R.id.emailInput, 5);
        sViewsWithIds.put(R.id.nameInput, 6);
        sViewsWithIds.put(R.id.shimmerLayout, 8);
        sViewsWithIds.put(R.id.titleView, 9);
        sViewsWithIds.put(R.id.messageView, 10);
        sViewsWithIds.put(R.id.helperView, 11);
        sViewsWithIds.put(R.id.submitView, 12);
        sViewsWithIds.put(R.id.linkView, 13);
        sViewsWithIds.put(R.id.footerView, 14);
    }

    @NonNull
    private final View mboundView0;
    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public FragmentResetPasswordOTPVarificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentResetPasswordOTPVarificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (ImageTextBinding5) bindings[7]
            , (ShimmerFrameLayout) bindings[8]
            , null
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        setContainedBinding(this.headerInclude);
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
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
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
    public void setLoginViewModel(@Nullable com.evnemex.app.login.presentation.viewModel.LoginViewModel2 loginViewModel) {
        this.loginViewModel = loginViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(headerInclude);
    }
}
