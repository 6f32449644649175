/*
 * Binds the dashboard layout to a SetPinViewModel. The constructor maps 19 views and creates
 * bindings for included layouts, either through the include table or by calling bind on views
 * found by id, then starts with a full rebind. The view-model setter, two LiveData fields
 * registered during executeBindings and the included bindings all set bits in the dirty mask.
 * executeBindings reads that mask under the lock and applies only the visibility updates whose
 * bits are set. Content visibility drives the shimmer layout and the badge value drives the
 * toolbar root, after which the header and toolbar bindings are always flushed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class FragmentDashboardBinding extends HomeTrackOrderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mRoot;
    @Nullable
    private final HomeSectionsBinding mOptionalBinding;
    @NonNull
    private final ShimmerFrameLayout mShimmerLayout;
    /**
     * Bits: 0x1 is local field 0, 0x4 is local field 2, 0x2 and 0x8 are included bindings, 0x20 is
     * the view model and 0x40 means rebind everything.
     */
    private long mDirtyFlags;

    public FragmentDashboardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the length of the bindings array, so slots run from 0 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentDashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local observable fields, matching the cases in onFieldChange; slots 4 and 5 are bound
        // with bind only when the view exists and are otherwise passed as null.
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[1]
                , (BaseLocationErrorBinding) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , bindings[5] != null ? KnowMoreBinding.bind((android.view.View) bindings[5]) : null
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (LayoutRateOrderDashboardBinding) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.viewpager2.widget.ViewPager2) bindings[18]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
                , bindings[4] != null ? RewardStatusBinding.bind((android.view.View) bindings[4]) : null
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.view.View) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.toolbar);
        this.setContainedBinding(this.headerView);
        // Slot 2 is the parent view that holds the two included layouts listed in the static
        // block.
        this.mRoot = (ConstraintLayout) bindings[2];
        this.mRoot.setTag(null);
        this.mShimmerLayout = (ShimmerFrameLayout) bindings[3];
        this.mShimmerLayout.setTag(null);
        this.mOptionalBinding = bindings[6] != null ? HomeSectionsBinding.bind((android.view.View) bindings[6]) : null;
        this.emptyStateLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The slot 2 view contains the rate-order include at slot 7 and the common error include
        // at slot 8.
        sIncludes.setIncludes(2, new String[]{"layout_rate_order_dashboard", "common_error_layout"}, new int[]{7, 8}, new int[]{com.evnemex.app.R.layout.layout_rate_order_dashboard, com.evnemex.app.R.layout.common_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnemex.app.R.id.rewardStipInclude, 4);
        sViewsWithIds.put(com.evnemex.app.R.id.guestRewardStripInclude, 5);
        sViewsWithIds.put(com.evnemex.app.R.id.imgTopBackground, 9);
        sViewsWithIds.put(com.evnemex.app.R.id.rvEventTracking, 10);
        sViewsWithIds.put(com.evnemex.app.R.id.imgHomeIco, 11);
        sViewsWithIds.put(com.evnemex.app.R.id.imgProfile, 12);
        sViewsWithIds.put(com.evnemex.app.R.id.tvTotalBalance, 13);
        sViewsWithIds.put(com.evnemex.app.R.id.tvCardBalance, 14);
        sViewsWithIds.put(com.evnemex.app.R.id.shadowView, 15);
        sViewsWithIds.put(com.evnemex.app.R.id.refreshLayout, 16);
        sViewsWithIds.put(com.evnemex.app.R.id.dashboardItemRecycle, 17);
        sViewsWithIds.put(com.evnemex.app.R.id.rVwRecentOrder, 18);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 and 2 must match the ids used with updateLiveDataRegistration in
        // executeBindings; cases 1 and 3 are included bindings.
        switch (localFieldId) {
            case 0:
                return this.onChangeCardBalance((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1:
                return this.onChangeLayoutRateOrderDashboard((LayoutRateOrderDashboardBinding) object, fieldId);
            case 2:
                return this.onChangeTotalBalance((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3:
                return this.onChangeCommonErrorLayout((BaseLocationErrorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommonErrorLayout(BaseLocationErrorBinding commonErrorLayout, int fieldId) {
        // Only fieldId 0, the change of the whole object, sets a bit; any other id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutRateOrderDashboard(LayoutRateOrderDashboardBinding layoutRateOrderDashboard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTotalBalance(androidx.lifecycle.MutableLiveData<Integer> totalBalance, int fieldId) {
        // Local field 2 holds the badge LiveData registered in executeBindings, so its changes set
        // 0x4, which the 0x64 mask tests.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardBalance(androidx.lifecycle.MutableLiveData<Integer> cardBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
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
        this.headerView.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTrackOrderViewModel(@Nullable com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel TrackOrderViewModel) {
        // Only stores the reference: no dirty bit, no notification and no rebind, and
        // executeBindings does not read it.
        this.trackOrderViewModel = TrackOrderViewModel;
    }

    @Override
    public void setHomeViewModel(@Nullable com.evnemex.app.home.presentation.viewmodel.SetPinViewModel HomeViewModel) {
        this.homeViewModel = HomeViewModel;
        synchronized (this) {
            // 0x20 lies in both 0x61 and 0x64, so a new view model refreshes both visibilities.
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing together under the lock keeps a change made during the pass
            // from being lost.
            this.mDirtyFlags = 0;
        }
        int homeViewModelContentVisibilityViewVISIBLEViewGONE = 0;
        int homeViewModelBadgeLiveDataViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<Integer> homeViewModelContentVisibility = null;
        androidx.lifecycle.LiveData<Integer> homeViewModelBadgeLiveData = null;
        Integer homeViewModelContentVisibilityGetValue = null;
        Integer homeViewModelBadgeLiveDataGetValue = null;
        com.evnemex.app.home.presentation.viewmodel.SetPinViewModel homeViewModel = this.homeViewModel;

        // 0x65 is 0x40, 0x20, 0x4 and 0x1 combined. Example: only the badge LiveData changed, so
        // the flags are 0x4, only the 0x64 block runs and the shimmer keeps its visibility.
        if ((dirtyFlags & 0x65L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (homeViewModel != null) {
                    homeViewModelContentVisibility = homeViewModel.getContentVisibility();
                }
                // Local field 0 now observes the content-visibility LiveData, so its changes set
                // 0x1; with no view model, null is registered and observation stops.
                this.updateLiveDataRegistration(0, homeViewModelContentVisibility);

                if (homeViewModelContentVisibility != null) {
                    homeViewModelContentVisibilityGetValue = homeViewModelContentVisibility.getValue();
                }
                // A null value unboxes to 0, View.VISIBLE, so the shimmer is shown until a value
                // arrives.
                homeViewModelContentVisibilityViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(homeViewModelContentVisibilityGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (homeViewModel != null) {
                    homeViewModelBadgeLiveData = homeViewModel.getBadgeLiveData();
                }
                this.updateLiveDataRegistration(2, homeViewModelBadgeLiveData);

                if (homeViewModelBadgeLiveData != null) {
                    homeViewModelBadgeLiveDataGetValue = homeViewModelBadgeLiveData.getValue();
                }
                homeViewModelBadgeLiveDataViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(homeViewModelBadgeLiveDataGetValue);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The Integer from the LiveData is used directly as a visibility constant.
            this.toolbar.getRoot().setVisibility(homeViewModelBadgeLiveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mShimmerLayout.setVisibility(homeViewModelContentVisibilityViewVISIBLEViewGONE);
        }
        // The included bindings are flushed on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.headerView);
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Any pending included binding makes the whole layout pending.
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x40 alone satisfies every mask in executeBindings.
            this.mDirtyFlags = 0x40L;
        }
        this.headerView.invalidateAll();
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
