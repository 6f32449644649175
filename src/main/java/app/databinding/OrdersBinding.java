/*
 * Binds the order history screen, whose data-driven parts are two includes: a rewards tip inside
 * the footer layout and a no-order layout inside the root. The constructor maps 11 slots, wraps
 * two views located by id into their own binding classes when present, and registers the includes
 * as contained bindings. A change from an include sets a dirty bit through onFieldChange.
 * executeBindings then clears the bits and runs each include's pending work, and the stored view
 * model is read by none of it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;
import com.evnemex.app.profile.presentation.viewModel.OrderHistoryViewModel;

public class OrdersBinding extends ProfileFragmentBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, hosts layout_no_order at slot 5, and slot 1, the footer, hosts
        // rewards_tip at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[] {"layout_no_order"},
                new int[] {5},
                new int[] {R.layout.layout_no_order});
        sIncludes.setIncludes(1,
                new String[] {"rewards_tip"},
                new int[] {4},
                new int[] {R.layout.rewards_tip});
        // The toolbar and layoutShimmer views at slots 2 and 3 are wrapped by their bind methods
        // in the constructor; the remaining ids are plain views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.layoutShimmer, 3);
        sViewsWithIds.put(R.id.clTabOption, 6);
        sViewsWithIds.put(R.id.clTab, 7);
        sViewsWithIds.put(R.id.rVwTab, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.rVwOrders, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mFooterLayout;
    /**
     * Starts with every bit set, so a pass is pending before invalidateAll; 0x1 marks the rewards
     * tip include, 0x2 the no-order include and 0x8 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public OrdersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local slots, one per onFieldChange case; slots 2 and 3
        // become bindings only when their views were found, otherwise the superclass gets null.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (app.databinding.RewardsBinding2) bindings[4]
                , (app.databinding.OrderSummaryBinding5) bindings[5]
                , bindings[3] != null ? app.databinding.LinearRootBinding.bind((android.view.View) bindings[3]) : null
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
                , bindings[2] != null ? app.databinding.SearchToolbarBinding.bind((android.view.View) bindings[2]) : null
        );
        // initialize components
        setContainedBinding(this.headerView);
        setContainedBinding(this.emptyLayout);
        // The root and footer layouts are kept here rather than by the superclass, because each
        // hosts one of the includes.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFooterLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mFooterLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so both includes get bound once.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the rewards tip and 1 the no-order include; only fieldId 0 marks a
        // bit, and anything else returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeRewardsTip((app.databinding.RewardsBinding2) object, fieldId);
            case 1 :
                return onChangeLayoutNoOrder((app.databinding.OrderSummaryBinding5) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewardsTip(app.databinding.RewardsBinding2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNoOrder(app.databinding.OrderSummaryBinding5 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes so their LiveData follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable OrderHistoryViewModel ViewModel) {
        // Only stores the model, with no dirty bit and no rebind, since executeBindings reads
        // nothing from it.
        this.viewModel = ViewModel;
    }

    /**
     * Executes pending data bindings of the included layouts.
     */
    @Override
    protected void executeBindings() {
        // Clearing first lets a change reported while the includes run leave a fresh bit behind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerView);
        executeBindingsOn(emptyLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces the include bits, since the includes are invalidated
                // directly below.
                mDirtyFlags = 0x8L;
        }
        headerView.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Checks whether this binding or any included binding has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the writers' lock, then each include in turn.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
