/*
 * Binds a layout with a collapsing app bar, an included pager card, an included error layout, a
 * shimmer include, filter and tab rows and several lists. executeBindings sets only the visibility
 * of the coordinator layout, the secondary layout and the shimmer root, reading each from a
 * LiveData on EventViewModel. setViewModel and changes to those LiveData set bits in mDirtyFlags.
 * executeBindings takes and clears those bits, re-reads only the LiveData whose bits are set,
 * applies the matching visibilities and then runs the three included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evnemex.app.R;
import com.evnemex.app.events.presentation.viewmodel.EventViewModel;

public class UpcomingEventsBinding extends EventsAppBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout4;
    @Nullable
    private final ShimmerDetailBinding shimmerBinding;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final ConstraintLayout secondaryLayout;
    /**
     * Bit map: 0x01 is the CollapsingPagerBinding2 at index 0, 0x02 the BaseLocationErrorBinding
     * at index 1, 0x04, 0x08 and 0x10 the LiveData at indices 2, 3 and 4, 0x20 a new view model,
     * and 0x40 a full invalidate.
     */
    private long mDirtyFlags;

    public UpcomingEventsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The tree maps into 20 slots: 0 is the root, 1 to 3 are tagged layouts, 4 to 6 are the
        // includes declared in the static block, and 7 to 19 come from the id table.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private UpcomingEventsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objs) {
        // The 5 passed up is the count of observable local fields, which matches indices 0 to 4 in
        // onFieldChange.
        super(dataBindingComponent, view, 5, (AppBarLayout) objs[2], (LinearLayout) objs[15], (LinearLayout) objs[17], (ConstraintLayout) objs[14], (ConstraintLayout) objs[7], (CollapsingPagerBinding2) objs[4], (ConstraintLayout) objs[11], (ImageView) objs[12], (BaseLocationErrorBinding) objs[5], (NestedScrollView) objs[10], (RecyclerView) objs[13], (RecyclerView) objs[19], (RecyclerView) objs[8], (TextView) objs[16], (TextView) objs[9], (TextView) objs[18]);
        this.mDirtyFlags = -1L;
        this.appBar.setTag(null);
        this.setContainedBinding(this.contentBinding);
        this.setContainedBinding(this.summaryBinding);
        this.rootLayout4 = (ConstraintLayout) objs[0];
        this.rootLayout4.setTag(null);
        // The shimmer include in slot 6 gets its own field because the superclass takes only slots
        // 4 and 5.
        this.shimmerBinding = (ShimmerDetailBinding) objs[6];
        this.setContainedBinding(this.shimmerBinding);
        this.coordinatorLayout = (CoordinatorLayout) objs[1];
        this.coordinatorLayout.setTag(null);
        this.secondaryLayout = (ConstraintLayout) objs[3];
        this.secondaryLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 64 is bit 0x40, which every mask tested in executeBindings contains, so the next
            // pass re-reads and applies all three visibilities.
            this.mDirtyFlags = 64L;
        }
        this.contentBinding.invalidateAll();
        this.summaryBinding.invalidateAll();
        this.shimmerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The included bindings are checked outside the lock; the result is true if this binding
        // or any of the three still has work.
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }

        if (this.summaryBinding.hasPendingBindings()) {
            return true;
        }

        if (this.shimmerBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
        this.summaryBinding.setLifecycleOwner(lifecycleOwner);
        this.shimmerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // A handler that gets fieldId 0 sets its bit and returns true, which asks for a rebind;
        // any other index or fieldId returns false.
        switch(index) {
            case 0: {
                return this.onChangeToolbar(((CollapsingPagerBinding2) object), fieldId);
            }
            case 1: {
                return this.onChangeErrorLayout(((BaseLocationErrorBinding) object), fieldId);
            }
            case 2: {
                return this.onChangeCenterCount(((MutableLiveData<Integer>) object), fieldId);
            }
            case 3: {
                return this.onChangeRightCount(((MutableLiveData<Integer>) object), fieldId);
            }
            case 4: {
                return this.onChangeLeftCount(((MutableLiveData<Integer>) object), fieldId);
            }
        }

        return false;
    }

    private boolean onChangeToolbar(CollapsingPagerBinding2 toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeErrorLayout(BaseLocationErrorBinding error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable EventViewModel viewModel) {
        // The view model is stored before bit 0x20 is set, so the next executeBindings reads the
        // new instance and re-registers all three LiveData from it.
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Serves index 4, the LiveData registered from getButtonVisibility; bit 0x10 falls in the 0x70
     * mask.
     */
    private boolean onChangeLeftCount(MutableLiveData<Integer> leftCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10;
            }
            return true;
        }

        return false;
    }

    /**
     * Serves index 2, the LiveData from getEventListVisibility; bit 0x04 falls in the 0x64 mask.
     */
    private boolean onChangeCenterCount(MutableLiveData<Integer> centerCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x04;
            }
            return true;
        }

        return false;
    }

    /**
     * Serves index 3, the LiveData from getEmptyStateVisibility; bit 0x08 falls in the 0x68 mask.
     */
    private boolean onChangeRightCount(MutableLiveData<Integer> rightCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        int eventListVisibility;
        int emptyStateVisibility;
        int buttonVisibility;
        LiveData<Integer> liveData;
        long dirtyFlags;
        // The flags are copied and reset in one locked step, so a change flagged during this pass
        // sets a fresh bit and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final EventViewModel eventViewModel = this.viewModel;
        // Each visibility is refreshed when its LiveData, the view model or the whole binding was invalidated
        if ((0x7cL & dirtyFlags) != 0L) {
            // Example: if only the index 3 LiveData changed, the flags are 0x08, so this test
            // fails, the 0x68 test passes, and only the secondary layout's visibility is reset.
            if ((dirtyFlags & 0x64) != 0L) {
                if (eventViewModel != null) {
                    liveData = eventViewModel.getEventListVisibility();
                } else {
                    liveData = null;
                }
                // Re-registering at index 2 moves the observer onto the current view model's
                // LiveData, or registers null when there is no view model.
                this.updateLiveDataRegistration(2, liveData);
                // safeUnbox turns a null LiveData or a null value into 0, which is View.VISIBLE.
                eventListVisibility = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                eventListVisibility = 0;
            }
            if ((dirtyFlags & 0x68) != 0L) {
                if (eventViewModel != null) {
                    liveData = eventViewModel.getEmptyStateVisibility();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(3, liveData);
                emptyStateVisibility = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                emptyStateVisibility = 0;
            }
            if ((dirtyFlags & 0x70) != 0L) {
                if (eventViewModel != null) {
                    liveData = eventViewModel.getButtonVisibility();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(4, liveData);
                buttonVisibility = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                buttonVisibility = 0;
            }
        } else {
            // These zeros are never applied, because each setVisibility below is guarded by a mask
            // that is contained in 0x7c.
            emptyStateVisibility = 0;
            eventListVisibility = 0;
            buttonVisibility = 0;
        }

        if ((dirtyFlags & 0x70) != 0L) {
            this.shimmerBinding.getRoot().setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x64) != 0L) {
            this.coordinatorLayout.setVisibility(eventListVisibility);
        }
        if ((dirtyFlags & 0x68) != 0L) {
            this.secondaryLayout.setVisibility(emptyStateVisibility);
        }

        ViewDataBinding.executeBindingsOn(this.contentBinding);
        ViewDataBinding.executeBindingsOn(this.summaryBinding);
        ViewDataBinding.executeBindingsOn(this.shimmerBinding);
    }

    static {
        // 20 matches the slot count passed to mapBindings; each setIncludes call gives the parent
        // slot (0, 2 or 3), the include name, the slot it fills (6, 4 or 5) and its layout
        // resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"fragment_upcoming_event_shimmer"}, new int[]{6}, new int[]{R.layout.fragment_upcoming_event_shimmer});
        sIncludes.setIncludes(2, new String[]{"layout_collaps_popular_card"}, new int[]{4}, new int[]{R.layout.layout_collaps_popular_card});
        sIncludes.setIncludes(3, new String[]{"common_error_layout"}, new int[]{5}, new int[]{R.layout.common_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clViewPager, 7);
        sViewsWithIds.put(R.id.rvUpcomingCategoryList, 8);
        sViewsWithIds.put(R.id.tvHiddenRightCnt, 9);
        sViewsWithIds.put(R.id.nvMain, 10);
        sViewsWithIds.put(R.id.filterListContainer, 11);
        sViewsWithIds.put(R.id.imgFilter, 12);
        sViewsWithIds.put(R.id.rvFilter, 13);
        sViewsWithIds.put(R.id.clTabOption, 14);
        sViewsWithIds.put(R.id.clFree, 15);
        sViewsWithIds.put(R.id.tvFree, 16);
        sViewsWithIds.put(R.id.clPaid, 17);
        sViewsWithIds.put(R.id.tvPaid, 18);
        sViewsWithIds.put(R.id.rvUpcomingAllEventsList, 19);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
