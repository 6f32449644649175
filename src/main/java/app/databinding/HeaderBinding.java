/*
 * Binds a header layout whose root is a LinearLayoutCompat holding one TextView with id
 * tvHeaderName. The TextView is passed to TextBinding, and the root is kept here. Without
 * variables or observed fields, the bindings only track a dirty flag: invalidateAll sets it to 1,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class HeaderBinding extends TextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps tvHeaderName to slot 1. Slot 0 is the root, so mapBindings is asked for 2 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvHeaderName, 1);
    }

    @NonNull
    private final LinearLayoutCompat rootLayout;
    /**
     * -1 means every bit is dirty until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public HeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // Slot 0 always holds the root view, cast here to its layout type.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the root's tag once mapping has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because there are no expressions to evaluate.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is ever observed, so every change is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
