/*
 * Holds the views of a past-transactions layout: a toolbar, a shimmer area, a swipe-refresh
 * container and a list. No data is bound; executeBindings only clears the dirty flags.
 * setViewModel stores the PaymentViewModel in the inherited field without marking anything dirty
 * or requesting a rebind, so the views do not react to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public class PastTransactionsBinding extends PaymentRefreshBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Slots 1 and 2 are wrapped as nested bindings by calling
        // bind on their views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evnemex.app.R.id.toolbar, 1);
        sViewsWithIds.put(com.evnemex.app.R.id.layoutShimmer, 2);
        sViewsWithIds.put(com.evnemex.app.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.evnemex.app.R.id.rVwPastTrans, 4);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All ones until the constructor's invalidateAll sets 0x2. Only executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public PastTransactionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 5 covers the root at index 0 plus the ids at indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PastTransactionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed, which is also why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (bindings[2] != null) ? app.databinding.ToolbarBinding.bind((android.view.View) bindings[2]) : null
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (bindings[1] != null) ? app.databinding.SearchToolbarBinding.bind((android.view.View) bindings[1]) : null
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This bit only keeps hasPendingBindings true until the next executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setViewModel(@Nullable PaymentViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is read or set; resetting the flags to 0 is what ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
