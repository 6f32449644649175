/*
 * Binding for a layout with a title, a ViewPager2 and an underline indicator. It has no variables,
 * no observed fields and no includes, so it only maps views and keeps a single full-rebind flag.
 * The constructor maps 4 slots, clears the container tag and calls invalidateAll; executeBindings
 * then only clears the flag because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.evnemex.app.R;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;

public class TitlePagerBinding extends CarouselBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 hold the title, pager and indicator; slot 0 is the root container.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public TitlePagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TitlePagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, so nothing is registered and onFieldChange simply returns
        // false.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (UnderlinePageIndicator) bindings[3], (ViewPager2) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 1);
        sparseIntArray.put(R.id.pager, 2);
        sparseIntArray.put(R.id.indicator, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; hasPendingBindings reports true until the next
            // executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
