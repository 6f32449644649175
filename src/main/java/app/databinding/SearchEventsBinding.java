/*
 * Binds a search screen whose content is the included layout_search_events layout, held as the
 * base field layoutSearch. The view model set here is stored, its dirty bit is raised and a rebind
 * is requested, and the next executeBindings forwards it into the included binding before running
 * that binding's own pending work. Lifecycle owner, invalidation and pending checks are all passed
 * on to the included binding, and its property changes arrive through onFieldChange as local field
 * 0.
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
import com.evnemex.app.events.presentation.viewmodel.EventViewModel;

public class SearchEventsBinding extends EventBinding {

    // region Objects
    // region Includes
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 1 means the included layout changed, 2 means the view model was set, and 4 comes
     * from invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // endregion

    @NonNull
    private final ConstraintLayout rootLayout;
    // endregion

    // region Constructors
    public SearchEventsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the included search layout at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    // endregion

    // region Methods
    private boolean onSearchLayoutChanged(EventListBinding searchBindingBase, int fieldId) {
        synchronized (this) {
            // Only a change of all properties (field id 0) marks the included layout dirty
            if (fieldId != 0) {
                return false;
            }
            mDirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only one, matching the count of 1 given to the base
                // constructor.
                return onSearchLayoutChanged((EventListBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this the included layout would not observe LiveData with the screen's lifecycle
        // owner.
        layoutSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable EventViewModel evm) {
        this.viewModel = evm;
        synchronized (this) {
            // Bit 2 makes the next executeBindings pass the view model down.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // binding pass sets fresh bits for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EventViewModel eventViewModel = this.viewModel;
        // Mask 6 covers bits 2 and 4. After the constructor the flags are 4, and 4 & 6 = 4, so the
        // (still null) view model is pushed down. A change from the included layout alone gives 1,
        // and 1 & 6 = 0, so the view model is not reassigned.
        if ((j & 6L) != 0) {
            this.layoutSearch.setViewModel(eventViewModel);
        }
        // Runs regardless of the flags, so the included binding's own pending changes are applied
        // in the same pass.
        ViewDataBinding.executeBindingsOn(layoutSearch);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout counts as pending for this binding too.
        if (layoutSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1 << 2;
        }
        // The included binding is invalidated before this binding's rebind is requested, so both
        // are dirty when that rebind runs.
        layoutSearch.invalidateAll();
        requestRebind();
    }

    private SearchEventsBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 1, (EventListBinding) bindings[1]);
        // Registers the included binding as a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.layoutSearch);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // endregion

    // region Includes
    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // Inside the root layout (index 0), slot 1 is filled by inflating layout_search_events.
        // The name, slot and layout id arrays must stay the same length and in the same order.
        includedLayouts.setIncludes(0, new String[]{"layout_search_events"}, new int[]{1}, new int[]{R.layout.layout_search_events});
        sIncludes = includedLayouts;
        sViewsWithIds = null;
    }
    // endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
