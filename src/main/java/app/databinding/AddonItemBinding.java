/*
 * Binds a ConstraintLayout-rooted item with a top view, two TextViews and a RecyclerView, and
 * hands them to AddonBaseBinding. The public constructor gathers the views with mapBindings into a
 * five-slot array, and the private one casts them into the superclass. The only state is
 * mDirtyFlags: invalidateAll sets it to 1 and executeBindings clears it without writing anything
 * to the views.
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

public class AddonItemBinding extends AddonBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These four ids take slots 1 to 4 in this order; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.tvAddonTitle, 2);
        sViewsWithIds.put(R.id.tvSelectUpTo, 3);
        sViewsWithIds.put(R.id.addonItemRecycler, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    public AddonItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }

    private AddonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the RecyclerView in
        // slot 4 comes first, then topView, tvAddonTitle and tvSelectUpTo from slots 1 to 3.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // All bits stay set only until invalidateAll, a few lines down, narrows the flag to 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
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
