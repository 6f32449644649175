/*
 * Binds a layout of ConstraintLayouts, an EditText, image views, a ScrollView, a RecyclerView,
 * text views and two included layouts to an inherited BlogViewModel. The only local expression
 * sets imageStart's visibility from the view model's getStartMargin LiveData. Changes set bits in
 * mDirtyFlags through onFieldChange or setBlogViewModel. executeBindings takes and clears those
 * bits, reapplies the visibility when needed, then runs both child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class SearchBinding extends BlogBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root, 1 is an image view with no entry in either table, 2 and 3
        // are the included bindings, and 4 to 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (BaseLocationErrorBinding) bindings[3]
            , (ItemCardBaseBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[9]
            );
        this.middleContainer.setTag(null);
        this.imageStart.setTag(null);
        // Makes each included binding send its rebind requests to this binding, so one
        // executeBindings pass covers them.
        setContainedBinding(this.emptyStateLayout);
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the flag with no expression. It falls inside the 0x19 mask, so a full
                // invalidate still reapplies imageStart's visibility.
                mDirtyFlags = 0x10L;
        }
        includedLayout.invalidateAll();
        emptyStateLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyStateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
        emptyStateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the visibility LiveData, and fields 1 and 2 are the included bindings. An
        // unknown id returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeCommonErrorViewModel((ItemCardBaseBinding) object, fieldId);
            case 2 :
                return onChangeBaseLocationErrorViewModel((BaseLocationErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> SearchVisibility, int fieldId) {
        // Only fieldId 0 marks the field dirty. Returning true is what makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonErrorViewModel(ItemCardBaseBinding CommonErrorViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseLocationErrorViewModel(BaseLocationErrorBinding BaseLocationErrorViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBlogViewModel(@Nullable com.evnemex.app.blog.presentation.viewmodel.BlogViewModel BlogViewModel) {
        // Sets bit 0x8 so the next pass re-reads getStartMargin from the new view model, which may
        // be null.
        this.mBlogViewModel = BlogViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int blogViewModelSearchVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> blogViewModelSearchVisibility = null;
        com.evnemex.app.blog.presentation.viewmodel.BlogViewModel blogViewModel = this.mBlogViewModel;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock lets a change that lands during a
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x19 is 0x1 | 0x8 | 0x10. For example, flags 0x8 give 0x8 & 0x19 = 0x8, so the value is
        // re-read, while flags 0x2 give 0, so it is skipped.
        if ((dirtyFlags & 0x19L) != 0) {
                if (blogViewModel != null) {
                    blogViewModelSearchVisibility = blogViewModel.getStartMargin();
                }
            // Registers the LiveData as local field 0 so its changes arrive in onFieldChange. With
            // no view model it passes null, which drops any earlier registration.
            updateLiveDataRegistration(0, blogViewModelSearchVisibility);

                // the observed value is used directly as the visibility
                blogViewModelSearchVisibilityViewVISIBLEViewGONE = safeUnbox(blogViewModelSearchVisibility != null ? blogViewModelSearchVisibility.getValue() : null);
        }
        // safeUnbox turns a missing LiveData or a null value into 0, which equals View.VISIBLE, so
        // imageStart shows when there is no value.
        if ((dirtyFlags & 0x19L) != 0) {

            this.imageStart.setVisibility(blogViewModelSearchVisibilityViewVISIBLEViewGONE);
        }
        executeBindingsOn(includedLayout);
        executeBindingsOn(emptyStateLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blogViewModel.startMargin
        flag 1 (0x2L): includedLayout
        flag 2 (0x4L): emptyStateLayout
        flag 3 (0x8L): blogViewModel
        flag 4 (0x10L): null
    flag mapping end*/
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Both includes sit under view 0, the root: error_pin_layout fills slot 2 and
        // common_error_layout fills slot 3.
        sIncludes.setIncludes(0, new String[] {"error_pin_layout", "common_error_layout"}
            , new int[] {2, 3}
            , new int[] {R.layout.error_pin_layout,
                R.layout.common_error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clHeader, 4);
        sViewsWithIds.put(R.id.clSearchInput, 5);
        sViewsWithIds.put(R.id.imgVwSearch, 6);
        sViewsWithIds.put(R.id.etSearch, 7);
        sViewsWithIds.put(R.id.tvCancel, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.scrlSearchMain, 10);
        sViewsWithIds.put(R.id.tvTitleMsg, 11);
        sViewsWithIds.put(R.id.rVwSearch, 12);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
