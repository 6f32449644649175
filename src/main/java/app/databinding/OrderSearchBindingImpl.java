/*
 * Binds a CartViewModel to a search layout. The edit text's enabled state follows the model's
 * button-enabled LiveData, and its text changes are forwarded to the model. setViewModel and
 * LiveData updates set bits in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits under the lock and updates only the views whose inputs changed. The flag
 * mapping block records which bit stands for which input.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnemex.app.R;

public class OrderSearchBindingImpl extends OrderFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the image view's id to slot 2 of the bindings array; slot 0, the root, and slot 1,
        // the edit text, are located by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imglist, 2);
    }
    /**
     * Reused across rebinds; only its target view model is swapped.
     */
    private SearchTextWatcher mTextWatcher;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1;
    public OrderSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: the single slot used by the
        // button-enabled LiveData registration.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clears the lookup tags of the two views that were located by tag.
        this.editText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; it falls inside both masks in executeBindings,
                // so both the enabled state and the watcher are applied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the full-invalidation bit, means executeBindings still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.evnemex.app.order.presentation.viewModel.CartViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed, so the next pass refreshes both the
            // LiveData registration and the text watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelButtonEnabled, int fieldId) {
        // LiveData changes arrive with field id 0. Setting bit 0x1 and returning true makes the
        // base class schedule a rebind that updates only the enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change arriving during this pass then
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnemex.app.order.presentation.viewModel.CartViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelButtonEnabled = null;
        java.lang.Boolean viewModelButtonEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledGetValue = false;
        OrderSearchBindingImpl.SearchTextWatcher viewModelOnSearchTextChangesAndroidxDatabindingInverseBindingListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    viewModelButtonEnabled = viewModel.getButtonEnabledLiveData();
                }
            // Registers the current LiveData under local field 0 and drops any earlier
            // registration; with a null model it passes null and stops observing.
            updateLiveDataRegistration(0, viewModelButtonEnabled);


                viewModelButtonEnabledGetValue = (viewModelButtonEnabled != null) ? viewModelButtonEnabled.getValue() : null;
                // safeUnbox turns a null value into false, so a missing model or an unset LiveData
                // leaves the edit text disabled.
                androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.editText.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledGetValue);
        }
        // Mask 0x6 skips the watcher when only bit 0x1 is set. For example, a LiveData change from
        // true to false calls setEnabled but leaves the listener alone.
        if ((dirtyFlags & 0x6L) != 0
                && viewModel != null) {
                viewModelOnSearchTextChangesAndroidxDatabindingInverseBindingListener = (((mTextWatcher == null) ? (mTextWatcher = new SearchTextWatcher()) : mTextWatcher).withViewModel((viewModel)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model every callback is null, so the adapter removes the watcher it
            // installed before and adds none.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, viewModelOnSearchTextChangesAndroidxDatabindingInverseBindingListener, null, null);
        }
    }

    // Forwards text changes of the search field to the view model.
    public static class SearchTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.evnemex.app.order.presentation.viewModel.CartViewModel value;
        public SearchTextWatcher withViewModel(com.evnemex.app.order.presentation.viewModel.CartViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass no listener, which is why
            // onTextChanged can call the model without a null check.
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onSearchTextChanges(s, start, before, count);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
