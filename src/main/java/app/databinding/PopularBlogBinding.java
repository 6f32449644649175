/*
 * Binds a collapsing toolbar layout that holds a ViewPager2 and an UnderlinePageIndicator and has
 * no variables to bind. The root view itself is slot 0 and goes to CollapsingPagerBinding2 as a
 * CollapsingToolbarLayout, with the pager in slot 1 and the indicator in slot 2. The dirty flag
 * only marks that a rebind is pending; executeBindings clears it and changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evnemex.app.R;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;

public class PopularBlogBinding extends CollapsingPagerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public PopularBlogBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private PopularBlogBinding(DataBindingComponent dataBindingComponent, View view, Object[] objs) {
        // Slot 0 is the root that mapBindings was given, so the inflated root must be a
        // CollapsingToolbarLayout or this cast fails.
        super(dataBindingComponent, view, 0, (CollapsingToolbarLayout) objs[0], (UnderlinePageIndicator) objs[2], (ViewPager2) objs[1]);
        this.mDirtyFlags = -1L;
        // Clears the tag on the container field inherited from CollapsingPagerBinding2, then tags
        // the root view with this binding.
        this.popularBlogContainer.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpPopularBlogPager, 1);
        sViewsWithIds.put(R.id.pagerIndicator, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
