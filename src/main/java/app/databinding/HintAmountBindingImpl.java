/*
 * Binds an amount entry layout that has a label, an edit field, a hint list and an info text, with
 * no expressions to evaluate. The binding only keeps references to the views and tracks a single
 * dirty bit: invalidateAll sets it and requests a rebind, and executeBindings clears it. No
 * variables or observed fields are used, so onFieldChange never causes a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;

public class HintAmountBindingImpl extends SearchBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1–4 hold the four views by ID; slot 0 is the layout root, so five slots are mapped
        // in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAmountLabel, 1);
        sViewsWithIds.put(R.id.etAmount, 2);
        sViewsWithIds.put(R.id.rvHintAmountList, 3);
        sViewsWithIds.put(R.id.tvInfoText, 4);
    }


    public HintAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int propId) {
        return false;
    }


    private HintAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not in slot order: slot 2, 0,
        // 3, 1, 4.
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        // Clears the root's binding tag that mapBindings read.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
