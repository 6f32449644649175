/*
 * Binds a cancel-order layout rooted in a CoordinatorLayout to an EventViewModel. The view model's
 * Integer LiveData from getRegisterVisibility sets the shimmer layout's visibility, and the other
 * views are only located once and handed to the superclass. setViewModel and the LiveData observer
 * each OR a bit into mDirtyFlags and ask for a rebind. executeBindings then takes and clears those
 * bits under the lock, re-registers the current LiveData at local field 0 and applies its unboxed
 * value.
 */
package app.databinding;

import androidx.annotation.Nullable;

import com.evnemex.app.R;

public class CancelOrderBinding extends EventsListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slot 0 is the root and slot 1 has no id
     * here, so mapBindings can fill slot 1 only from its binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.start_guideline, 2);
        sViewsWithIds.put(R.id.end_guideline, 3);
        sViewsWithIds.put(R.id.close_text, 4);
        sViewsWithIds.put(R.id.cancel_order_text, 5);
        sViewsWithIds.put(R.id.reason_text, 6);
        sViewsWithIds.put(R.id.cancel_order_recycler, 7);
        sViewsWithIds.put(R.id.start_process_text, 8);
        sViewsWithIds.put(R.id.submitBtn, 9);
    }

    public CancelOrderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View view) {
        // 10 is the array size: the root plus slots 1 through 9.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }
    private CancelOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        // One local field slot is reserved for the register-visibility LiveData. Views are passed
        // in the superclass's parameter order, not by slot number.
        super(bindingComponent, view, 1
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tag left on the shimmer layout, and below on the root, once mapping
        // has used them.
        this.shimmerLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Sets flag 0x4 so the first executeBindings runs even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeRegisterVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeRegisterVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> RegisterVisibility, int fieldId) {
        // LiveData updates arrive with fieldId 0. Returning true lets the base class schedule a
        // rebind, while false ignores the event.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.evnemex.app.events.presentation.viewmodel.EventViewModel ViewModel) {
        // The field lives in the superclass. Bit 0x2 makes the next executeBindings re-read it and
        // move the observer to its LiveData.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnemex.app.events.presentation.viewmodel.EventViewModel viewModel = this.viewModel;
        // LiveData UnWrapped variables
        androidx.lifecycle.LiveData<java.lang.Integer> registerVisibilityValue = null;
        java.lang.Integer registerVisibilityGetValue = null;
        int registerVisibilityIntValue = 0;

        // 0x7 covers all three flags, so a new model, a LiveData change or invalidateAll each lead
        // to a full re-read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.registerVisibility
                    registerVisibilityValue = viewModel.getRegisterVisibility();
                }
                // Registration moves the observer from any earlier LiveData to this one. Passing
                // null, as happens when viewModel is null, drops the observation.
                updateLiveDataRegistration(0, registerVisibilityValue);

                if (registerVisibilityValue != null) {
                    // read viewModel.registerVisibility.getValue()
                    registerVisibilityGetValue = registerVisibilityValue.getValue();
                }
            // read viewModel.registerVisibility.getValue().intValue()
            registerVisibilityIntValue = androidx.databinding.ViewDataBinding.safeUnbox(registerVisibilityGetValue);
        }
        // safeUnbox above turns a null Integer into 0, and 0 is View.VISIBLE. For example, a null
        // viewModel or an unset LiveData leaves the shimmer layout visible.
        if ((dirtyFlags & 0x7L) != 0) {
            this.shimmerLayout.setVisibility(registerVisibilityIntValue);
        }
    }

    /**
     * invalidateAll in the constructor replaces this all-ones start value with 0x4, because it
     * runs after this initializer.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.registerVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
