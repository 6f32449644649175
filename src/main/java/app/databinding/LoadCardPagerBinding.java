/*
 * Binds a layout whose root NestedScrollView holds a ConstraintLayout, a TabLayout and a
 * ViewPager2, all located by id and handed to the base class. There are no variables and no
 * observed fields, so one flag is the only state. invalidateAll sets the flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evnemex.app.R;

public class LoadCardPagerBinding extends TabPagerBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES;
    /**
     * Three ids fill slots 1 to 3 and the root takes slot 0, hence four slots in mapBindings.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        NO_INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.clLoadCard, 1);
        VIEW_ID_MAP.put(R.id.tlLoadCardOption, 2);
        VIEW_ID_MAP.put(R.id.vpLoadCards, 3);
    }

    private long dirtyFlags;

    @NonNull
    private final NestedScrollView scrollRoot;

    public LoadCardPagerBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View androidRoot) {
        this(bindingComponent, androidRoot, ViewDataBinding.mapBindings(bindingComponent, androidRoot, 4, NO_INCLUDES, VIEW_ID_MAP));
    }

    private LoadCardPagerBinding(
            DataBindingComponent bindingComponent,
            View androidRoot,
            Object[] bindings) {
        // Here the slots line up with the base parameter order: 1, 2, 3.
        super(bindingComponent, androidRoot, 0, (ConstraintLayout) bindings[1], (TabLayout) bindings[2], (ViewPager2) bindings[3]);
        this.dirtyFlags = -1L;
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.setRootTag(androidRoot);
        // Overwrites the -1 start value with 1 and schedules the first pass, which does no work.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero local fields, so every call reports that nothing
        // changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
