/*
 * Binds a collapsing-toolbar header with a ViewPager2, and this layout has no variables. The
 * public constructor has mapBindings fill a nine-slot array, the root in slot 0 and eight
 * id-tagged children in slots 1 to 8. The private constructor then casts each slot and passes them
 * to PagerToolbarBinding in that class's parameter order. The dirty flag works as in the other
 * variable-free bindings: -1 at creation, 1 after invalidateAll and 0 after executeBindings, and
 * executeBindings updates no views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.evnemex.app.R;

public class HeaderViewPagerBinding extends PagerToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id's value is its slot in the mapBindings array; for example R.id.clVpCard is slot
        // 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.clHeader, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.imgSearch, 5);
        sViewsWithIds.put(R.id.clVpCard, 6);
        sViewsWithIds.put(R.id.vpCardPager, 7);
        sViewsWithIds.put(R.id.vpCardIndicator, 8);
    }

    /**
     * Read and written only under the instance lock, by executeBindings, hasPendingBindings and
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public HeaderViewPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view updates happen here; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called after the lock is released, once the dirty state is visible.
        requestRebind();
    }

    private HeaderViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The arguments do not follow slot order. For example, the first is slot 2 (clHeader), the
        // second is slot 6 (clVpCard) and the third is slot 0, the root, cast to
        // CollapsingToolbarLayout, so each cast must match the superclass parameter at that
        // position.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator) bindings[8]
                , (androidx.viewpager2.widget.ViewPager2) bindings[7]
        );
        // Clears the tag on the superclass's collapsingToolbar view before setRootTag records this
        // binding on root.
        this.collapsingToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never reports a change.
        return false;
    }
}
