/*
 * Binds the track-order layout to TrackOrderBinding, including three included layouts (a shimmer,
 * an error layout and a personal-detail layout) that each carry their own binding. The static
 * block tells mapBindings which included layouts sit inside slots 0 and 1 and which slots the
 * views with ids go to. The private constructor casts the 19 slots into superclass fields,
 * registers the three includes as contained bindings and binds an extra UnlockIruBinding from slot
 * 3. Lifecycle owner, pending checks, invalidation and binding passes are forwarded to the three
 * includes, while this class's own pass only clears its dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evnemex.app.R;
import com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel;

public class OrderDetailBinding3 extends TrackOrderBinding {

    /**
     * 19 slots in all; the includes for slots 0 and 1 are declared in the static block below.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(19);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @Nullable
    private final UnlockIruBinding mboundView3;

    public OrderDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    static {
        // The three arrays are parallel, giving tag name, target slot and layout resource for each
        // include: inside slot 0 the shimmer goes to slot 4 and the error layout to slot 5, and
        // inside slot 1 the personal-detail layout goes to slot 6.
        sIncludes.setIncludes(0, new String[]{"shimmer_track_my_order", "common_error_layout"}, new int[]{4, 5}, new int[]{R.layout.shimmer_track_my_order, R.layout.common_error_layout});
        sIncludes.setIncludes(1, new String[]{"personal_detail_refer_screen"}, new int[]{6}, new int[]{R.layout.personal_detail_refer_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rVwOrder, 16);
        sViewsWithIds.put(R.id.tvShareTitle, 11);
        sViewsWithIds.put(R.id.ivProductImg, 9);
        sViewsWithIds.put(R.id.tvRewardUnlockTitle, 17);
        sViewsWithIds.put(R.id.clContent, 7);
        sViewsWithIds.put(R.id.lavShare, 13);
        sViewsWithIds.put(R.id.tvOrderDtlTitle, 15);
        sViewsWithIds.put(R.id.viewReward, 18);
        sViewsWithIds.put(R.id.svContent, 8);
        sViewsWithIds.put(R.id.tvCancel, 10);
        sViewsWithIds.put(R.id.clOrderDetail, 14);
        sViewsWithIds.put(R.id.tvShareDesc, 12);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 3 local fields match the three includes: 0 is the shimmer, 1 the personal-detail
        // layout and 2 the error layout, each routed to a handler that sets one dirty bit.
        switch (localFieldId) {
            case 0:
                return this.onChangeShimmerState((ShimmerBaseBinding) object, fieldId);
            case 1:
                return this.onChangePersonalDetail((ShimmerListBinding5) object, fieldId);
            case 2:
                return this.onChangeErrorState((BaseLocationErrorBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePersonalDetail(ShimmerListBinding5 PersonalDetail, int fieldId) {
        // fieldId 0 is the case handled, meaning the whole child binding changed; any other field
        // is ignored and reported as no change.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // The bits are 1 for the shimmer, 2 for personal detail, 4 for the error
                    // layout and 16 for full invalidation; executeBindings does not read them, so
                    // they only affect hasPendingBindings.
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeErrorState(BaseLocationErrorBinding errorState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeShimmerState(ShimmerBaseBinding shimmerState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include is its own binding, so the owner is passed to each one explicitly after the
        // parent gets it.
        this.personalDetailBinding.setLifecycleOwner(lifecycleOwner);
        this.layoutError.setLifecycleOwner(lifecycleOwner);
        this.layoutShimmer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTrackOrderViewModel(@Nullable TrackOrderViewModel trackOrderViewModel) {
        this.trackOrderViewModel = trackOrderViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        // The children run after this binding's flags are cleared; their own dirty state decides
        // whether they do any work.
        executeBindingsOn(this.personalDetailBinding);
        executeBindingsOn(this.layoutError);
        executeBindingsOn(this.layoutShimmer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The first pending source wins: this binding's flags, then each include in turn, so one
        // stale include makes the whole screen report pending.
        if (this.personalDetailBinding.hasPendingBindings()) {
            return true;
        }
        if (this.layoutError.hasPendingBindings()) {
            return true;
        }
        if (this.layoutShimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 lies outside the three per-include bits and marks a full invalidation.
            this.mDirtyFlags = 16L;
        }

        // Each include is invalidated too, so a full rebind also refreshes the included layouts
        // rather than only this parent.
        this.personalDetailBinding.invalidateAll();
        this.layoutError.invalidateAll();
        this.layoutShimmer.invalidateAll();
        this.requestRebind();
    }

    private OrderDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields handled in onFieldChange; slot 2 becomes
        // headerLayout even though it has no entry in the id map.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[2], (AppCompatImageView) bindings[9], (LottieAnimationView) bindings[13], (ShimmerListBinding5) bindings[6], (BaseLocationErrorBinding) bindings[5], (ShimmerBaseBinding) bindings[4], (RecyclerView) bindings[16], (NestedScrollView) bindings[8], (TextView) bindings[10], (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[12], (TextView) bindings[11], (View) bindings[18]);
        this.headerLayout.setTag(null);
        // Registering the includes as contained bindings links them to this parent, which is what
        // the later lifecycle, pending and invalidation forwarding relies on.
        this.setContainedBinding(this.layoutShimmer);
        this.setContainedBinding(this.layoutError);
        this.setContainedBinding(this.personalDetailBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 3 is bound here but never registered as contained, so it is left out of the
        // lifecycle, pending and invalidation forwarding above.
        this.mboundView3 = bindings[3] != null ? UnlockIruBinding.bind((View) bindings[3]) : null;
        // Runs only after every slot field has been assigned and before invalidateAll requests the
        // first rebind.
        findOrderDetailViews(root);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
