/*
 * Binds a layout whose root is a ConstraintLayout holding three views found by id, and passes
 * those views up to TextDividersBinding. This class binds no variables and watches no fields, so
 * the dirty flag only records whether a rebind is pending. executeBindings clears that flag
 * without touching any view.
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

public class ActiveOrderBinding extends TextDividersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Keys are view ids and values are slots in the array that mapBindings returns. Slot 0 is read
     * as the root layout in the private constructor, so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.viewSeparator, 2);
        sViewsWithIds.put(R.id.viewActive, 3);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings sets the flag to 0.
     */
    private long mDirtyFlags = -1;

    public ActiveOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 4 covers slot 0 plus the three ids above, so a new id needs both a put and a
        // larger size.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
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

    private ActiveOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments do not follow slot order: slot 3 (viewActive) is passed before slot
        // 2 (viewSeparator), so the two plain View arguments must keep this order.
        super(bindingComponent, root, 0, (TextView) bindings[1],
                (View) bindings[3], (View) bindings[2]);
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
