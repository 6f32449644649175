/*
 * Holds the views of a pager layout, a ViewPager2 and a page indicator, which mapBindings finds
 * once. Having no variables or expressions, each binding pass only clears one dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PagerIndicatorBinding2 extends PagerIndicatorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = null;
        VIEW_ID_MAP = new android.util.SparseIntArray();
        // Slots 1 and 2 are found by view id. Slot 0, the root ConstraintLayout, is found by its
        // layout tag.
        VIEW_ID_MAP.put(com.evnemex.app.R.id.pager, 1);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.indicator, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PagerIndicatorBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the pager and the indicator.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }
    private PagerIndicatorBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1, so each cast must stay paired with its slot when the
        // base parameters change.
        super(bindingComponent, root, 0
            , (com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a rebind, so a first pass runs and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass. Without it,
            // hasPendingBindings would stay true.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
