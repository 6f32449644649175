/*
 * Binds a ConstraintLayout-rooted recent-search block with a heading, a show-more TextView, a
 * RecyclerView and a bottom line view, and passes them to ItemMenuRecentSearchRowBinding.
 * mapBindings fills a five-slot array from the root, and the private constructor casts each slot
 * into the superclass. The single dirty flag is the only state: invalidateAll raises it, and
 * executeBindings clears it without binding any data.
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

public class RecentSearchBinding extends ItemMenuRecentSearchRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 stays for the root, so these four ids take slots 1 to 4 and the array needs 5
     * entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvRecentSearch, 1);
        sViewsWithIds.put(R.id.tvShowMore, 2);
        sViewsWithIds.put(R.id.recyclerRecentSearches, 3);
        sViewsWithIds.put(R.id.recentSearchBottomLine, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    public RecentSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }

    private RecentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants the bottom line (slot 4) first, then the RecyclerView (slot 3), the
        // heading (slot 1) and show more (slot 2).
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it, so the binding
        // can later be found from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
