/*
 * Builds a ListScreenBinding from the container layout by collecting eight id-mapped views and
 * passing them to the base constructor in its parameter order. The binding owns no variables and
 * registers no observers. invalidateAll, hasPendingBindings and executeBindings share only a
 * single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

/**
 * Binds layout_customizations_product_container. It holds no bound expressions, so a rebind only clears the flags.
 */
public class LayoutCustomizationsProductContainerBindingImpl extends ListScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table for mapBindings. Slots start at 1 because slot 0 holds the root, so
        // eight ids fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.detailsLayout, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.table, 5);
        sViewsWithIds.put(R.id.firstText, 6);
        sViewsWithIds.put(R.id.secondText, 7);
        sViewsWithIds.put(R.id.thirdText, 8);
    }

    @NonNull
    private final View mboundView0;
    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public LayoutCustomizationsProductContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: root at 0 plus the eight views in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutCustomizationsProductContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match both the layout's view types and the base's parameter order.
        // detailsLayout (slot 3) and contentLayout (slot 4) are both ConstraintLayout, so
        // exchanging them would still cast cleanly but give the base each other's view.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TableLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (View) bindings[0];
        // Drops the layout tag on the root, leaving setRootTag to attach this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag and schedules a pass; the constructor relies on this to leave
            // the binding pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot was reserved in the super call (count 0), so no field change can arrive here and
        // false keeps it from triggering a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to apply, so the pass only resets the flag under the same lock the other
            // methods use.
            mDirtyFlags = 0;
        }
    }
}
