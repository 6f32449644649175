package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

/**
 * Implementation for {@link ActivityHomeBinding}, to be used with the data binding library.
 */
public class HomeContentBindingImpl extends ActivityHomeBinding {

    /**
     * No included layouts are declared, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        SparseIntArray temp = new SparseIntArray();
        // homeContent takes slot 1 and the root takes slot 0, which is why mapBindings is asked
        // for 2 slots.
        temp.put(R.id.homeContent, 1);
        sViewsWithIds = temp;
    }

    /**
     * Starts with every bit set (-1), so hasPendingBindings() reports pending work even before the constructor's
     * invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;

    public HomeContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Clears every dirty bit. This binding has no expressions to apply.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Marks bit 0 dirty inside the lock, then calls requestRebind() after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private HomeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] args) {
        // Slot 1 is null when no view with that id was found. In that case BindingNavBinding.bind
        // is skipped and the base receives null.
        super(bindingComponent, root, 0, args[1] != null ? BottomNavBinding.bind((View) args[1]) : null, (CoordinatorLayout) args[0]);
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int previousValue, Object changedValue, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
