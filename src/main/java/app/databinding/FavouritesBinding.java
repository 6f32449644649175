/*
 * Binds a layout whose ConstraintLayout root holds a TextView and a RecyclerView found by id, and
 * passes both to TextRecyclerBinding. No variables or observed fields exist, so the dirty flag
 * only tracks whether a rebind is pending, and executeBindings just clears it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;

public class FavouritesBinding extends TextRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps tvOrderFavourites to slot 1 and yourFavouritesRecycle to slot 2. Slot 0 of the array is
     * read as the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.tvOrderFavourites, 1);
        sViewsWithIds.put(R.id.yourFavouritesRecycle, 2);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * The flag is -1 on creation, 1 after invalidateAll and 0 after executeBindings.
     * hasPendingBindings reports true for any nonzero value.
     */
    private long mDirtyFlags = -1;

    public FavouritesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 is the slot count: the root plus the two ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private FavouritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange handling none, then slot 1 cast to
        // TextView and slot 2 cast to RecyclerView. A cast fails at run time if the layout holds
        // another type under that id.
        super(bindingComponent, root, 0, (TextView) bindings[1],
                (RecyclerView) bindings[2]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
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
