/*
 * Binds a store search layout to a StoreViewModel: six LiveData values from the model set the
 * visibility of the included layouts, the two RecyclerViews, the scroll view and the message text,
 * and one of them supplies the message text itself. setStoreViewModel or invalidateAll set a dirty
 * bit. executeBindings then copies the bits, reads and re-registers only the LiveData whose bit is
 * set, applies the results to the matching views and finally runs the four included bindings.
 * Registered LiveData report changes through onFieldChange, which sets one bit per local field so
 * that the base schedules the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;
import com.evnemex.app.store.presentation.viewModel.StoreViewModel;

public class SearchStoreBinding extends StoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Slot 0, the root, includes three layouts bound into slots 6, 7 and 8, and slot 4, the
        // ScrollView, includes one bound into slot 9; the 11 matches the array size given to
        // mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(0,
                new String[]{"searchbar", "store_error_layout", "search_store_shimmer_layout"},
                new int[]{6, 7, 8},
                new int[]{R.layout.searchbar, R.layout.store_error_layout, R.layout.search_store_shimmer_layout});
        INCLUDES.setIncludes(4,
                new String[]{"common_error_layout"},
                new int[]{9},
                new int[]{R.layout.common_error_layout});
        // Slot 5 is mapped as a plain view and turned into a SearchToolbarBinding by the
        // constructor; slot 10 is the close-search image.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.searchToolbar, 5);
        VIEW_IDS.put(R.id.imgCloseSearch, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Included binding from slot 8; its root visibility follows getShimmerVisibility().
     */
    @Nullable
    private final ShimmerBinding shimmerLayout;

    @NonNull
    private final ScrollView scrollView;

    /**
     * Bits 0x1 to 0x100 belong to local fields 0 to 8, 0x200 to a new StoreViewModel and 0x400 to
     * invalidateAll; starting at -1 sets them all, so the first pass binds everything.
     */
    private long mDirtyFlags = -1;

    public SearchStoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works with a single model even if setStoreViewModel runs
        // meanwhile.
        StoreViewModel storeViewModel = this.storeViewModel;
        int storeErrorVisibility;
        String messageText;
        int storeListVisibility;
        int shimmerVisibility;
        int featuredListVisibility;
        int errorVisibility;

        // 0x66f is the union of the six value masks below. 0x10, 0x80 and 0x100 are in none of
        // them, so changes on local fields 4, 7 and 8 mark the binding pending without recomputing
        // any value.
        if ((dirtyFlags & 0x66fL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<Integer> data = null;
                if (storeViewModel != null) {
                    data = storeViewModel.getNoStoreVisibility();
                }
                // Registering under local field 0 ties this LiveData to bit 0x1 via onFieldChange;
                // a null model passes null, which drops any earlier registration.
                updateLiveDataRegistration(0, data);
                // A missing model or a null value unboxes to 0, which is View.VISIBLE, so the view
                // is shown by default.
                storeErrorVisibility = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                storeErrorVisibility = 0;
            }

            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<String> data = null;
                if (storeViewModel != null) {
                    data = storeViewModel.getListTitle();
                }
                updateLiveDataRegistration(1, data);
                // Unlike the Integer values, a null title stays null and is handed to setText
                // unchanged.
                if (data != null) {
                    messageText = data.getValue();
                } else {
                    messageText = null;
                }
            } else {
                messageText = null;
            }

            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<Integer> data = null;
                if (storeViewModel != null) {
                    data = storeViewModel.getPlaceListVisibility();
                }
                updateLiveDataRegistration(2, data);
                storeListVisibility = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                storeListVisibility = 0;
            }

            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<Integer> data = null;
                if (storeViewModel != null) {
                    data = storeViewModel.getShimmerVisibility();
                }
                updateLiveDataRegistration(3, data);
                shimmerVisibility = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                shimmerVisibility = 0;
            }

            // Local field 5, bit 0x20: this single value sets the visibility of both featuredList
            // and emptyText below.
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<Integer> data = null;
                if (storeViewModel != null) {
                    data = storeViewModel.getStoreListVisibility();
                }
                updateLiveDataRegistration(5, data);
                featuredListVisibility = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                featuredListVisibility = 0;
            }

            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<Integer> data = null;
                if (storeViewModel != null) {
                    data = storeViewModel.getErrorVisibility();
                }
                updateLiveDataRegistration(6, data);
                errorVisibility = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                errorVisibility = 0;
            }
        } else {
            messageText = null;
            storeErrorVisibility = 0;
            shimmerVisibility = 0;
            featuredListVisibility = 0;
            storeListVisibility = 0;
            errorVisibility = 0;
        }

        // Only a new model (0x200) or invalidateAll (0x400) passes the model to the included
        // search bar; LiveData bits alone never do.
        if ((dirtyFlags & 0x600L) != 0) {
            this.StoreSearchBar.setViewModel(storeViewModel);
        }
        // Example: if only the error visibility changed, flags are 0x40, so 0x40 & 0x66f and 0x40
        // & 0x640 are non-zero while every other mask gives 0, and only the toolbar root and
        // scrollView are updated.
        if ((dirtyFlags & 0x640L) != 0) {
            this.toolbar.getRoot().setVisibility(errorVisibility);
            this.scrollView.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.storeFilter.getRoot().setVisibility(storeErrorVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.shimmerLayout.getRoot().setVisibility(shimmerVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.storeList.setVisibility(storeListVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.featuredList.setVisibility(featuredListVisibility);
            this.emptyText.setVisibility(featuredListVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, messageText);
        }
        // Included layouts are bound after this binding's own views, so the search bar already has
        // the model set above in the same pass.
        executeBindingsOn(StoreSearchBar);
        executeBindingsOn(storeFilter);
        executeBindingsOn(shimmerLayout);
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's own bits are set or if any of the four included bindings still
        // has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (StoreSearchBar.hasPendingBindings()) {
            return true;
        }
        if (storeFilter.hasPendingBindings()) {
            return true;
        }
        if (shimmerLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x400 rather than OR-ing it in; since 0x400 is in every mask, the next
                // pass recomputes all values no matter which bits were set before.
                mDirtyFlags = 0x400L;
        }
        // Included bindings keep their own flags, so each must be invalidated separately.
        StoreSearchBar.invalidateAll();
        storeFilter.invalidateAll();
        shimmerLayout.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to each included binding as well, because LiveData registrations
        // only deliver changes while a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        StoreSearchBar.setLifecycleOwner(lifecycleOwner);
        storeFilter.setLifecycleOwner(lifecycleOwner);
        shimmerLayout.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 holds getNoStoreVisibility(); only fieldId 0 sets bit 0x1, and any other id
     * returns false and is ignored.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 1 holds getListTitle() and sets bit 0x2.
     */
    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 2 holds getPlaceListVisibility() and sets bit 0x4.
     */
    private boolean onChangeViewModelCountFlag(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 3 holds getShimmerVisibility() and sets bit 0x8.
     */
    private boolean onChangeViewModelStoreFlag(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStoreFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 4 is typed as the StoreSearchBinding include; its bit 0x10 lies outside the
     * value masks in executeBindings.
     */
    private boolean onChangeStoreBindingCommonError(app.databinding.StoreSearchBinding storeBindingCommonError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 5 holds getStoreListVisibility() and sets bit 0x20.
     */
    private boolean onChangeViewModelEmptyFlag(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEmptyFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 6 holds getErrorVisibility() and sets bit 0x40.
     */
    private boolean onChangeViewModelStatusFlag(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatusFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local fields 7 and 8 are typed as included bindings and set bits 0x80 and 0x100, which only
     * mark the binding pending.
     */
    private boolean onChangeCommonErrorLayout(app.databinding.BaseLocationErrorBinding CommonErrorLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSearchShimmer(app.databinding.TextImageItemBinding searchShimmer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCountFlag((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelStoreFlag((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeStoreBindingCommonError((app.databinding.StoreSearchBinding) object, fieldId);
            case 5 :
                return onChangeViewModelEmptyFlag((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelStatusFlag((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeCommonErrorLayout((app.databinding.BaseLocationErrorBinding) object, fieldId);
            case 8 :
                return onChangeSearchShimmer((app.databinding.TextImageItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setStoreViewModel(@Nullable StoreViewModel StoreViewModel) {
        // The model is stored before bit 0x200 is set, so the pass requested below already sees
        // it; 0x200 is in every mask, so all six LiveData are re-read and re-registered.
        this.storeViewModel = StoreViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    private SearchStoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 9 local fields match ids 0 to 8 in onFieldChange; slot 5 is bound only if
        // mapBindings found it, otherwise null is passed.
        super(bindingComponent, root, 9
            , (app.databinding.StoreSearchBinding) bindings[6]
            , (app.databinding.BaseLocationErrorBinding) bindings[9]
            , (app.databinding.TextImageItemBinding) bindings[7]
            , (ImageView) bindings[10]
            , (RecyclerView) bindings[3]
            , bindings[5] != null ? app.databinding.SearchToolbarBinding.bind((View) bindings[5]) : null
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
        );
        // Links each include to this binding so that their rebind requests are routed through it.
        setContainedBinding(this.StoreSearchBar);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.storeFilter);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags used during mapping on these views; setRootTag then stores this binding
        // on the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        this.shimmerLayout = (app.databinding.ShimmerBinding) bindings[8];
        setContainedBinding(this.shimmerLayout);
        this.scrollView = (ScrollView) bindings[4];
        this.scrollView.setTag(null);
        this.storeList.setTag(null);
        this.featuredList.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
