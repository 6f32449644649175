/*
 * Concrete binding for a rate-order card with a title, subtitle, close icon, rating bar and
 * shimmer overlay. It finds the six views once and hands every one, the root included, to
 * LayoutRateOrderDashboardBinding. Its only state of its own is a dirty flag. It has no variables
 * and observes nothing, so a bind just clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class RatingShimmerBinding extends LayoutRateOrderDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id entries fill slots 1 to 5; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvSubTitle, 2);
        sViewsWithIds.put(R.id.imgClose, 3);
        sViewsWithIds.put(R.id.ratingBar, 4);
        sViewsWithIds.put(R.id.shimmerStars, 5);
    }
    /**
     * Non-zero means a bind is pending; -1L holds until invalidateAll sets 0x1 in the constructor.
     */
    private long dirtyFlags = -1L;

    public RatingShimmerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root plus the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RatingShimmerBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The root in slot 0 also goes to the superclass, so rootLayout below is the inherited
        // field and not one declared here.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
            );
        // The mapping tag is only needed to locate the view, so it is cleared once super has
        // stored the reference.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first bind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound into the views, so clearing the flag completes the bind.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
