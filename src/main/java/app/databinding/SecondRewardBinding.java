/*
 * Binds a reward layout that has no data variables: it finds the root ConstraintLayout and one
 * ShapeableImageView, passes the image to ShapeImageBinding3 and keeps the root itself. The dirty
 * flag only records whether a rebind is pending, since executeBindings sets no view property and
 * onFieldChange never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.R;

public class SecondRewardBinding extends ShapeImageBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // vSecondReward goes into slot 1; slot 0 is not listed and is read as the root layout.
        SecondRewardBinding.sViewsWithIds.put(R.id.vSecondReward, 1);
    }

    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public SecondRewardBinding(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // 2 is the array size, covering slots 0 and 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, SecondRewardBinding.sIncludes, SecondRewardBinding.sViewsWithIds));
    }

    private SecondRewardBinding(final DataBindingComponent component, final View view, final Object[] array) {
        // Zero observable slots are registered, so no field change can mark this binding dirty.
        super(component, view, 0, (ShapeableImageView)array[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Stays pending until the next executeBindings resets the flag to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
