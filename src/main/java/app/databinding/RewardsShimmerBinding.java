/*
 * Binds a layout built from five included layouts plus several id-mapped views, and keeps the
 * includes in step with this binding. mapBindings fills an eighteen-slot array: slot 0 is the
 * root, slot 1 is the ConstraintLayout that holds the includes, slots 3 to 7 are the include
 * bindings, and the rest are views found by id. Four includes are observed as local fields 0 to 3,
 * and a change on any of them sets its own bit in dirtyFlags and triggers a rebind, while
 * invalidateAll sets bit 16. executeBindings clears every bit without reading it and runs the
 * pending bindings of all five includes. setLifecycleOwner, hasPendingBindings and invalidateAll
 * likewise reach all five.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.R;

public class RewardsShimmerBinding extends HomeBannerBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDE_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDE_LAYOUTS =
                new ViewDataBinding.IncludedLayouts(18);
        // The includes sit inside view slot 1, not the root, and the five layouts map in order to
        // binding slots 3 to 7; for example, shimmer_rewards_refer_friend lands in slot 7, which
        // becomes includedBaristaBinding.
        INCLUDE_LAYOUTS.setIncludes(
                1,
                new String[]{"shimmer_rewards_recent_rewards", "shimmer_rewards_membership_status", "shimmer_rewards_benefits", "shimmer_rewards_faq", "shimmer_rewards_refer_friend"},
                new int[]{3, 4, 5, 6, 7},
                new int[]{R.layout.shimmer_rewards_recent_rewards, R.layout.shimmer_rewards_membership_status, R.layout.shimmer_rewards_benefits, R.layout.shimmer_rewards_faq, R.layout.shimmer_rewards_refer_friend});
        VIEW_ID_MAP = new SparseIntArray();
        // These entries fill slots 2 and 8 to 17 with views found by id; the highest slot, 17, is
        // why the array has eighteen slots.
        VIEW_ID_MAP.put(R.id.recentActivityLayout, 2);
        VIEW_ID_MAP.put(R.id.imgLogo, 8);
        VIEW_ID_MAP.put(R.id.view1, 9);
        VIEW_ID_MAP.put(R.id.view2, 10);
        VIEW_ID_MAP.put(R.id.view3, 11);
        VIEW_ID_MAP.put(R.id.llCircleStarParent, 12);
        VIEW_ID_MAP.put(R.id.vInsideCircle1, 13);
        VIEW_ID_MAP.put(R.id.vInsideCircle2, 14);
        VIEW_ID_MAP.put(R.id.vInsideCircle3, 15);
        VIEW_ID_MAP.put(R.id.vInsideCircle4, 16);
        VIEW_ID_MAP.put(R.id.includedBaristaView, 17);
    }

    /**
     * Bits 1, 2, 4 and 8 mark changes on local fields 0, 1, 2 and 3 in that order, and bit 16
     * marks a full invalidation.
     */
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final ConstraintLayout recentActivityLayout;

    /**
     * This is the only include the constructor keeps in a field of its own; the other four are
     * passed to the base class.
     */
    @Nullable
    private final AvatarBinding includedBaristaBinding;

    public RewardsShimmerBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View androidRoot) {
        this(bindingComponent, androidRoot, ViewDataBinding.mapBindings(bindingComponent, androidRoot, 18, INCLUDE_LAYOUTS, VIEW_ID_MAP));
    }

    private RewardsShimmerBinding(
            DataBindingComponent bindingComponent,
            View androidRoot,
            Object[] bindings) {
        // The local field count of 4 matches the four cases in onFieldChange. Slot 2 is wrapped by
        // DashedTimelineItemBinding.bind when a view was found there, and is passed as null
        // otherwise.
        super(bindingComponent, androidRoot, 4, (ImageLayoutBinding) bindings[5], (AvatarGalleryBinding) bindings[6], (ShapeableImageView) bindings[8], (ShapeableImageView) bindings[17], (MaterialCardView) bindings[12], (ImageBinding) bindings[4],
                bindings[2] != null ? DashedTimelineItemBinding.bind((View) bindings[2]) : null,
                (ShapeImageBinding3) bindings[3], (ShapeableImageView) bindings[13], (ShapeableImageView) bindings[14], (ShapeableImageView) bindings[15], (ShapeableImageView) bindings[16], (ShapeableImageView) bindings[9],
                (ShapeableImageView) bindings[10], (ShapeableImageView) bindings[11]);
        // Each include gets this binding as its container, so its own rebind requests are carried
        // out through this binding; the five setContainedBinding calls cover slots 3 to 7.
        this.setContainedBinding(headerBinding);
        this.setContainedBinding(footerBinding);
        // All bits are set until invalidateAll() below replaces the flags with its own initial value.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recentActivityLayout = (ConstraintLayout) bindings[1];
        this.recentActivityLayout.setTag(null);
        this.includedBaristaBinding = (AvatarBinding) bindings[7];
        this.setContainedBinding(this.includedBaristaBinding);
        this.setContainedBinding(this.cardBinding);
        this.setContainedBinding(this.itemBinding);
        this.setRootTag(androidRoot);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every include gets the same owner, so any LiveData they observe follows this binding's
        // lifecycle.
        this.itemBinding.setLifecycleOwner(lifecycleOwner);
        this.cardBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.includedBaristaBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids name the four observed includes; an id outside 0 to 3 is not observed
        // and returns false.
        switch (localFieldId) {
            case 0:
                return this.onChangeRecentRewards((ImageLayoutBinding) object, fieldId);
            case 1:
                return this.onChangeReferFriend((ShapeImageBinding3) object, fieldId);
            case 2:
                return this.onChangeAvatarGallery((AvatarGalleryBinding) object, fieldId);
            case 3:
                return this.onChangeMembership((ImageBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRecentRewards(ImageLayoutBinding iImageLayoutBinding, int fieldId) {
        // Field id 0 signals a change to any property of the include; returning true makes the
        // library schedule a rebind, while other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeAvatarGallery(AvatarGalleryBinding iAvatarGalleryBinding, int fieldId) {
        // For example, a change on the include behind local field 2 ORs in 4, so flags that were 0
        // become 4 and hasPendingBindings turns true.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeMembership(ImageBinding iImageBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeReferFriend(ShapeImageBinding3 iShapeImageBinding3, int fieldId) {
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
            // The bits are cleared without being read, because every include is flushed on each
            // pass, whichever one changed.
            this.dirtyFlags = 0L;
        }
        // Runs each include's pending work now, so the includes finish binding within this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.itemBinding);
        ViewDataBinding.executeBindingsOn(this.cardBinding);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.footerBinding);
        ViewDataBinding.executeBindingsOn(this.includedBaristaBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first, then each include in turn, and the first one that is
            // pending decides the answer.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.itemBinding.hasPendingBindings()) {
            return true;
        } else if (this.cardBinding.hasPendingBindings()) {
            return true;
        } else if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else if (this.footerBinding.hasPendingBindings()) {
            return true;
        } else if (this.includedBaristaBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set here; invalidating each include afterward makes their own passes
            // run too.
            this.dirtyFlags = 16L;
        }
        this.itemBinding.invalidateAll();
        this.cardBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.includedBaristaBinding.invalidateAll();
        // Schedules one pass that flushes this binding and, through executeBindings, all five
        // includes.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
