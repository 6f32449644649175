/*
 * Binds the global search screen's views to a SearchViewModel by turning its visibility LiveData
 * values into setVisibility calls on lists, shimmer loaders, an empty-state text and the roots of
 * included bindings. Observer callbacks and setters record changes as bits in dirtyFlags under the
 * object's lock. executeBindings later takes and clears those bits and updates only the views
 * whose mask matches. Each local field id from 0 to 9 maps in onFieldChange to one bit, and ids 1
 * and 4 to 9 are the view model LiveData registered during executeBindings. A lifecycle owner is
 * needed for that LiveData to be observed, and setSearchViewModel or invalidateAll starts a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.search.presentation.viewModel.SearchViewModel;

public class FragmentGlobalSearchBinding extends SearchResultsBinding {

    /**
     * Describes which slots of the 15-entry bindings array hold included layouts; it is filled in
     * the static block and read by mapBindings in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the bindings slots 11 to 14, which mapBindings fills by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built with ShowMoreBinding.bind from slot 6, and null when that slot is empty; it is not
     * passed to setContainedBinding, setLifecycleOwner or executeBindingsOn here.
     */
    @Nullable
    private final ShowMoreBinding includedBinding;
    /**
     * Included shimmer list binding from slot 8; executeBindings, hasPendingBindings,
     * invalidateAll and setLifecycleOwner all forward to it.
     */
    @Nullable
    private final SummaryBinding shimmerBinding;
    @NonNull
    private final ConstraintLayout rootLayout5;

    // One bit per observed field; 0x400 marks the view model, 0x800 forces a full rebind.
    private long dirtyFlags = -1L;

    /**
     * Mapping the root into a 15-slot array first lets the private constructor pick each view by a
     * fixed index, so the indices used there must agree with sIncludes and sViewsWithIds.
     */
    public FragmentGlobalSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentGlobalSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the local field count, matching ids 0 to 9 in onFieldChange; each slot is cast
        // to the type the superclass constructor expects, so moving a view in the layout breaks
        // these casts.
        super(bindingComponent, root, 10
                , (BaseLocationErrorBinding) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (SearchBarBinding2) bindings[7]
                , (AppCompatImageView) bindings[12]
                , (ItemCardBaseBinding) bindings[9]
                , (RecyclerView) bindings[14]
                , (RecyclerView) bindings[13]
                , (RecyclerView) bindings[2]
                , (ShimmerFrameLayout) bindings[5]
                , (ShimmerFrameLayout) bindings[4]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        // Registers each included binding as a child, so its rebind requests are routed through
        // this binding.
        this.setContainedBinding(toolbar);
        this.setContainedBinding(globalSearch);
        this.setContainedBinding(filterBar);
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        // Clears the tag that the layout used to let mapBindings find the view; the setTag(null)
        // calls below do the same for the other bound views.
        this.rootLayout5.setTag(null);
        Object includedBinding = bindings[6];
        this.includedBinding = (includedBinding != null) ? ShowMoreBinding.bind((View) includedBinding) : null;
        this.shimmerBinding = (SummaryBinding) bindings[8];
        this.setContainedBinding(shimmerBinding);
        this.searchResultListing.setTag(null);
        this.loadingFirst.setTag(null);
        this.loadingSecond.setTag(null);
        this.categoriesList.setTag(null);
        this.emptyText.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-rebind bit 0x800 and schedules the
        // first executeBindings pass.
        invalidateAll();

    }

    static { //init
        // 15 matches the bindings array size. Includes under the root (slot 0) go to slots 7, 9
        // and 10, and the shimmer include inside slot 5's view goes to slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"global_searchbar", "error_pin_layout", "common_error_layout"}, new int[]{7, 9, 10}, new int[]{R.layout.global_searchbar, R.layout.error_pin_layout, R.layout.common_error_layout});
        sIncludes.setIncludes(5, new String[]{"shimmer_global_search_result_list"}, new int[]{8}, new int[]{R.layout.shimmer_global_search_result_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterListContainer, 11);
        sViewsWithIds.put(R.id.imgFilter, 12);
        sViewsWithIds.put(R.id.recyclerMenuFilter, 13);
        sViewsWithIds.put(R.id.rVwRecentOrder, 14);
    }

    /**
     * fieldId 0 is the whole-object change, and any other property id returns false so that no
     * rebind is requested. Bit 0x1 sits in none of the masks in executeBindings, so it only marks
     * the binding as pending.
     */
    private boolean onChangeGlobalSearchbar(SearchBarBinding2 Obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        // Locked because callbacks and executeBindings both touch dirtyFlags; the OR keeps bits
        // from earlier changes that are not yet bound.
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Each local field id n sets bit 1 << n, here 0x2 for the no-result LiveData, which
     * executeBindings checks through mask 0xc02 to drive filterBar.
     */
    private boolean onChangeViewModelData1(androidx.lifecycle.MutableLiveData<Integer> Obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Bit 0x4 appears in no executeBindings mask, so it only keeps the binding pending.
     */
    private boolean onChangeErrorPin(ItemCardBaseBinding Obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Bit 0x8 likewise appears in no executeBindings mask.
     */
    private boolean onChangeBaseLocationErrorBinding(BaseLocationErrorBinding Obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * 0x10 is the shimmer LiveData, which drives loadingFirst through mask 0xc10.
     */
    private boolean onChangeViewModelData4(androidx.lifecycle.MutableLiveData<Integer> Obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * 0x20 is the search-result LiveData, which drives searchResultListing through mask 0xc20.
     */
    private boolean onChangeViewModelData5(androidx.lifecycle.MutableLiveData<Integer> Obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * 0x40 is the auto-suggestion LiveData, which drives categoriesList through mask 0xc40.
     */
    private boolean onChangeViewModelData6(androidx.lifecycle.MutableLiveData<Integer> Obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * 0x80 is the error LiveData, which drives the toolbar root through mask 0xc80.
     */
    private boolean onChangeViewModelData7(androidx.lifecycle.MutableLiveData<Integer> Obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * 0x100 is the search-loading LiveData, which drives loadingSecond through mask 0xd00.
     */
    private boolean onChangeViewModelData8(androidx.lifecycle.MutableLiveData<Integer> Obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * 0x200 is the search-title LiveData, which drives emptyText through mask 0xe00.
     */
    private boolean onChangeViewModelData9(androidx.lifecycle.MutableLiveData<Integer> Obj, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGlobalSearchbar((SearchBarBinding2) object, fieldId);
            case 1:
                return onChangeViewModelData1((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeErrorPin((ItemCardBaseBinding) object, fieldId);
            case 3:
                return onChangeBaseLocationErrorBinding((BaseLocationErrorBinding) object, fieldId);
            case 4:
                return onChangeViewModelData4((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelData5((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangeViewModelData6((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onChangeViewModelData7((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 8:
                return onChangeViewModelData8((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 9:
                return onChangeViewModelData9((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.globalSearch.setLifecycleOwner(lifecycleOwner);
        this.shimmerBinding.setLifecycleOwner(lifecycleOwner);
        this.filterBar.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change that arrives mid-pass sets a
        // fresh bit for the next pass instead of being wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null view model leaves every LiveData null, so each visibility unboxes to 0, which is
        // View.VISIBLE.
        SearchViewModel viewModel = this.searchViewModel;
        // This is the only one initialised here because the 0xe00 branch below has no else; the
        // others are assigned on every path.
        int viewModelEmptyTextVisibilityInt = 0;
        int viewModelFilterBarVisibilityInt;
        int viewModelLoadingFirstVisibilityInt;
        int viewModelRecentListVisibilityInt;
        int viewModelCategoriesListVisibilityInt;
        int viewModelToolbarVisibilityInt;
        int viewModelLoadingSecondVisibilityInt;

        // 0xff2 is the union of every mask below (0x2, 0x10 through 0x200, 0x400 and 0x800), so
        // bits 0x1, 0x4 and 0x8 on their own skip this whole block.
        if ((dirtyFlags & 0xff2L) != 0) {
            // Each mask is one LiveData bit plus 0x400 and 0x800. A new view model or a full
            // rebind therefore refreshes every value, while an error change alone (0x80) matches
            // only 0xc80 and updates just the toolbar.
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData<Integer> viewModelFilterBarVisibility = null;
                Integer viewModelFilterBarVisibilityValue = null;
                if (viewModel != null) {
                    viewModelFilterBarVisibility = viewModel.getNoResultVisibility();
                }
                // Re-registering under id 1 moves the observer to the current view model's
                // LiveData, or drops it when that is null; later changes come back through
                // onFieldChange case 1.
                this.updateLiveDataRegistration(1, viewModelFilterBarVisibility);
                if (viewModelFilterBarVisibility != null) {
                    viewModelFilterBarVisibilityValue = viewModelFilterBarVisibility.getValue();
                }
                // safeUnbox turns a LiveData that holds no value yet into 0.
                viewModelFilterBarVisibilityInt = ViewDataBinding.safeUnbox(viewModelFilterBarVisibilityValue);
            } else {
                viewModelFilterBarVisibilityInt = 0;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<Integer> viewModelLoadingFirstVisibility = null;
                Integer viewModelLoadingFirstVisibilityValue = null;
                if (viewModel != null) {
                    viewModelLoadingFirstVisibility = viewModel.getShimmerVisibility();
                }
                this.updateLiveDataRegistration(4, viewModelLoadingFirstVisibility);
                if (viewModelLoadingFirstVisibility != null) {
                    viewModelLoadingFirstVisibilityValue = viewModelLoadingFirstVisibility.getValue();
                }
                viewModelLoadingFirstVisibilityInt = ViewDataBinding.safeUnbox(viewModelLoadingFirstVisibilityValue);
            } else {
                viewModelLoadingFirstVisibilityInt = 0;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData<Integer> viewModelRecentListVisibility = null;
                Integer viewModelRecentListVisibilityValue = null;
                if (viewModel != null) {
                    viewModelRecentListVisibility = viewModel.getSearchResultVisibility();
                }
                this.updateLiveDataRegistration(5, viewModelRecentListVisibility);
                if (viewModelRecentListVisibility != null) {
                    viewModelRecentListVisibilityValue = viewModelRecentListVisibility.getValue();
                }
                viewModelRecentListVisibilityInt = ViewDataBinding.safeUnbox(viewModelRecentListVisibilityValue);
            } else {
                viewModelRecentListVisibilityInt = 0;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData<Integer> viewModelCategoriesListVisibility = null;
                Integer viewModelCategoriesListVisibilityValue = null;
                if (viewModel != null) {
                    viewModelCategoriesListVisibility = viewModel.getAutoSuggestionVisibility();
                }
                this.updateLiveDataRegistration(6, viewModelCategoriesListVisibility);
                if (viewModelCategoriesListVisibility != null) {
                    viewModelCategoriesListVisibilityValue = viewModelCategoriesListVisibility.getValue();
                }
                viewModelCategoriesListVisibilityInt = ViewDataBinding.safeUnbox(viewModelCategoriesListVisibilityValue);
            } else {
                viewModelCategoriesListVisibilityInt = 0;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<Integer> viewModelToolbarVisibility = null;
                Integer viewModelToolbarVisibilityValue = null;
                if (viewModel != null) {
                    viewModelToolbarVisibility = viewModel.getErrorVisibility();
                }
                this.updateLiveDataRegistration(7, viewModelToolbarVisibility);
                if (viewModelToolbarVisibility != null) {
                    viewModelToolbarVisibilityValue = viewModelToolbarVisibility.getValue();
                }
                viewModelToolbarVisibilityInt = ViewDataBinding.safeUnbox(viewModelToolbarVisibilityValue);
            } else {
                viewModelToolbarVisibilityInt = 0;
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData<Integer> viewModelLoadingSecondVisibility = null;
                Integer viewModelLoadingSecondVisibilityValue = null;
                if (viewModel != null) {
                    viewModelLoadingSecondVisibility = viewModel.getSearchLoadingVisibility();
                }
                this.updateLiveDataRegistration(8, viewModelLoadingSecondVisibility);
                if (viewModelLoadingSecondVisibility != null) {
                    viewModelLoadingSecondVisibilityValue = viewModelLoadingSecondVisibility.getValue();
                }
                viewModelLoadingSecondVisibilityInt = ViewDataBinding.safeUnbox(viewModelLoadingSecondVisibilityValue);
            } else {
                viewModelLoadingSecondVisibilityInt = 0;
            }
            // With no else, a clear bit leaves the initial 0, and that value is never applied
            // because the setter below checks the same mask.
            if ((dirtyFlags & 0xe00L) != 0) {
                LiveData<Integer> viewModelEmptyTextVisibility = null;
                Integer viewModelEmptyTextVisibilityValue = null;
                if (viewModel != null) {
                    viewModelEmptyTextVisibility = viewModel.getSearchTitleVisibility();
                }
                this.updateLiveDataRegistration(9, viewModelEmptyTextVisibility);
                if (viewModelEmptyTextVisibility != null) {
                    viewModelEmptyTextVisibilityValue = viewModelEmptyTextVisibility.getValue();
                }
                viewModelEmptyTextVisibilityInt = ViewDataBinding.safeUnbox(viewModelEmptyTextVisibilityValue);
            }
        } else {
            viewModelFilterBarVisibilityInt = 0;
            viewModelLoadingFirstVisibilityInt = 0;
            viewModelRecentListVisibilityInt = 0;
            viewModelLoadingSecondVisibilityInt = 0;
            viewModelEmptyTextVisibilityInt = 0;
            viewModelCategoriesListVisibilityInt = 0;
            viewModelToolbarVisibilityInt = 0;
        }
        // Each setter is guarded by the same mask that computed its value, so a variable left at 0
        // by a skipped branch is never applied.
        if ((dirtyFlags & 0xc80L) != 0) {
            this.toolbar.getRoot().setVisibility(viewModelToolbarVisibilityInt);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Only 0x400 or 0x800 reach this, so LiveData changes do not pass the view model
            // again.
            this.globalSearch.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.filterBar.getRoot().setVisibility(viewModelFilterBarVisibilityInt);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.searchResultListing.setVisibility(viewModelRecentListVisibilityInt);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.loadingFirst.setVisibility(viewModelLoadingFirstVisibilityInt);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.loadingSecond.setVisibility(viewModelLoadingSecondVisibilityInt);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.categoriesList.setVisibility(viewModelCategoriesListVisibilityInt);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.emptyText.setVisibility(viewModelEmptyTextVisibilityInt);
        }
        // Runs the contained children's pending bindings after this binding's own views, so their
        // updates land in the same pass.
        ViewDataBinding.executeBindingsOn(globalSearch);
        ViewDataBinding.executeBindingsOn(shimmerBinding);
        ViewDataBinding.executeBindingsOn(filterBar);
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (globalSearch.hasPendingBindings()) {
            return true;
        }
        if (shimmerBinding.hasPendingBindings()) {
            return true;
        }
        if (filterBar.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x800 is in every mask and any other bits would add
        // nothing to the next pass.
        synchronized (this) {
            dirtyFlags = 0x800L;
        }
        globalSearch.invalidateAll();
        shimmerBinding.invalidateAll();
        filterBar.invalidateAll();
        toolbar.invalidateAll();
        // Children are invalidated first, so the single scheduled pass also runs their bindings
        // through executeBindingsOn.
        requestRebind();
    }

    @Override
    public void setSearchViewModel(@Nullable SearchViewModel searchViewModel) {
        // 0x400 is in every view-model mask, so the next pass fetches all seven LiveData again and
        // hands this view model to globalSearch.
        this.searchViewModel = searchViewModel;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        // 7 is the property id reported to this binding's observers for the view model change.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
