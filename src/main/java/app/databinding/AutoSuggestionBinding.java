/*
 * Binds a three-slot layout: mapBindings walks the root view and fills slot 0 with the root
 * ConstraintLayout and slots 1 and 2 with the views whose ids are listed in viewIdMap. The private
 * constructor then hands those views to DividerTextBinding. No variables or observed fields exist,
 * so the dirty flag only records whether a rebind is due: invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evnemex.app.R;

public class AutoSuggestionBinding extends DividerTextBinding {

    /**
     * Starts at -1 so the binding counts as pending from the start; the constructor replaces it
     * with 1 through invalidateAll.
     */
    private long dirtyFlags = -1;


    @Nullable
    private static final IncludedLayouts bindingInfo = null;
    @Nullable
    private static final SparseIntArray viewIdMap;


    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvAutoSuggestionName, 1);
        viewIdMap.put(R.id.line, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public AutoSuggestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must exceed the highest slot index used, here 2 for the line view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, bindingInfo, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so both -1 and 1 report pending until executeBindings
            // resets the flag to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    private AutoSuggestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.view.View)bindings[2],
                (android.widget.TextView)bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all expressions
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
