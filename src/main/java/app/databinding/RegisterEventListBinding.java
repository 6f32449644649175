/*
 * Binds an events layout with registered and past sections to an EventViewModel by turning four
 * Integer LiveData values into view visibilities: the included shimmer root, two lists and a
 * container. Setting the view model or a LiveData change only ORs a bit into mDirtyFlags under a
 * lock and requests a rebind. executeBindings takes a snapshot of the bits and clears them, then
 * re-reads and re-registers just the LiveData whose masks match, and sets the matching
 * visibilities. The included shimmer and error layouts are child bindings, and invalidation,
 * pending checks, the lifecycle owner and execution are passed on to them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.evnemex.app.events.presentation.viewmodel.EventViewModel;

/**
 * Unchecked casts occur in onFieldChange, where observed objects are cast to a parameterized
 * MutableLiveData.
 */
@SuppressWarnings("unchecked")
public class RegisterEventListBinding extends EventsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Root slot 0 holds the shimmer layout, whose binding lands at index 5. Slot 3, a
        // container, holds the error layout at index 4. The 15 is the size of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"fragment_register_event_list_shimmer"}, new int[]{5}, new int[]{com.evnemex.app.R.layout.fragment_register_event_list_shimmer});
        sIncludes.setIncludes(3, new String[]{"common_error_layout"}, new int[]{4}, new int[]{com.evnemex.app.R.layout.common_error_layout});
        // Ids map to indices 6 to 14. Indices 1 to 3 are located by tag, so they are not listed
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evnemex.app.R.id.registerScrollView, 6);
        sViewsWithIds.put(com.evnemex.app.R.id.clRegisterEvent, 7);
        sViewsWithIds.put(com.evnemex.app.R.id.tvRegisteredEvents, 8);
        sViewsWithIds.put(com.evnemex.app.R.id.viewDivider1, 9);
        sViewsWithIds.put(com.evnemex.app.R.id.clRegistered, 10);
        sViewsWithIds.put(com.evnemex.app.R.id.pastEventLayout, 11);
        sViewsWithIds.put(com.evnemex.app.R.id.tvPastEvents, 12);
        sViewsWithIds.put(com.evnemex.app.R.id.viewDivider2, 13);
        sViewsWithIds.put(com.evnemex.app.R.id.clPast, 14);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final ScrollCardsBinding shimmerBinding;
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public RegisterEventListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills 15 slots: the root at 0, tagged views at 1 to 3, included bindings at
        // 4 and 5, and the ids at 6 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private RegisterEventListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 matches ids 0 to 4 in onFieldChange: 0 for the error layout and
        // 1 to 4 for the visibility LiveData registered in executeBindings.
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (app.databinding.BaseLocationErrorBinding) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[13]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shimmerBinding = (ScrollCardsBinding) bindings[5];
        // Both included bindings become children, so this binding drives their rebinds.
        setContainedBinding(this.shimmerBinding);
        setContainedBinding(this.summaryBinding);
        // Clears the tags that mapBindings used to find these views.
        this.recyclerView.setTag(null);
        this.secondRecyclerView.setTag(null);
        this.layoutEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 falls inside every mask in executeBindings (0x62, 0x64, 0x68 and 0x70). A full
            // invalidation therefore re-reads all four values and sets all four views.
            mDirtyFlags = 0x40L;
        }
        summaryBinding.invalidateAll();
        shimmerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either child has changes not yet executed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        if (shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each handler sets its bit only for fieldId 0, a change of the whole observed object, and
     * then returns true so a rebind is scheduled. This one handles id 0 and sets 0x1.
     */
    private boolean onErrorLayoutChanged(app.databinding.BaseLocationErrorBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for id 1, the shimmerVisibility LiveData, and sets 0x2.
     */
    private boolean onRegisteredVisibilityChanged(MutableLiveData<Integer> RegisteredVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Which LiveData each handler serves is fixed by the id passed to updateLiveDataRegistration.
     * Id 2, footerVisibility, arrives here and sets 0x4.
     */
    private boolean onRegisteredCountChanged(MutableLiveData<Integer> RegisteredCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for id 3, errorVisibility, and sets 0x8.
     */
    private boolean onPastCountChanged(MutableLiveData<Integer> PastCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for id 4, noDataVisibility, and sets 0x10.
     */
    private boolean onPastVisibilityChanged(MutableLiveData<Integer> PastVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration id. Ids outside 0 to 4 return false and schedule nothing.
        switch (localFieldId) {
            case 0:
                return onErrorLayoutChanged((app.databinding.BaseLocationErrorBinding) object, fieldId);
            case 1:
                return onRegisteredVisibilityChanged((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onRegisteredCountChanged((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onPastCountChanged((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onPastVisibilityChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to both children so that their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        summaryBinding.setLifecycleOwner(lifecycleOwner);
        shimmerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable EventViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock keeps any change that arrives while
        // views are updating for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field references
        EventViewModel viewModel = this.viewModel;
        // Each default of 0 is written only if its view's branch below runs, and that uses the
        // same mask as the read. A skipped read is therefore never applied.
        int viewModelShimmerVisibilityGetValue = 0;
        int viewModelFooterVisibilityGetValue = 0;
        int viewModelErrorVisibilityGetValue = 0;
        int viewModelNoDataVisibilityGetValue = 0;
        // 0x7e is the union of the four masks below, so the reads are skipped when none of them
        // applies.
        if ((dirtyFlags & 0x7eL) != 0) {

            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel != null ? viewModel.shimmerVisibility : null
                androidx.lifecycle.LiveData<Integer> viewModelShimmerVisibility = ((viewModel) != null) ? (viewModel.getShimmerVisibility()) : (null);
                // Registering under id 1 replaces any earlier observer for this slot. safeUnbox
                // maps a null Integer to 0, which is View.VISIBLE, so a missing view model or
                // value leaves the view shown.
                updateLiveDataRegistration(1, viewModelShimmerVisibility);
                viewModelShimmerVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelShimmerVisibility != null) ? viewModelShimmerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel != null ? viewModel.footerVisibility : null
                androidx.lifecycle.LiveData<Integer> viewModelFooterVisibility = ((viewModel) != null) ? (viewModel.getFooterVisibility()) : (null);
                // Example: footerVisibility set to 8 (View.GONE) sets bit 0x4. Of 0x62, 0x64, 0x68
                // and 0x70, only 0x64 overlaps 0x4, so just this value is read and only the
                // shimmer root is hidden.
                updateLiveDataRegistration(2, viewModelFooterVisibility);
                viewModelFooterVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelFooterVisibility != null) ? viewModelFooterVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel != null ? viewModel.errorVisibility : null
                androidx.lifecycle.LiveData<Integer> viewModelErrorVisibility = ((viewModel) != null) ? (viewModel.getErrorVisibility()) : (null);
                // Registering under id 3 routes later changes to onPastCountChanged, which sets
                // 0x8.
                updateLiveDataRegistration(3, viewModelErrorVisibility);
                viewModelErrorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelErrorVisibility != null) ? viewModelErrorVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel != null ? viewModel.noDataVisibility : null
                androidx.lifecycle.LiveData<Integer> viewModelNoDataVisibility = ((viewModel) != null) ? (viewModel.getNoDataVisibility()) : (null);
                // Registering under id 4 routes later changes to onPastVisibilityChanged, which
                // sets 0x10.
                updateLiveDataRegistration(4, viewModelNoDataVisibility);
                viewModelNoDataVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelNoDataVisibility != null) ? viewModelNoDataVisibility.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Each view is set under the mask of the value it shows: footer to the shimmer root,
            // error to recyclerView, noData to secondRecyclerView, and shimmer to layoutEmpty.
            this.shimmerBinding.getRoot().setVisibility(viewModelFooterVisibilityGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.recyclerView.setVisibility(viewModelErrorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.secondRecyclerView.setVisibility(viewModelNoDataVisibilityGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.layoutEmpty.setVisibility(viewModelShimmerVisibilityGetValue);
        }
        // Child bindings execute after this binding's own views have been set.
        executeBindingsOn(summaryBinding);
        executeBindingsOn(shimmerBinding);
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): viewModel.shimmerVisibility
        flag 2 (0x4L): viewModel.footerVisibility
        flag 3 (0x8L): viewModel.errorVisibility
        flag 4 (0x10L): viewModel.noDataVisibility
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
