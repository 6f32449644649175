/*
 * Concrete data binding for the order-tracking screen. The public constructor maps the inflated
 * tree into 67 slots, and the private one casts them into the many views and nested bindings held
 * by TrackOrderBinding5. The remaining methods keep seven nested data bindings in step with this
 * one: each is registered as contained, receives the same lifecycle owner, is invalidated with the
 * parent, and has its bindings run after the parent's flags are cleared. Changes from observed
 * fields 0 to 6 each set one dirty bit, while the view model is stored but triggers no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.R;
import com.evnemex.app.core.utils.AppMapView;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;
import com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel;

public class TrackOrderDetailBinding2 extends TrackOrderBinding5 {

    /**
     * Describes which slots hold included layouts and which parent slot each one sits in.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    @Nullable
    private final UnlockIruBinding includedBinding;
    private long mDirtyFlags;

    static {
        // Slot 0, the root, holds the shimmer and error includes in slots 5 and 6. Slot 1 holds
        // four includes in slots 7, 8, 10 and 11, and slot 2 holds one in slot 9. mapBindings uses
        // the layout names and ids to create their nested bindings.
        INCLUDES = new IncludedLayouts(67);
        INCLUDES.setIncludes(0, new String[]{"shimmer_track_my_order", "common_error_layout"}, new int[]{5, 6}, new int[]{R.layout.shimmer_track_my_order, R.layout.common_error_layout});
        INCLUDES.setIncludes(1, new String[]{"item_barista_card", "reach_to_us_layout", "rewards_tip", "personal_detail_refer_screen"}, new int[]{7, 8, 10, 11}, new int[]{R.layout.item_barista_card, R.layout.reach_to_us_layout, R.layout.rewards_tip, R.layout.personal_detail_refer_screen});
        INCLUDES.setIncludes(2, new String[]{"layout_from_detail"}, new int[]{9}, new int[]{R.layout.layout_from_detail});
        // Plain ids fill slots 12 to 66. Slots 3 and 4 appear in neither table and are filled from
        // tagged views during mapping.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.clHeader, 12);
        VIEW_ID_MAP.put(R.id.imgBack, 13);
        VIEW_ID_MAP.put(R.id.tvTitle, 14);
        VIEW_ID_MAP.put(R.id.refreshLayout, 15);
        VIEW_ID_MAP.put(R.id.scrlContentTrack, 16);
        VIEW_ID_MAP.put(R.id.normalViewVisibility, 17);
        VIEW_ID_MAP.put(R.id.shadow, 18);
        VIEW_ID_MAP.put(R.id.mapViewTrack, 19);
        VIEW_ID_MAP.put(R.id.ivProductImg, 20);
        VIEW_ID_MAP.put(R.id.tvShareTitle, 21);
        VIEW_ID_MAP.put(R.id.tvShareDesc, 22);
        VIEW_ID_MAP.put(R.id.clShareBtn, 23);
        VIEW_ID_MAP.put(R.id.imgVwShare, 24);
        VIEW_ID_MAP.put(R.id.lavShare, 25);
        VIEW_ID_MAP.put(R.id.shimmerGetLink, 26);
        VIEW_ID_MAP.put(R.id.clLiveStatusDetail, 27);
        VIEW_ID_MAP.put(R.id.deliveryStatusView, 28);
        VIEW_ID_MAP.put(R.id.tvDYOrderId, 29);
        VIEW_ID_MAP.put(R.id.tvDeliveryOrderStatus, 30);
        VIEW_ID_MAP.put(R.id.tvEstimatedDeliveryTime, 31);
        VIEW_ID_MAP.put(R.id.tvDYOrderETA, 32);
        VIEW_ID_MAP.put(R.id.lavDYOrderStatus, 33);
        VIEW_ID_MAP.put(R.id.pbDYStatus, 34);
        VIEW_ID_MAP.put(R.id.pbDeliveryStatus, 35);
        VIEW_ID_MAP.put(R.id.tvDYOrderStatus, 36);
        VIEW_ID_MAP.put(R.id.tvStatusMessage, 37);
        VIEW_ID_MAP.put(R.id.tvDYTimeTaken, 38);
        VIEW_ID_MAP.put(R.id.tvDYRateYourExp, 39);
        VIEW_ID_MAP.put(R.id.pickupStatusView, 40);
        VIEW_ID_MAP.put(R.id.imgVwItem, 41);
        VIEW_ID_MAP.put(R.id.lavOrderStatus, 42);
        VIEW_ID_MAP.put(R.id.tvOrderStatusDesc, 43);
        VIEW_ID_MAP.put(R.id.tvOrderStatus, 44);
        VIEW_ID_MAP.put(R.id.pbStatus, 45);
        VIEW_ID_MAP.put(R.id.tvDescSub1, 46);
        VIEW_ID_MAP.put(R.id.tvDescSub2, 47);
        VIEW_ID_MAP.put(R.id.tvOrderId, 48);
        VIEW_ID_MAP.put(R.id.tvRateYourExp, 49);
        VIEW_ID_MAP.put(R.id.clDeliveryBoy, 50);
        VIEW_ID_MAP.put(R.id.imgDeliveryBoy, 51);
        VIEW_ID_MAP.put(R.id.tvDeliveryBoyName, 52);
        VIEW_ID_MAP.put(R.id.tvDeliveryBoyInfo, 53);
        VIEW_ID_MAP.put(R.id.imgDeliveryBoyCall, 54);
        VIEW_ID_MAP.put(R.id.vpBlogPager, 55);
        VIEW_ID_MAP.put(R.id.blogIndicator, 56);
        VIEW_ID_MAP.put(R.id.tvPickupTitle, 57);
        VIEW_ID_MAP.put(R.id.viewPick, 58);
        VIEW_ID_MAP.put(R.id.clOrderDetail, 59);
        VIEW_ID_MAP.put(R.id.tvOrderDtlTitle, 60);
        VIEW_ID_MAP.put(R.id.viewOrder, 61);
        VIEW_ID_MAP.put(R.id.rVwOrderTrack, 62);
        VIEW_ID_MAP.put(R.id.tvViewOderDetails, 63);
        VIEW_ID_MAP.put(R.id.tvViewOrderDetails, 64);
        VIEW_ID_MAP.put(R.id.tvRewardUnlockTitle, 65);
        VIEW_ID_MAP.put(R.id.viewReward, 66);
    }

    public TrackOrderDetailBinding2(@Nullable DataBindingComponent data, @NonNull View root) {
        this(data, root, ViewDataBinding.mapBindings(data, root, 67, INCLUDES, VIEW_ID_MAP));
    }

    private TrackOrderDetailBinding2(DataBindingComponent data, View root, Object[] objArr) {
        // The 7 is the number of observed local fields, matching ids 0 to 6 in onFieldChange. The
        // argument order is fixed by TrackOrderBinding5, not by slot number: for example, slot 56
        // goes first as the page indicator and slot 55 last as the ViewPager2. Moving any argument
        // misassigns views of the same type.
        super(data, root, 7, (UnderlinePageIndicator) objArr[56], (MaterialCardView) objArr[50], (ConstraintLayout) objArr[12], (MaterialCardView) objArr[27], (ConstraintLayout) objArr[59], (ConstraintLayout) objArr[2], (ConstraintLayout) objArr[3], (ConstraintLayout) objArr[23], (ConstraintLayout) objArr[28], (AppCompatImageView) objArr[13], (ShapeableImageView) objArr[51], (AppCompatImageView) objArr[54], (AppCompatImageView) objArr[41], (AppCompatImageView) objArr[24], (RewardsBinding2) objArr[10], (AppCompatImageView) objArr[20], (LottieAnimationView) objArr[33], (LottieAnimationView) objArr[42], (LottieAnimationView) objArr[25], (CardItemBinding) objArr[7], (ShimmerListBinding5) objArr[11], (BaseLocationErrorBinding) objArr[6], (CardLayoutBinding2) objArr[9], (ShimmerBaseBinding) objArr[5], (AppMapView) objArr[19], (Group) objArr[17], (ProgressBar) objArr[34], (ProgressBar) objArr[35], (ProgressBar) objArr[45], (ConstraintLayout) objArr[40], (RecyclerView) objArr[62], (ShimmerRowBinding) objArr[8], (SwipeRefreshLayout) objArr[15], (NestedScrollView) objArr[16], (AppCompatImageView) objArr[18], (ShimmerFrameLayout) objArr[26], (TextView) objArr[32], (TextView) objArr[29], (TextView) objArr[36], (TextView) objArr[39], (TextView) objArr[38], (TextView) objArr[53], (TextView) objArr[52], (TextView) objArr[30], (TextView) objArr[46], (TextView) objArr[47], (TextView) objArr[31], (TextView) objArr[60], (TextView) objArr[48], (TextView) objArr[44], (TextView) objArr[43], (TextView) objArr[57], (TextView) objArr[49], (TextView) objArr[65], (TextView) objArr[22], (TextView) objArr[21], (TextView) objArr[37], (TextView) objArr[14], (TextView) objArr[63], (TextView) objArr[64], (View) objArr[61], (View) objArr[58], (View) objArr[66], (ViewPager2) objArr[55]);
        // Left null so that includedBinding is null when slot 4 holds nothing.
        Object obj = null;
        this.mDirtyFlags = -1;
        this.stepsLayout.setTag(null);
        this.progressLayout.setTag(null);
        // Registering each nested data binding as contained lets its rebind requests be forwarded
        // to this binding. All seven are registered, with relInProgress registered after the root
        // fields.
        setContainedBinding(this.noNetworckLayout);
        setContainedBinding(this.orderSummary);
        setContainedBinding(this.shimmerList);
        setContainedBinding(this.layoutBarista);
        setContainedBinding(this.orderAddressContainer);
        setContainedBinding(this.shimmerContainer);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) objArr[1];
        this.contentLayout.setTag(null);
        Object obj2 = objArr[4];
        // Binding the included view is skipped when slot 4 is empty, so includedBinding is the one
        // nullable nested reference.
        if (obj2 != null) {
            obj = UnlockIruBinding.bind((View) obj2);
        }
        this.includedBinding = (UnlockIruBinding) obj;
        setContainedBinding(this.relInProgress);
        // Runs on the root after every slot field is assigned, and before the root tag and the
        // first invalidation.
        findTrackViews(root);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each onChange handler accepts only property id 0, the id data binding uses for a change to
     * the whole object. Any other id returns false and leaves the flags alone. This one ORs in bit
     * 16.
     */
    private boolean onChangeOrderDetails(CardItemBinding cardItemBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeDeliveryBoy(ShimmerRowBinding shimmerRowBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeShare(ShimmerBaseBinding shimmerBaseBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeEta(CardLayoutBinding2 cardLayoutBinding2, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeOrderStatus(BaseLocationErrorBinding orderSummaryBinding8, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeTrackState(ShimmerListBinding5 shimmerListBinding5, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeRewards(RewardsBinding2 rewardsBinding2, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Dispatches by local field id to that field's handler: 0 sets bit 1, 1 sets bit 2, 2 sets bit
     * 4, 3 sets bit 8, 4 sets bit 16, 5 sets bit 32 and 6 sets bit 64. For example, i = 2 with i2
     * = 0 casts obj to CardLayoutBinding2, sets bit 4 and returns true, which makes
     * ViewDataBinding request a rebind. The object registered under each id must match its cast,
     * or a ClassCastException follows. Ids outside 0 to 6 return false.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeTrackState((ShimmerListBinding5) obj, i2);
        }
        if (i == 1) {
            return onChangeOrderStatus((BaseLocationErrorBinding) obj, i2);
        }
        if (i == 2) {
            return onChangeEta((CardLayoutBinding2) obj, i2);
        }
        if (i == 3) {
            return onChangeDeliveryBoy((ShimmerRowBinding) obj, i2);
        }
        if (i == 4) {
            return onChangeOrderDetails((CardItemBinding) obj, i2);
        }
        if (i == 5) {
            return onChangeShare((ShimmerBaseBinding) obj, i2);
        }
        if (i == 6) {
            return onChangeRewards((RewardsBinding2) obj, i2);
        }
        return false;
    }

    /**
     * Passes the owner to each of the seven nested data bindings, so LiveData they observe follows
     * the same lifecycle as this binding. The super call comes first, so this binding's own owner
     * is set before its children's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.shimmerContainer.setLifecycleOwner(lifecycleOwner);
        this.layoutBarista.setLifecycleOwner(lifecycleOwner);
        this.orderSummary.setLifecycleOwner(lifecycleOwner);
        this.relInProgress.setLifecycleOwner(lifecycleOwner);
        this.orderAddressContainer.setLifecycleOwner(lifecycleOwner);
        this.noNetworckLayout.setLifecycleOwner(lifecycleOwner);
        this.shimmerList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable TrackOrderViewModel trackOrderViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so setting it
        // alone does not refresh the views.
        this.viewModel = trackOrderViewModel;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock first, so a change arriving while the nested bindings
        // run sets new bits and schedules another pass instead of being lost.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work, in this fixed order.
        ViewDataBinding.executeBindingsOn(this.shimmerContainer);
        ViewDataBinding.executeBindingsOn(this.layoutBarista);
        ViewDataBinding.executeBindingsOn(this.orderSummary);
        ViewDataBinding.executeBindingsOn(this.relInProgress);
        ViewDataBinding.executeBindingsOn(this.orderAddressContainer);
        ViewDataBinding.executeBindingsOn(this.noNetworckLayout);
        ViewDataBinding.executeBindingsOn(this.shimmerList);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock, then the nested bindings are polled
        // outside it; any one with pending work makes the result true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.shimmerContainer.hasPendingBindings()) {
            return true;
        }
        if (this.layoutBarista.hasPendingBindings()) {
            return true;
        }
        if (this.orderSummary.hasPendingBindings()) {
            return true;
        }
        if (this.relInProgress.hasPendingBindings()) {
            return true;
        }
        if (this.orderAddressContainer.hasPendingBindings()) {
            return true;
        }
        if (this.noNetworckLayout.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 256 replaces any earlier bits rather than ORing with them, and marks the
            // whole binding dirty; bits 1 to 64 are the ones the seven field handlers use.
            this.mDirtyFlags = 256;
        }
        // Children are invalidated before requestRebind so the scheduled pass finds them dirty
        // too.
        this.shimmerContainer.invalidateAll();
        this.layoutBarista.invalidateAll();
        this.orderSummary.invalidateAll();
        this.relInProgress.invalidateAll();
        this.orderAddressContainer.invalidateAll();
        this.noNetworckLayout.invalidateAll();
        this.shimmerList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
