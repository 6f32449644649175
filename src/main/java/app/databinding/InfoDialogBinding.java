/*
 * Binds a dialog layout whose root RelativeLayout holds an info text and two action texts, all
 * located by id. The root view is kept in a private field here, while the three texts go to the
 * base class. No variables or observed fields exist, so the only state is a flag: invalidateAll
 * sets it before requesting a rebind, executeBindings clears it, and hasPendingBindings reports
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class InfoDialogBinding extends TextTripleBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES;
    /**
     * The ids take slots 1 to 3 and slot 0 is the root, hence the count of four passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        NO_INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tvInfo, 1);
        VIEW_ID_MAP.put(R.id.tvCancel, 2);
        VIEW_ID_MAP.put(R.id.tvOkay, 3);
    }

    private long dirtyFlags;

    @NonNull
    private final RelativeLayout dialogLayout;

    public InfoDialogBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View androidRoot) {
        this(bindingComponent, androidRoot, ViewDataBinding.mapBindings(bindingComponent, androidRoot, 4, NO_INCLUDES, VIEW_ID_MAP));
    }

    private InfoDialogBinding(
            DataBindingComponent bindingComponent,
            View androidRoot,
            Object[] bindings) {
        // Slot order differs from the base parameter order: tvCancel (slot 2) goes first, then
        // tvInfo (slot 1), then tvOkay (slot 3).
        super(bindingComponent, androidRoot, 0, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.dialogLayout = (RelativeLayout) bindings[0];
        this.dialogLayout.setTag(null);
        this.setRootTag(androidRoot);
        // Replaces the -1 start value with 1 and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so a change is never routed and never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
