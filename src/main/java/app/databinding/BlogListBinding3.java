/*
 * Binds the blog list layout and drives the visibility of the RecyclerView and of an inner
 * container from two LiveData values of a BlogViewModel. setViewModel stores the model, sets its
 * dirty bit and requests a rebind. executeBindings then reads the list-visibility and
 * padding-start LiveData, registers them for observation and applies their values to the views.
 * When either LiveData changes, onFieldChange sets only that value's bit. Invalidation, pending
 * checks, the lifecycle owner and execution are all passed on to the included error binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;
import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel;

public class BlogListBinding3 extends BlogListBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 2 includes common_error_layout, and its binding object goes into slot 3; the size 4
        // matches the count given to mapBindings.
        sIncludes.setIncludes(2, new String[] {"common_error_layout"},
            new int[] {3}, new int[] {R.layout.common_error_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout containerLayout;

    public BlogListBinding3(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BlogListBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 3 reserves id 0 for the included error binding and ids 1 and 2 for the
        // two LiveData values that executeBindings registers.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (BaseLocationErrorBinding) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.emptyState);
        // Slot 2 is not a parent constructor argument, so this class keeps it in its own field.
        this.containerLayout = (ConstraintLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.blogList.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of both masks 0x1a and 0x1c in executeBindings, so a full
                // invalidation re-reads both LiveData values.
                mDirtyFlags = 0x10L;
        }
        this.emptyState.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
        final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((BaseLocationErrorBinding) object, fieldId);
            case 1 :
                return onChangeFirstLiveData((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeSecondLiveData((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(final BaseLocationErrorBinding ErrorLayout, final int fieldId) {
        switch (fieldId) {
            // fieldId 0 stands for a change of the whole object, and returning true makes the
            // framework schedule a rebind. Any other id returns false and schedules none; the two
            // LiveData handlers below follow the same rule.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFirstLiveData(final androidx.lifecycle.MutableLiveData<Integer> FirstLiveData, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondLiveData(final androidx.lifecycle.MutableLiveData<Integer> SecondLiveData, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observations follow the same
        // lifecycle.
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable BlogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both masks, so a new model makes executeBindings fetch and re-register
            // both LiveData values. notifyPropertyChanged then reports property id 7 before the
            // rebind is requested.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelPaddingStartGetValue = 0;
        int viewModelBlogListVisibilityGetValue = 0;
        LiveData<Integer> viewModelBlogListVisibility = null;
        com.evnemex.app.blog.presentation.viewmodel.BlogViewModel viewModel = this.viewModel;
        LiveData<Integer> viewModelPaddingStart = null;
        synchronized(this) {
            // Copying and clearing the flags under the lock means that changes arriving during
            // this pass set new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x1e covers every bit except 0x1, so a change of only the error binding skips straight
        // to the included binding. For dirtyFlags 0x4, 0x4 & 0x1c is nonzero but 0x4 & 0x1a is
        // zero, so only paddingStart is re-read and only containerLayout is updated.
        if ((dirtyFlags & 0x1eL) != 0) {
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            viewModelBlogListVisibility = viewModel.getListVisibility();
                        }
                        // Registering under id 1 even with null drops any LiveData held under that
                        // id before, so an old model's value stops triggering rebinds.
                        updateLiveDataRegistration(1, viewModelBlogListVisibility);

                    // safeUnbox turns a missing model or an unset value into 0, which as a
                    // visibility is View.VISIBLE.
                    viewModelBlogListVisibilityGetValue = ViewDataBinding.safeUnbox(
                            viewModelBlogListVisibility != null ? viewModelBlogListVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            viewModelPaddingStart = viewModel.getPaddingStart();
                        }
                        updateLiveDataRegistration(2, viewModelPaddingStart);

                    viewModelPaddingStartGetValue = ViewDataBinding.safeUnbox(
                            viewModelPaddingStart != null ? viewModelPaddingStart.getValue() : null);
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.containerLayout.setVisibility(viewModelPaddingStartGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.blogList.setVisibility(viewModelBlogListVisibilityGetValue);
        }
        // The included binding runs its own pending work after this binding's views are set.
        ViewDataBinding.executeBindingsOn(this.emptyState);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyState
        flag 1 (0x2L): viewModel.blogListVisibility
        flag 2 (0x4L): viewModel.paddingStart
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
