/*
 * Binds a layout whose root is itself the error TextView, so mapBindings needs just one slot and
 * no id map. The constructor hands that view to InputTextErrorLayoutBinding as tvError. With
 * nothing bound from data, invalidateAll, executeBindings and hasPendingBindings only set, clear
 * and read the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemTextBinding extends InputTextErrorLayoutBinding {

    private long dirtyFlags = -1;

    @Nullable
    private static final IncludedLayouts bindingInfo = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    public ItemTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, bindingInfo, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    private ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView)bindings[0]);
        // tvError and root are the same view here, since bindings[0] is the root.
        this.tvError.setTag(null);
        setRootTag(root);
        // invalidate all expressions
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
