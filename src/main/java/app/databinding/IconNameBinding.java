/*
 * Binds a layout with an icon image and a name text view under a ConstraintLayout root. There are
 * no expressions or observed data, so a binding pass does nothing but clear the dirty flag.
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

public class IconNameBinding extends ImageLayoutBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgIcon, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }

    public IconNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root in slot 0, then the icon and the name as listed in the
        // id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root goes to the superclass as its ConstraintLayout, so this class keeps no root
        // field of its own.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x1 and requests a rebind, so hasPendingBindings reports true until the
        // first executeBindings clears it.
        invalidateAll();

    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so there is no field change to act on.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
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
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
