/*
 * Binds a message row of one image and two text views, and it has no data variables, so a rebind
 * only clears a pending flag. The public constructor has mapBindings collect the views into a
 * four-slot array: slot 0 is the root, and slots 1 to 3 come from VIEWS_WITH_IDS. The private
 * constructor passes those views to the superclass, clears the root tag and calls invalidateAll,
 * which schedules executeBindings.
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

public class BaristaMessageBinding extends ItemRowBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Each value is the array slot mapBindings fills for that id; slot 0 is kept for the root,
        // so these start at 1.
        VIEWS_WITH_IDS = new SparseIntArray();

        VIEWS_WITH_IDS.put(R.id.imgVwPersonIBC, 1);

        VIEWS_WITH_IDS.put(R.id.tvBaristaTitle, 2);

        VIEWS_WITH_IDS.put(R.id.tvBaristaMessage, 3);

    }
    // dirty flags; non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public BaristaMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 must be one more than the highest index in VIEWS_WITH_IDS, or mapBindings
        // would have no slot for tvBaristaMessage.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values are written here; clearing the flags is all a rebind does, after
            // which hasPendingBindings reports false.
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
            // The flags start at -1, so the binding counts as pending before this runs; here they
            // become 1, still non-zero, until executeBindings clears them.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private BaristaMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots from VIEWS_WITH_IDS, but slot 3 (message) is passed before
        // slot 2 (title) to match the superclass parameter order. The local field count of 0 means
        // no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                );
        // layout is not assigned in this class. It holds a value here only because the super
        // call has already run.
        layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
