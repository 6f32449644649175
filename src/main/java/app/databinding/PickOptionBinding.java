/*
 * Binds an option picker under a ConstraintLayout root. It holds an included layout_from_detail
 * binding, a RadioGroup, a title TextView, a View and two RadioButtons, and it enables or disables
 * both buttons from the view model's button-enabled LiveData. executeBindings reads that LiveData,
 * registers it as observed field 1 and copies its value to both buttons. The included binding is
 * kept in step through setContainedBinding, setLifecycleOwner, invalidateAll, hasPendingBindings
 * and executeBindingsOn. Dirty bit 1 marks an included-layout change, bit 2 a LiveData change and
 * bit 8 a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evnemex.app.R;

public class PickOptionBinding extends OrderOptionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots are used: the root in 0, two radio buttons in 1 and 2 found by tag, the
        // include in 3, and the id'd views in 4 to 6. The include entry on index 0 places
        // layout_from_detail under the root and binds it to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] { "layout_from_detail" }, new int[] { 3 }, new int[] { R.layout.layout_from_detail });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.viewTitle, 5);
        sViewsWithIds.put(R.id.rgPickOption, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public PickOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PickOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared: id 0 for the included binding and id 1 for the LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2,
                (CardLayoutBinding2) bindings[3],
                (RadioButton) bindings[2],
                (RadioButton) bindings[1],
                (RadioGroup) bindings[6],
                (TextView) bindings[4],
                (View) bindings[5]);
        // Makes this binding the container of the included one, so a rebind the included binding
        // requests is routed through this binding.
        this.setContainedBinding(this.tableLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both radio buttons were located by tag rather than id, so their tags are cleared too.
        this.radioYes.setTag(null);
        this.radioNo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        boolean enabled = false;
        // The view model is read once into a local. If it is null, btnState stays null and enabled
        // stays false.
        com.evnemex.app.order.presentation.viewModel.OrderViewModel vm = this.viewModel;

        // The mask 0xe covers bits 2, 4 and 8 but not bit 1. For example, after invalidateAll the
        // flags are 8, and 8 & 0xe is 8, so the LiveData is read. After only an included-layout
        // change the flags are 1, and 1 & 0xe is 0, so the buttons are left alone.
        if ((dirtyFlags & 0xeL) != 0L) {
            LiveData<Boolean> btnState = null;
            if (vm != null) {
                btnState = vm.getButtonEnabledLiveData();
            }
            // Registering null drops any earlier observation on slot 1, so a view model without
            // LiveData stops updates from an old one.
            updateLiveDataRegistration(1, btnState);
            // safeUnbox turns a null value into false, so an empty or missing LiveData disables
            // both buttons.
            enabled = ViewDataBinding.safeUnbox(btnState != null ? btnState.getValue() : null);
        }

        if ((dirtyFlags & 0xeL) != 0L) {
            this.radioYes.setEnabled(enabled);
            this.radioNo.setEnabled(enabled);
        }
        // Runs the included binding's pending work in the same pass, even when none of this
        // binding's own bits were set.
        ViewDataBinding.executeBindingsOn(this.tableLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work if the included binding has any, even when this binding's own flags
        // are zero.
        if (this.tableLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8, which lies inside the 0xe mask, so the next run re-reads the
            // LiveData and updates both buttons.
            mDirtyFlags = 8L;
        }
        this.tableLayout.invalidateAll();
        requestRebind();
    }

    private boolean onLayoutFromDetailChanged(CardLayoutBinding2 localItemLayout, int localFieldId) {
        // Only a change reported with field id 0 marks the flag. Any other id returns false and
        // leaves the flags untouched.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onButtonEnabledChanged(androidx.lifecycle.MutableLiveData<Boolean> mutable, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 is inside the 0xe mask, so a LiveData change makes executeBindings re-read the
            // value.
            mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 or 1 falls through and returns false.
        switch (localFieldId) {
            case 0:
                return onLayoutFromDetailChanged((CardLayoutBinding2) object, fieldId);
            case 1:
                return onButtonEnabledChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding, so its LiveData observers follow the same
        // lifecycle.
        this.tableLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
