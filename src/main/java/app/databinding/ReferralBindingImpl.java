/*
 * Data-binding implementation for a referral layout: a root ConstraintLayout with three TextViews
 * and a ShimmerFrameLayout found by id. The public constructor maps five views into an array. The
 * private constructor passes them to the superclass, clears the root's tag, stores the binding on
 * the root and marks it dirty. There are no variables or observed data, so each rebind only clears
 * the dirty flags.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;

public class ReferralBindingImpl extends ShimmerHeaderBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Indexes 1 to 4 are the array slots read in the private constructor; slot 0 is the root.
        sparseIntArray.put(R.id.tvHowToAvail, 1);
        sViewsWithIds.put(R.id.tvReferralInfo, 2);
        sViewsWithIds.put(R.id.tvSubscriptionReferralStatusBtn, 3);
        sViewsWithIds.put(R.id.shimmerSubscriptionShareBtn, 4);
    }

    private long mDirtyFlags;

    {
        this.mDirtyFlags = -1;
    }

    public ReferralBindingImpl(@Nullable final DataBindingComponent dataBindingComponent,
                               @NonNull final View view) {
        // 5 slots: the root and four children.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the single dirty bit; executeBindings clears it and does no view work.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    private ReferralBindingImpl(final DataBindingComponent dataBindingComponent, final View view,
                                final Object[] array) {
        // The shimmer layout from slot 4 comes before the text views in slots 1 to 3, matching the
        // superclass parameter order.
        super(dataBindingComponent, view, 0, (ConstraintLayout) array[0], (ShimmerFrameLayout) array[4], (TextView) array[1], (TextView) array[2], (TextView) array[3]);
        // rootLayout is the superclass field set from slot 0.
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
