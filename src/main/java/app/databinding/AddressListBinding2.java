/*
 * Binds a layout whose root is a ConstraintLayout holding an image view and a text view, handing
 * both views to the superclass and keeping the root in this class. It declares no variables and
 * observes no data, so its one flag only records whether a rebind pass is pending. The constructor
 * sets the flag, requestRebind schedules a pass, and executeBindings clears it without touching
 * any view.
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

public class AddressListBinding2 extends IconTextBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending; the constructor's invalidateAll
     * then sets it to 1.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array that mapBindings returns. Slot 0 is kept
        // for the root, so these two ids need an array of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.noAddressFound, 2);
    }

    public AddressListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AddressListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold an ImageView and slot 2 a TextView, or these casts fail at
        // construction.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so nothing is observed and no field change can ask
        // for a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a pass only has to mark the binding clean.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
