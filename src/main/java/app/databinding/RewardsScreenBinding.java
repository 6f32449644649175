/*
 * Binds the rewards screen. The root holds a scroll view, a content layout with nine included
 * layouts, a shimmer placeholder with one included layout, a toolbar and a swipe-refresh layout.
 * RewardsViewModel and ProfileData are pushed down to the included bindings. Two Integer live data
 * from the view model set the visibility of the scroll view and the shimmer. Callbacks and setters
 * only mark bits in dirtyFlags and request a rebind; executeBindings applies whatever the bits
 * select and then runs each included binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each fan out to all ten included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;
import app.api.model.ProfileData;

public class RewardsScreenBinding extends RewardsBinding5 {

    /**
     * Records which slots are included layouts and under which parent slot they sit.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Gives slots to views found by id rather than by tag: the toolbar at 4 and the refresh layout
     * at 15.
     */
    @Nullable
    private static final SparseIntArray VIEW_INDEXES;

    // One bit per observed include, live data or variable that still needs binding.
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayoutCompat contentLayout;
    @Nullable
    private final HomeBannerBindingBase referFriendBinding;

    static {
        // Sixteen slots: 0 root, 1 scroll view, 2 content layout, 3 shimmer, 4 toolbar, 5 to 13
        // the nine includes under slot 2, 14 the include under the shimmer, 15 refresh layout.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        // The layout names, slot numbers and layout ids are parallel arrays and must stay aligned;
        // the first layout goes to slot 5 and the last to slot 13.
        INCLUDES.setIncludes(2, new String[]{
                "reward_screen_top_view", "item_barista_card", "rewards_recent_rewards",
                "rewards_membership_status", "rewards_recent_activity", "rewards_tip",
                "rewards_benefits", "rewards_faq", "rewards_refer_friend"}, new int[]{5, 6, 7, 8, 9, 10, 11, 12, 13},
                new int[]{R.layout.reward_screen_top_view, R.layout.item_barista_card, R.layout.rewards_recent_rewards,
                        R.layout.rewards_membership_status, R.layout.rewards_recent_activity, R.layout.rewards_tip,
                        R.layout.rewards_benefits, R.layout.rewards_faq, R.layout.rewards_refer_friend});
        // The one layout inside the shimmer at slot 3 takes slot 14 and becomes
        // referFriendBinding.
        INCLUDES.setIncludes(3, new String[]{"shimmer_reward_register_user"}, new int[]{14},
                new int[]{R.layout.shimmer_reward_register_user});
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.toolbar, 4);
        VIEW_INDEXES.put(R.id.refreshLayout, 15);
    }

    public RewardsScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_INDEXES));
    }

    private RewardsScreenBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 11 is the number of local fields, ids 0 to 10 in onFieldChange. The toolbar slot holds a
        // plain view, so its binding is made with SearchToolbarBinding.bind, and it is null when
        // that slot is empty.
        super(component, root, 11, (CardItemBinding) bindings[6], (RewardsBinding6) bindings[11],
                (RewardsBinding7) bindings[12], (RewardsBinding9) bindings[8], (RewardsListBinding2) bindings[9],
                (OfferCardBinding) bindings[13], (RewardsBinding11) bindings[7], (RewardsBinding2) bindings[10],
                (RewardsStatusBinding) bindings[5], (NestedScrollView) bindings[1],
                (SwipeRefreshLayout) bindings[15], (ShimmerFrameLayout) bindings[3],
                bindings[4] != null ? SearchToolbarBinding.bind((View) bindings[4]) : null);

        // Making each included binding a contained child sends its rebind requests up through this
        // binding.
        setContainedBinding(headerSection);
        setContainedBinding(tierSection);
        setContainedBinding(balanceSection);
        setContainedBinding(offersSection);
        setContainedBinding(redeemSection);
        setContainedBinding(historySection);
        setContainedBinding(bannerSection);
        setContainedBinding(cardSection);
        setContainedBinding(footerSection);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayoutCompat) bindings[2];
        this.contentLayout.setTag(null);
        // Held here rather than in the superclass, so it is contained, invalidated and executed
        // separately below.
        this.referFriendBinding = (HomeBannerBindingBase) bindings[14];

        setContainedBinding(referFriendBinding);

        this.scrollView.setTag(null);
        this.loadingShimmer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is in every mask in executeBindings. Each included binding is then
            // invalidated as well, so a full rebind reaches all ten.
            dirtyFlags = 0x2000L;
        }

        footerSection.invalidateAll();
        headerSection.invalidateAll();
        bannerSection.invalidateAll();
        offersSection.invalidateAll();
        redeemSection.invalidateAll();
        cardSection.invalidateAll();
        tierSection.invalidateAll();
        balanceSection.invalidateAll();
        historySection.invalidateAll();
        referFriendBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Checked in a fixed order with early returns; the answer is true if this binding or any
        // of the ten included ones still has work.
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (bannerSection.hasPendingBindings()) {
            return true;
        }
        if (offersSection.hasPendingBindings()) {
            return true;
        }
        if (redeemSection.hasPendingBindings()) {
            return true;
        }
        if (cardSection.hasPendingBindings()) {
            return true;
        }
        if (tierSection.hasPendingBindings()) {
            return true;
        }
        if (balanceSection.hasPendingBindings()) {
            return true;
        }
        if (historySection.hasPendingBindings()) {
            return true;
        }
        return referFriendBinding.hasPendingBindings();
    }

    /**
     * Each handler from here marks one bit for its local field, and only for change id 0. Field n
     * maps to bit 1 << n, so field 8 gives 0x100 and field 10 gives 0x400.
     */
    private boolean onChangeBaristaCard(CardItemBinding card, int changeId) {
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFaqModel(RewardsBinding6 model, int changeId) {
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReferModel(RewardsBinding7 model, int changeId) {
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivityModel(RewardsBinding9 model, int changeId) {
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopModel(RewardsListBinding2 model, int changeId) {
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusModel(OfferCardBinding model, int changeId) {
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBenefitsModel(RewardsBinding11 model, int changeId) {
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTipModel(RewardsBinding2 model, int changeId) {
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProfileModel(RewardsStatusBinding model, int changeId) {
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 6, registered from getNoDataVisibility. Its bit 0x40 passes 0x3050 and 0x3040, so a
     * change resets only the scroll view's visibility.
     */
    private boolean onChangeTierCount(MutableLiveData<Integer> count, int changeId) {
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 4, registered from getFaqVisibility. Its bit 0x10 passes 0x3050 and 0x3010, so a
     * change resets only the shimmer's visibility.
     */
    private boolean onChangePointsCount(MutableLiveData<Integer> count, int changeId) {
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observedObj, int changeId) {
        // Dispatches on the local field id; each cast matches the type held at that id, and
        // unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeBenefitsModel((RewardsBinding11) observedObj, changeId);
            case 1:
                return onChangeTopModel((RewardsListBinding2) observedObj, changeId);
            case 2:
                return onChangeTipModel((RewardsBinding2) observedObj, changeId);
            case 3:
                return onChangeFaqModel((RewardsBinding6) observedObj, changeId);
            case 4:
                return onChangePointsCount((MutableLiveData<Integer>) observedObj, changeId);
            case 5:
                return onChangeActivityModel((RewardsBinding9) observedObj, changeId);
            case 6:
                return onChangeTierCount((MutableLiveData<Integer>) observedObj, changeId);
            case 7:
                return onChangeReferModel((RewardsBinding7) observedObj, changeId);
            case 8:
                return onChangeBaristaCard((CardItemBinding) observedObj, changeId);
            case 9:
                return onChangeStatusModel((OfferCardBinding) observedObj, changeId);
            case 10:
                return onChangeProfileModel((RewardsStatusBinding) observedObj, changeId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Passed down so the included bindings' own live data observe under the same owner as this
        // one.
        super.setLifecycleOwner(owner);

        footerSection.setLifecycleOwner(owner);
        headerSection.setLifecycleOwner(owner);
        bannerSection.setLifecycleOwner(owner);
        offersSection.setLifecycleOwner(owner);
        redeemSection.setLifecycleOwner(owner);
        cardSection.setLifecycleOwner(owner);
        tierSection.setLifecycleOwner(owner);
        balanceSection.setLifecycleOwner(owner);
        historySection.setLifecycleOwner(owner);
        referFriendBinding.setLifecycleOwner(owner);
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter running during this pass sets a new bit
            // and triggers another pass.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        ProfileData model = rewardsState;
        RewardsViewModel vm = viewModel;

        int emptyVisibility = 0, loadingVisibility = 0;

        // True when rewardsState was set (0x800) or on a full invalidate (0x2000). It is not a
        // null check, so a null model is still pushed down.
        boolean modelExists = (dirty & 0x2800L) != 0L;

        // 0x3050 covers a full invalidate, a new view model and both visibility live data, and the
        // inner masks split them. Example: dirty = 0x40 reads only getNoDataVisibility;
        // loadingVisibility stays 0 and is never applied, because 0x3010 does not match.
        if ((dirty & 0x3050L) != 0L) {
            if ((dirty & 0x3010L) != 0L) {
                LiveData<Integer> visibility = vm != null ? vm.getFaqVisibility() : null;
                // Registering under id 4 moves the observer to the current view model's live data.
                // With a null view model the registration is dropped, and safeUnbox yields 0,
                // which is View.VISIBLE.
                updateLiveDataRegistration(4, visibility);

                loadingVisibility = ViewDataBinding.safeUnbox(visibility != null ? visibility.getValue() : null);
            }

            if ((dirty & 0x3040L) != 0L) {
                LiveData<Integer> visibility = vm != null ? vm.getNoDataVisibility() : null;
                // Id 6 is the second live-data field; a null value again becomes 0.
                updateLiveDataRegistration(6, visibility);

                emptyVisibility = ViewDataBinding.safeUnbox(visibility != null ? visibility.getValue() : null);
            }
        }

        // Only on a new view model or a full invalidate. Eight includes take the view model;
        // headerSection and referFriendBinding get none here.
        if ((dirty & 0x3000L) != 0L) {
            tierSection.setViewModel(vm);
            balanceSection.setViewModel(vm);
            offersSection.setRewardsViewModel(vm);
            redeemSection.setViewModel(vm);
            historySection.setViewModel(vm);
            bannerSection.setViewModel(vm);
            cardSection.setViewModel(vm);
            footerSection.setRewardsViewModel(vm);
        }

        // offersSection and footerSection are the only includes that receive the ProfileData.
        if (modelExists) {
            offersSection.setUser(model);
            footerSection.setRewardsSummary(model);
        }

        if ((dirty & 0x3040L) != 0L) {
            this.scrollView.setVisibility(emptyVisibility);
        }

        if ((dirty & 0x3010L) != 0L) {
            this.loadingShimmer.setVisibility(loadingVisibility);
        }

        // Runs each child's pending work right away, so values set above reach their views in this
        // same pass; a child with nothing pending returns without work.
        ViewDataBinding.executeBindingsOn(footerSection);
        ViewDataBinding.executeBindingsOn(headerSection);
        ViewDataBinding.executeBindingsOn(bannerSection);
        ViewDataBinding.executeBindingsOn(offersSection);
        ViewDataBinding.executeBindingsOn(redeemSection);
        ViewDataBinding.executeBindingsOn(cardSection);
        ViewDataBinding.executeBindingsOn(tierSection);
        ViewDataBinding.executeBindingsOn(balanceSection);
        ViewDataBinding.executeBindingsOn(historySection);
        ViewDataBinding.executeBindingsOn(referFriendBinding);
    }

    @Override
    public void setViewModel(@Nullable RewardsViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            // 0x1000 lies in 0x3050, 0x3010, 0x3040 and 0x3000, so a new view model refreshes both
            // visibilities and all eight includes that take it.
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setRewardsState(@Nullable ProfileData model) {
        this.rewardsState = model;
        synchronized (this) {
            // 0x800 matches only the 0x2800 check, so just offersSection and footerSection receive
            // the new model.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
