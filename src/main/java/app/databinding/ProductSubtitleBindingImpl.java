/*
 * Binds a layout with a subtitle text and a subtitle info text to the superclass, and keeps its
 * root ConstraintLayout privately. The only binding state is one dirty bit: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it. With no variables or observed fields,
 * there is never anything to evaluate.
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

public class ProductSubtitleBindingImpl extends TextPairBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Every bit is set until the first pass, so pending work is reported right after construction.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // Slot 1 is the subtitle and slot 2 its info text; the root in slot 0 brings the mapped
        // count to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvProductSubTitle, 1);
        sViewsWithIds.put(R.id.tvProductSubTitleInfo, 2);
    }

    public ProductSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0l;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0l) return true;

        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int vifi,
                                    Object obj, int fi) {
        return false;
    }

    private ProductSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two text views are passed in slot order, 1 then 2.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Root from slot 0, untagged once mapping is done.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
