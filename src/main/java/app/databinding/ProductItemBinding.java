/*
 * Binds a product item layout whose six id-mapped views sit under a ConstraintLayout root. Nothing
 * is bound or observed, so the binding only records whether a first pass is still pending and
 * clears that mark when the pass runs.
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

public class ProductItemBinding extends OverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvProductImg, 1);
        sViewsWithIds.put(R.id.imgVegNonveg, 2);
        sViewsWithIds.put(R.id.tvProductName, 3);
        sViewsWithIds.put(R.id.tvItemPrice, 4);
        sViewsWithIds.put(R.id.view1, 5);
        sViewsWithIds.put(R.id.tvTypeIO, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: slot 0 is the root and slots 1 to 6 follow the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass constructor's order: 2, 4, 1, 3, 6, 5. Slots 3, 4 and 5 are
        // cast only to View here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (View) bindings[4]
                , (ImageView) bindings[1]
                , (View) bindings[3]
                , (TextView) bindings[6]
                , (View) bindings[5]
                );
        // The root is kept in this class's own field because the superclass constructor does not
        // take it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root view's tag, and setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Schedules executeBindings, which only resets the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
