/*
 * Binds a layout built around two included layouts and two views that are wrapped by their own
 * static bind calls. Bits in dirtyFlags mark a change on either observed include or a full
 * invalidation. executeBindings clears the bits without reading them and flushes both includes,
 * and setLifecycleOwner, hasPendingBindings and invalidateAll also pass through to both. The base
 * class holds the includes as summaryInclude and headerInclude, and they are made contained here
 * so their rebind requests run through this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;

public class ShimmerOrderBinding extends PaymentOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Five slots in all: the root in slot 0, two id-mapped views in slots 1 and 2, and the
        // includes in slots 3 and 4, placed directly inside the root.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(
                0,
                new String[]{"shimmer_track_my_order", "shimmer_ecard_confirmation"},
                new int[]{3, 4},
                new int[]{R.layout.shimmer_track_my_order, R.layout.shimmer_ecard_confirmation});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.shimmer, 1);
        VIEW_ID_MAP.put(R.id.postPaymentPayScreenShimmer, 2);
    }

    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    public ShimmerOrderBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View androidRoot) {
        this(bindingComponent, androidRoot, ViewDataBinding.mapBindings(bindingComponent, androidRoot, 5, INCLUDES, VIEW_ID_MAP));
    }

    private ShimmerOrderBinding(
            DataBindingComponent bindingComponent,
            View androidRoot,
            Object[] bindings) {
        // The local field count of 2 matches the two cases in onFieldChange. Slots 1 and 2 go
        // through UpiPaymentBinding.bind and RewardsTabsBinding.bind when a view is present, and
        // null reaches the base when the id was not found.
        super(bindingComponent, androidRoot, 2, (GoldStarTipBinding) bindings[4],
                bindings[2] != null ? RewardsTabsBinding.bind((View) bindings[2])
                        : null,
                (ShimmerBaseBinding) bindings[3],
                bindings[1] != null ? UpiPaymentBinding.bind((View) bindings[1])
                        : null);
        // The value is short-lived, because invalidateAll at the end of the constructor replaces
        // it with 4.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches both includes to this binding, so a rebind either one requests is carried out
        // from here.
        this.setContainedBinding(this.headerInclude);
        this.setContainedBinding(this.summaryInclude);
        this.setRootTag(androidRoot);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so any LiveData they observe shares this binding's
        // lifecycle.
        this.summaryInclude.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ShimmerBaseBinding include and 1 is the GoldStarTipBinding include;
        // any other id is not observed and returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeSummaryInclude((ShimmerBaseBinding) object, fieldId);
            case 1:
                return this.onChangeTrackOrderShimmer((GoldStarTipBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSummaryInclude(
            ShimmerBaseBinding iShimmerBaseBinding,
            int fieldId) {
        // Field id 0 signals a change to any property; bit 1 is set, and returning true tells the
        // library to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeTrackOrderShimmer(
            GoldStarTipBinding iGoldStarTipBinding,
            int fieldId) {
        // The same rule applies to local field 1, which uses bit 2; for example, flags of 1 become
        // 3 if both includes changed before the pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are dropped unread, because both includes are flushed on every pass,
            // whichever one changed.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.summaryInclude);
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are clear here, so pending work in either include decides the answer.
        if (this.summaryInclude.hasPendingBindings()) {
            return true;
        } else if (this.headerInclude.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidation and is kept apart from the change bits 1 and 2.
            this.dirtyFlags = 4L;
        }
        this.summaryInclude.invalidateAll();
        this.headerInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
