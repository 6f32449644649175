/*
 * Binds a LoginViewModel to a referral-code layout by forwarding every text change in the code
 * input, tvCode, to the model's onTextChanged. setViewModel marks bit 0x1 dirty and requests a
 * rebind, and executeBindings then installs or removes the forwarding watcher. No LiveData is
 * observed, so model state never flows back to the views here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnemex.app.R;

public class ReferFriendBindingImpl extends LoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 2 to 7; slot 0, the container root, and slot 1, the code input, are
        // located by tag.
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.tvReferFriend, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
        sViewsWithIds.put(R.id.tvEnterReferCode, 5);
        sViewsWithIds.put(R.id.tvErrorText, 6);
        sViewsWithIds.put(R.id.tvAddStar, 7);
    }
    /**
     * One watcher instance is kept and retargeted to the current model on each pass.
     */
    private ReferTextWatcher mTextWatcher;

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1;
    public ReferFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReferFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the observable field count. Views are passed in the order LoginBinding's
        // constructor declares, so the slot indexes are not sequential.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        // Clears the tags of the two views that were located by tag.
        this.tvCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; together with 0x1 it forms the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(@Nullable com.evnemex.app.login.presentation.viewModel.LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks the model as changed; the rebind requested below then reattaches the watcher
            // to it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that a setViewModel racing this pass leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnemex.app.login.presentation.viewModel.LoginViewModel viewModel = this.viewModel;
        ReferFriendBindingImpl.ReferTextWatcher viewModelReferViewModel = null;
        // A rebind with a null model leaves the watcher variable null.
        if ((dirtyFlags & 0x3L) != 0
                && viewModel != null) {
                viewModelReferViewModel = (((mTextWatcher == null) ? (mTextWatcher = new ReferFriendBindingImpl.ReferTextWatcher()) : mTextWatcher).withViewModel((viewModel)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setViewModel(null) sets 0x1, the mask passes, and setTextWatcher receives
            // only nulls. The adapter then removes its previous watcher, and typing no longer
            // reaches any model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCode, null, viewModelReferViewModel, null, null);
        }
    }

    // Forwards text changes of the input to the view model.
    public static class ReferTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.evnemex.app.login.presentation.viewModel.LoginViewModel value;
        public ReferTextWatcher withViewModel(com.evnemex.app.login.presentation.viewModel.LoginViewModel value) {
            this.value = value;
            // Null in, null out: the watcher is only installed with a non-null model, so
            // onTextChanged below can use it directly.
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onTextChanged(s, start, before, count);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
