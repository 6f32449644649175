/*
 * Binds a rewards and payment layout that pushes no values of its own into views. The constructor
 * maps 23 views, builds included bindings from the include table and by calling bind on two views
 * found by id, then schedules a first pass. Changes in the three included bindings set bits in
 * mDirtyFlags, but executeBindings applies no view updates from them: it clears the mask and
 * flushes the included bindings. The payment view model is only stored in the base-class field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class RewardsBinding3 extends PaymentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Bits 0x1, 0x2 and 0x4 follow the three included bindings; 0x10 means rebind everything.
     */
    private long mDirtyFlags;

    public RewardsBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the length of the bindings array, so slots run from 0 to 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private RewardsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable fields, matching the cases in onFieldChange; slots 3 and 4 are bound
        // with bind only when the view exists and are otherwise null.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.view.View) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (ItemRowBinding3) bindings[6]
                , (BaseLocationErrorBinding) bindings[5]
                , (RewardsBinding11) bindings[7]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
                , (android.view.View) bindings[22]
                , (androidx.core.widget.NestedScrollView) bindings[9]
                , bindings[4] != null ? RewardsTabsBinding.bind((android.view.View) bindings[4]) : null
                , (android.view.View) bindings[17]
                , bindings[3] != null ? SearchToolbarBinding.bind((android.view.View) bindings[3]) : null
                , (android.view.View) bindings[16]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (androidx.viewpager2.widget.ViewPager2) bindings[14]
                , (com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator) bindings[15]);
        this.mDirtyFlags = -1L;
        this.topLayout.setTag(null);
        this.clMainParent.setTag(null);
        this.setContainedBinding(this.includedBaristaCard);
        this.setContainedBinding(this.noCardsLayout);
        this.setContainedBinding(this.includedRecentRewards);
        // Slot 1 is the parent view of two of the included layouts.
        this.mRoot = (ConstraintLayout) bindings[1];
        this.mRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The slot 1 view contains the barista include at slot 6 and the recent-rewards include at
        // slot 7; the slot 2 view contains the error include at slot 5.
        sIncludes.setIncludes(1, new String[]{"pay_barista_view", "rewards_recent_rewards"}, new int[]{6, 7}, new int[]{com.evnemex.app.R.layout.pay_barista_view, com.evnemex.app.R.layout.rewards_recent_rewards});
        sIncludes.setIncludes(2, new String[]{"common_error_layout"}, new int[]{5}, new int[]{com.evnemex.app.R.layout.common_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnemex.app.R.id.toolbar, 3);
        sViewsWithIds.put(com.evnemex.app.R.id.shimmerLayout, 4);
        sViewsWithIds.put(com.evnemex.app.R.id.refreshLayout, 8);
        sViewsWithIds.put(com.evnemex.app.R.id.scrlContent, 9);
        sViewsWithIds.put(com.evnemex.app.R.id.clCardContent, 10);
        sViewsWithIds.put(com.evnemex.app.R.id.tvOtherCardView, 11);
        sViewsWithIds.put(com.evnemex.app.R.id.imgRightArrow, 12);
        sViewsWithIds.put(com.evnemex.app.R.id.greenView, 13);
        sViewsWithIds.put(com.evnemex.app.R.id.vpCards, 14);
        sViewsWithIds.put(com.evnemex.app.R.id.vpCardsIndicator, 15);
        sViewsWithIds.put(com.evnemex.app.R.id.topCornorRoundView, 16);
        sViewsWithIds.put(com.evnemex.app.R.id.tabRoundedGreenBg, 17);
        sViewsWithIds.put(com.evnemex.app.R.id.tvPayAtStoreTab, 18);
        sViewsWithIds.put(com.evnemex.app.R.id.tvPastTransactionsTab, 19);
        sViewsWithIds.put(com.evnemex.app.R.id.tvLoadCardTab, 20);
        sViewsWithIds.put(com.evnemex.app.R.id.clTabContent, 21);
        sViewsWithIds.put(com.evnemex.app.R.id.rewardBg, 22);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case returns true only for fieldId 0, which sets its bit and schedules a rebind;
        // other ids return false.
        switch (localFieldId) {
            case 0:
                return this.onChangeRewardsLayout((ItemRowBinding3) object, fieldId);
            case 1:
                return this.onChangeRewardsRecentRewards((RewardsBinding11) object, fieldId);
            case 2:
                return this.onChangeCommonErrorLayout((BaseLocationErrorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRewardsLayout(ItemRowBinding3 rewardsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRewardsRecentRewards(RewardsBinding11 rewardsRecentRewards, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCommonErrorLayout(BaseLocationErrorBinding commonErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included bindings the same owner, so their LiveData observers follow the same
        // lifecycle.
        this.noCardsLayout.setLifecycleOwner(lifecycleOwner);
        this.includedBaristaCard.setLifecycleOwner(lifecycleOwner);
        this.includedRecentRewards.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPaymentViewModel(@Nullable com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel PaymentViewModel) {
        // Only stores the reference: no dirty bit, no notification and no rebind.
        this.paymentViewModel = PaymentViewModel;
    }

    @Override
    protected void executeBindings() {
        // This binding has no views of its own to update, so clearing the mask is its whole work
        // before the included bindings are flushed.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.noCardsLayout);
        ViewDataBinding.executeBindingsOn(this.includedBaristaCard);
        ViewDataBinding.executeBindingsOn(this.includedRecentRewards);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Any pending included binding makes the whole layout pending.
        if (this.noCardsLayout.hasPendingBindings()) {
            return true;
        }
        if (this.includedBaristaCard.hasPendingBindings()) {
            return true;
        }
        if (this.includedRecentRewards.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, and the included bindings are invalidated before the single
            // rebind request.
            this.mDirtyFlags = 0x10L;
        }
        this.noCardsLayout.invalidateAll();
        this.includedBaristaCard.invalidateAll();
        this.includedRecentRewards.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
