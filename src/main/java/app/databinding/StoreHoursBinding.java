/*
 * Binds a store hours panel of three ImageViews, a TextView and a RecyclerView under a
 * RelativeLayout root, with no data variables. mapBindings fills a six-slot array. The private
 * constructor passes slots 1 to 5 to the superclass, keeps slot 0, clears its tag, registers the
 * root and calls invalidateAll, and executeBindings only resets the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;

public class StoreHoursBinding extends ImageListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots 1 to 5 hold the mapped views; slot 0 is the root.
        VIEWS_WITH_IDS = new SparseIntArray();

        VIEWS_WITH_IDS.put(R.id.btnClose, 1);

        VIEWS_WITH_IDS.put(R.id.imgLeaf, 2);

        VIEWS_WITH_IDS.put(R.id.tvWorkingHours, 3);

        VIEWS_WITH_IDS.put(R.id.recHours, 4);

        VIEWS_WITH_IDS.put(R.id.imgStars, 5);

    }
    // dirty flags; non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public StoreHoursBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This class writes no view; only the flags are cleared.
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
            // Sets the flags to 1 so hasPendingBindings stays true until the scheduled rebind
            // clears them.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private StoreHoursBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (imgStars) comes before slot 4 (recHours) and slot 3 (tvWorkingHours) to match
        // the superclass parameter order, and each slot must hold the type it is cast to.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[3]
                );
        // The root must be a RelativeLayout; it is kept here, its tag is cleared and setRootTag
        // links it to this binding.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
