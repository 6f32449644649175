/*
 * Concrete binding for a search screen that extends EventListBinding. mapBindings fills a
 * thirteen-slot array, and the constructor hands the slots to the superclass and contains two
 * included layouts. Its own logic sets ivClear's visibility from the view model's
 * cancel-visibility LiveData, which is registered as local field 0. mDirtyFlags uses bit 0x1 for
 * that value, 0x2 and 0x4 for local fields 1 and 2, 0x8 for a new view model and 0x10 for a full
 * rebind. setLifecycleOwner, invalidateAll, hasPendingBindings and executeBindings all forward to
 * both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;
import com.evnemex.app.events.presentation.viewmodel.EventViewModel;

public class SearchBinding2 extends EventListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Both includes sit inside the root view (slot 0). error_pin_layout lands in slot 2 and
        // common_error_layout in slot 3, which the constructor casts to ItemCardBaseBinding and
        // BaseLocationErrorBinding respectively.
        sIncludes.setIncludes(0, new String[]{"error_pin_layout", "common_error_layout"}, new int[]{2, 3}, new int[]{R.layout.error_pin_layout, R.layout.common_error_layout});
        // Views located by id, each given its slot; slots 0 and 1 have no entry here and are found
        // by tag.
        sViewsWithIds = new SparseIntArray();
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
    public SearchBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, matching onFieldChange's cases 0 to 2. Slot 0 becomes
        // contentLayout and slot 1 becomes ivClear, the two views whose tags are cleared below.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[5]
                , (EditText) bindings[7]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (BaseLocationErrorBinding) bindings[3]
                , (ItemCardBaseBinding) bindings[2]
                , (RecyclerView) bindings[12]
                , (ScrollView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (View) bindings[9]
        );
        // -1 marks every bit dirty until invalidateAll() below narrows it to the full-rebind bit 0x10.
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag((Object)null);
        this.ivClear.setTag((Object)null);
        // Makes both included bindings children of this one, so their rebind requests are routed
        // through this binding.
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutMessage);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, which executeBindings' 0x19 mask includes, so a full rebind also
            // refreshes ivClear.
            mDirtyFlags = 16L;
        }
        this.layoutMessage.invalidateAll();
        this.layoutError.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (layoutMessage.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Local field 2: field id 0 sets bit 0x4, which the 0x19 mask leaves out, so the resulting
     * pass rebinds only the includes.
     */
    private boolean onChangeOrderSummary(BaseLocationErrorBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L; return true;
                }
            } default: {
                return false;
            }
        }
    }
    /**
     * Local field 1: field id 0 sets bit 0x2, which, like 0x4, does not touch ivClear.
     */
    private boolean onChangeCommonErrorLayout(ItemCardBaseBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L; return true;
                }
            } default: {
                return false;
            }
        }
    }
    /**
     * Local field 0, the cancel-visibility LiveData: field id 0 sets bit 0x1, so the next pass
     * rereads its value.
     */
    private boolean onChangeErrorMessage(MutableLiveData<Integer> errorMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L; return true;
                }
            } default: {
                return false;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: return onChangeErrorMessage((MutableLiveData) object, fieldId);
            case 1: return onChangeCommonErrorLayout((ItemCardBaseBinding) object, fieldId);
            case 2: return onChangeOrderSummary((BaseLocationErrorBinding) object, fieldId);
            default: return false;
        }
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // The owner is passed to both includes so that their LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        this.layoutMessage.setLifecycleOwner(owner);
        this.layoutError.setLifecycleOwner(owner);
    }

    @Override
    public void setViewModel(@Nullable EventViewModel viewModel) {
        // The field is written before bit 0x8 is set, so the pass that the bit triggers reads the
        // new model; notifyPropertyChanged(7) then tells listeners of this binding that property
        // id 7 changed.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes arriving during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer visibilityVM = null;
        int visibilityInt = 0;
        com.evnemex.app.events.presentation.viewmodel.EventViewModel viewModel = this.viewModel;
        LiveData<java.lang.Integer> visibilityInt1Integer = null;

        // 0x19: the observed value, the view model or a full rebind changed
        if ((dirtyFlags & 0x19L) != 0) {

                // A null view model leaves the LiveData null, and registering null on local field
                // 0 drops any earlier registration.
                if (viewModel != null) {
                    // read viewModel.cancelVisibility
                    visibilityInt1Integer = viewModel.getCancelVisibility();
                }
                // This registration is what routes later value changes to onChangeErrorMessage.
                updateLiveDataRegistration(0, visibilityInt1Integer);


                if (visibilityInt1Integer != null) {
                    // read viewModel.cancelVisibility.getValue()
                    visibilityVM = visibilityInt1Integer.getValue();
                }

            // read safeUnbox(viewModel.cancelVisibility.getValue())
            visibilityInt = ViewDataBinding.safeUnbox(visibilityVM);
        }
        // safeUnbox turns a null value into 0, which is View.VISIBLE. For example, a model with no
        // value yet leaves ivClear visible, while a stored View.GONE (8) hides it.
        if ((dirtyFlags & 0x19L) != 0) {

            this.ivClear.setVisibility(visibilityInt);
        }
        // The includes are bound on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.layoutMessage);
        ViewDataBinding.executeBindingsOn(this.layoutError);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
