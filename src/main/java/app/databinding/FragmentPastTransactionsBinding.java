/*
 * Binds the past transactions layout: a scroll view holding a list, a view-all text, a divider
 * view, an optional shimmer section and one included empty-state layout. There is no view model.
 * The only observed field is the included layout, under local id 0, whose changes set bit 0x1.
 * executeBindings clears the bits and runs the include's pending bindings. invalidateAll marks the
 * binding dirty and invalidates the include before one rebind request.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;

public class FragmentPastTransactionsBinding extends ScrollListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The ConstraintLayout in slot 1 is the parent of layout_no_order, placed in
        // slot 3 and cast to OrderSummaryBinding5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"layout_no_order"}, new int[]{3},
                new int[]{R.layout.layout_no_order});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutShimmer, 2);
        sViewsWithIds.put(R.id.rVwPastTransPT, 4);
        sViewsWithIds.put(R.id.tvViewAllPastTransLPT, 5);
        sViewsWithIds.put(R.id.viewTrans, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public FragmentPastTransactionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPastTransactionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 matches the single case in onFieldChange. Slot 2, layoutShimmer, is wrapped by
        // LinearLayoutBinding3.bind only when that view is present; otherwise super gets null.
        super(bindingComponent, root, 1
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (OrderSummaryBinding5) bindings[3]
                , bindings[2] != null ? LinearLayoutBinding3.bind((View) bindings[2]) : null
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[6]
        );
        this.scrollView.setTag(null);
        // Linking the include as contained routes any rebind it asks for through this binding.
        setContainedBinding(layoutNoTransaction);
        // Slot 1 is kept only to clear its tag; slot 0, the NestedScrollView, is the view passed
        // to super.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field id 0 from the include sets 0x1; any other id leaves the state unchanged.
     */
    private boolean onChangeTransactions(OrderSummaryBinding5 Transactions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTransactions((OrderSummaryBinding5) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutNoTransaction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The flags are dropped unread because this binding sets no view values itself; the pass
        // only forwards to the include.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.layoutNoTransaction);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutNoTransaction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No handler sets 0x2, so it marks only a full invalidate. Either bit keeps
            // hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        layoutNoTransaction.invalidateAll();
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
