/*
 * Concrete binding for a location row. It finds the root ConstraintLayout, two images and a
 * city-name text once, hands all but the root to IconTextBinding5, and tracks whether a rebind is
 * pending. It has no variables and observes nothing, so a bind only clears its dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class LocationBinding extends IconTextBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0 is left for the root, which is read
        // below as bindings[0].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.locationIcon, 1);
        sViewsWithIds.put(R.id.tvCityName, 2);
        sViewsWithIds.put(R.id.forwardArrow, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1L, every bit set, until invalidateAll narrows it to 0x1. Any non-zero value
     * means a bind is pending.
     */
    private long dirtyFlags = -1L;

    public LocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array for the root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LocationBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slot 3 (forwardArrow) is passed before slot 1 (locationIcon) to match the superclass
        // parameter order. localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is only needed while mapBindings locates the view, so it is cleared once the
        // reference is held.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no variables there is nothing to copy into views. Clearing the flags is the whole bind,
     * after which hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
