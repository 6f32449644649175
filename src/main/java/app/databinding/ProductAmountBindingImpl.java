/*
 * Data-binding implementation for a ConstraintLayout row with two TextViews found by id.
 * mapBindings fills a three-slot array, and the private constructor hands the two text views to
 * the superclass, keeps the root itself, tags it and marks the binding dirty. With no variables or
 * observed data, executeBindings only clears the dirty flags and the change hooks return false.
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

public class ProductAmountBindingImpl extends TextPairBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The numbers are the array indexes read in the private constructor; slot 0 is the root.
        sparseIntArray.put(R.id.tvProductName, 1);
        sViewsWithIds.put(R.id.tvAmount, 2);
    }

    /**
     * The root is held here because the superclass receives only the two text views.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    {
        this.mDirtyFlags = -1;
    }

    public ProductAmountBindingImpl(@Nullable final DataBindingComponent dataBindingComponent,
                                    @NonNull final View view) {
        // 3 slots: the root plus two children.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a pending rebind, which executeBindings simply clears.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    private ProductAmountBindingImpl(final DataBindingComponent dataBindingComponent, final View view,
                                     final Object[] array) {
        // The superclass takes the amount first and then the name, the reverse of slot order: slot
        // 2 is tvAmount and slot 1 is tvProductName.
        super(dataBindingComponent, view, 0, (TextView) array[2], (TextView) array[1]);
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
