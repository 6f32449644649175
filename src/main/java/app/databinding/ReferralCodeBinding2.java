/*
 * Binds the referral-code layout into ShimmerListBinding5. Four text views, a check image and a
 * shimmer wrapper are mapped by id, and the root ConstraintLayout is kept in the superclass's
 * container field. Nothing is bound from variables: the dirty flag starts at -1, invalidateAll
 * sets it to 1 and requests a rebind, and executeBindings only resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class ReferralCodeBinding2 extends ShimmerListBinding5 {

    // region Id And View

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids take slots 1 to 6; slot 0 is the root, hence 7 slots in mapBindings.
        ReferralCodeBinding2.sViewsWithIds.put(R.id.tvGetReferralCode, 1);
        ReferralCodeBinding2.sViewsWithIds.put(R.id.tvReferralInfo, 2);
        ReferralCodeBinding2.sViewsWithIds.put(R.id.tvReferralCode, 3);
        ReferralCodeBinding2.sViewsWithIds.put(R.id.imgCheck, 4);
        ReferralCodeBinding2.sViewsWithIds.put(R.id.tvReferralStatusBtn, 5);
        ReferralCodeBinding2.sViewsWithIds.put(R.id.shimmerShareBtn, 6);
    }

    // endregion

    // region Fields

    private long mDirtyFlags = -1L;

    // endregion

    // region Constructor

    public ReferralCodeBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                ReferralCodeBinding2.sIncludes, ReferralCodeBinding2.sViewsWithIds));
    }

    private ReferralCodeBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not id order: root 0, image 4,
        // shimmer 6, then texts 1, 3, 2 and 5. Mixing up the four TextView slots would compile but
        // swap which text each field shows.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (com.facebook.shimmer.ShimmerFrameLayout) bindings[6], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5]);
        // Clears the root's tag through the superclass field before setRootTag records this
        // binding.
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    // endregion

    // region Binding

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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable is registered, so a field change never triggers a rebind.
        return false;
    }

    // endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
