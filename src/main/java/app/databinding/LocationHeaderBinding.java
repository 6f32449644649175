/*
 * Binds a header layout in which a ConstraintLayout root holds a location icon and two text views,
 * all found by id and passed to the base class. No variables or observed fields exist. A single
 * flag tracks whether a pass is due: invalidateAll sets it along with a rebind request,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class LocationHeaderBinding extends IconTextBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES;
    /**
     * Slot 0 is the root and the three ids take slots 1 to 3, which is why four slots are mapped.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        NO_INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.imgLocation, 1);
        VIEW_ID_MAP.put(R.id.tvCurrentLocation, 2);
        VIEW_ID_MAP.put(R.id.tvGPS, 3);
    }

    private long dirtyFlags;

    public LocationHeaderBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View androidRoot) {
        this(bindingComponent, androidRoot, ViewDataBinding.mapBindings(bindingComponent, androidRoot, 4, NO_INCLUDES, VIEW_ID_MAP));
    }

    private LocationHeaderBinding(
            DataBindingComponent bindingComponent,
            View androidRoot,
            Object[] bindings) {
        // Slots reach the base in index order, 0 to 3, with the root first.
        super(bindingComponent, androidRoot, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        // container is a base-class field; its tag was needed only to find the view during
        // mapping.
        this.container.setTag(null);
        this.setRootTag(androidRoot);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no change is routed and none asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has nothing to set, so clearing the flag ends it.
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
