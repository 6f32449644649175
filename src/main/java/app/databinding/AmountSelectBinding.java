/*
 * Binds the checkout amount-selection layout by finding its views and passing them to the base
 * class; it has no variables or live data to observe. mapBindings fills a 12-slot array in which
 * slot 0 is the root and slots 1 to 11 come from the id table below. The only binding state is one
 * dirty flag: invalidateAll sets it, and executeBindings just clears it because there is nothing
 * to write to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class AmountSelectBinding extends CheckoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array. Slot 1 is an included error layout,
        // which the constructor wraps with ErrorMessageBinding.bind.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutCurrentBalance, 1);
        sViewsWithIds.put(R.id.tvSelectCardLabel, 2);
        sViewsWithIds.put(R.id.llSpinner, 3);
        sViewsWithIds.put(R.id.tvSelectItem, 4);
        sViewsWithIds.put(R.id.imgSpinnerIndicator, 5);
        sViewsWithIds.put(R.id.viewSelect, 6);
        sViewsWithIds.put(R.id.llSpinnerDropDown, 7);
        sViewsWithIds.put(R.id.rvDropdownList, 8);
        sViewsWithIds.put(R.id.tvAmountLabel, 9);
        sViewsWithIds.put(R.id.etAmount, 10);
        sViewsWithIds.put(R.id.rvHintAmountList, 11);
    }

    /**
     * Starts at -1 so the binding counts as pending until the first executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public AmountSelectBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    private AmountSelectBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange has nothing to mark. The
        // error layout is bound only when slot 1 was found; otherwise null is passed.
        super(component, root, 0
                , (EditText) bindings[10]
                , (ImageView) bindings[5]
                , (bindings[1] != null) ? ErrorMessageBinding.bind((View) bindings[1]) : null
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[3]
                , (MaterialCardView) bindings[7]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (View) bindings[6]);
        this.summaryLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update, so a pass only clears the flag, and hasPendingBindings
            // then reports false.
            this.dirtyFlags = 0;
        }

    }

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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
