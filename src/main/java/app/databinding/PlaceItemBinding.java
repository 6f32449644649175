/*
 * Concrete binding for a place row with a name, an address and a line view, and no observable
 * data. The constructor maps four slots from the inflated view, passes three of them to
 * SimpleLabelBinding, clears the root tag and marks the binding dirty. A later executeBindings
 * only clears that flag, since no expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class PlaceItemBinding extends SimpleLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;
    static {
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout. The id entries fill slots 1 to 3, which the
        // constructor passes in reverse order: line, then address, then name.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPlaceName, 1);
        sViewsWithIds.put(R.id.tvPlaceAddress, 2);
        sViewsWithIds.put(R.id.line, 3);
    }

    public PlaceItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private PlaceItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange, which returns false for every call.
        super(component, root, 0
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // The -1 field initializer runs before this body, so this call replaces it with 0x1 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
