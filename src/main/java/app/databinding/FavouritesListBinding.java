/*
 * Binds a favourites list layout with an edit icon, an edit label and a RecyclerView under a
 * ConstraintLayout root. The three views go up to ListBinding2, and this class keeps only the
 * root. No variables or observed fields exist, so executeBindings writes nothing. The dirty flag
 * is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;

public class FavouritesListBinding extends ListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns imgEditIcon slot 1, tvEdit slot 2 and favouritesListRecycler slot 3. Together with
     * the root in slot 0 this gives the size of 4 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgEditIcon, 1);
        sViewsWithIds.put(R.id.tvEdit, 2);
        sViewsWithIds.put(R.id.favouritesListRecycler, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set at the start. The constructor's invalidateAll() call replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public FavouritesListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FavouritesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of order. The RecyclerView from slot 3 goes first, then the
        // ImageView from slot 1 and the TextView from slot 2, matching the parent's parameter
        // order.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tag that let mapBindings find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is all a run does, since no view value depends on data here.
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
        // Queues a rebind instead of binding immediately.
        requestRebind();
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
