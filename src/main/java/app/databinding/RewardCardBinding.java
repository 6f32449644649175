/*
 * Binds the reward card layout: mapBindings fills a 16-slot array from viewIds, and the
 * constructor hands slots 1 to 15 to SummaryCardBinding and keeps slot 0, the CoordinatorLayout
 * root. It binds no expressions and observes nothing, so its only state is dirtyFlags.
 * invalidateAll sets the flags and schedules a rebind, executeBindings clears them, and
 * hasPendingBindings reports whether they are nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class RewardCardBinding extends SummaryCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * Starts at -1 so the binding counts as pending; the constructor's invalidateAll replaces this
     * with 1.
     */
    private long dirtyFlags = -1;

    static {
        // All fifteen views are looked up by resource id; none has an included binding.
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.llUseReward, 1);
        viewIds.put(R.id.imgBackButton, 2);
        viewIds.put(R.id.tvCancel, 3);
        viewIds.put(R.id.tvPageTitle, 4);
        viewIds.put(R.id.tvPageDescription, 5);
        viewIds.put(R.id.tvSelectCardLabel, 6);
        viewIds.put(R.id.tvSelectItem, 7);
        viewIds.put(R.id.imgSpinnerIndicator, 8);
        viewIds.put(R.id.llSpinnerDropDown, 9);
        viewIds.put(R.id.rvDropdownList, 10);
        viewIds.put(R.id.view, 11);
        viewIds.put(R.id.llBarcode, 12);
        viewIds.put(R.id.tvBarcodeLabel, 13);
        viewIds.put(R.id.imgBarcode, 14);
        viewIds.put(R.id.tvBarCodeNumber, 15);
    }

    public RewardCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewIds));
    }

    private RewardCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; the slots are cast in the order SummaryCardBinding's
        // constructor expects rather than slot order, so slot 2 comes first and slot 14 second.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[14], (androidx.appcompat.widget.AppCompatImageView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (com.google.android.material.card.MaterialCardView) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[10], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.view.View) bindings[11]);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view, after which invalidateAll schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass reduces to clearing the flag under the same lock
        // that hasPendingBindings reads.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * @return true if the binding has been invalidated since the previous call
     * to {@link #executePendingBindings()}. This tells you if the next
     * scheduled
     * frame is going to finish the UI updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so every change report returns false and requests no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
