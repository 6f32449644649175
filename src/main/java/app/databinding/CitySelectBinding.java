/*
 * Binds a city-selection layout to an OrderMenuViewModel. An EditText shows the view model's
 * deliveryInfoLive string and writes edits back to it. The root of the binding held in
 * summaryBinding takes its visibility from bestsellerBadgeVisibility. Setters and LiveData
 * callbacks only set bits in mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes a snapshot of those bits, clears them and touches only the views whose bits are set. The
 * two included layouts are child bindings, and invalidation, pending checks, the lifecycle owner
 * and execution are all passed on to both of them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel;

/**
 * Unchecked casts occur in onFieldChange, where the observed object is cast to a parameterized
 * MutableLiveData.
 */
@SuppressWarnings("unchecked")
public class CitySelectBinding extends OrderListBinding3 {

    /**
     * Tells mapBindings which included layouts sit in which parent slot. Root slot 0 holds the
     * error layout, whose binding lands at index 5, and slot 1 holds the shimmer layout, whose
     * binding lands at index 4. The 11 is the size of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pairs resource ids with their index in the bindings array. Indices 0 to 2 are not listed
     * because those views are located by tag rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"common_error_layout"}, new int[]{5}, new int[]{com.evnemex.app.R.layout.common_error_layout});
        sIncludes.setIncludes(1, new String[]{"shimmer_merchandise_select_city"}, new int[]{4}, new int[]{com.evnemex.app.R.layout.shimmer_merchandise_select_city});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evnemex.app.R.id.toolbar, 3);
        sViewsWithIds.put(com.evnemex.app.R.id.userContainer, 6);
        sViewsWithIds.put(com.evnemex.app.R.id.searchBar, 7);
        sViewsWithIds.put(com.evnemex.app.R.id.imgClear, 8);
        sViewsWithIds.put(com.evnemex.app.R.id.tvChooseCity, 9);
        sViewsWithIds.put(com.evnemex.app.R.id.cityListRecycler, 10);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    @Nullable
    private final ListHeaderBinding shimmerBinding;
    /**
     * Runs through the text watcher attached in executeBindings each time the field's text
     * changes, and copies that text into deliveryInfoLive. With no view model, or with a null
     * LiveData, the edit is dropped without effect. Setting the value notifies the observer
     * registered under id 2, which sets bit 0x4, so the next pass writes the text back into the
     * field.
     */
    private InverseBindingListener inverseTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.deliveryInfoLive.value
            String text = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            OrderMenuViewModel viewModel = CitySelectBinding.this.viewModel;
            // viewModel.deliveryInfoLive
            MutableLiveData<String> viewModelDeliveryInfoLive = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDeliveryInfoLive = viewModel.getDeliveryInfoLive();
                // viewModel.deliveryInfoLive != null
                boolean viewModelDeliveryInfoLiveJavaLangObjectNull = (viewModelDeliveryInfoLive) != (null);
                if (viewModelDeliveryInfoLiveJavaLangObjectNull) {

                    // setValue must run on the main thread, and text watcher callbacks arrive
                    // there.
                    viewModelDeliveryInfoLive.setValue(text);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 0x10. Bit meanings are listed in the flag mapping
     * below.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree of root and fills an 11-slot array: slot 0 is the root, then
     * come tagged views, views listed in sViewsWithIds and included bindings. The private
     * constructor unpacks that array.
     */
    public CitySelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CitySelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, matching the observable ids 0 to 2 handled in
        // onFieldChange. The toolbar slot is wrapped with bind only when its view was found, so
        // that argument may be null.
        super(bindingComponent, root, 3
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
                , (app.databinding.BaseLocationErrorBinding) bindings[5]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (bindings[3] != null) ? app.databinding.SearchToolbarBinding.bind((android.view.View) bindings[3]) : null
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.Group) bindings[6]
        );
        // Clears the tag that was used to find this view during mapping; the root and the edit
        // field get the same treatment below.
        this.recyclerView.setTag(null);
        // Registering each included binding as a child lets this binding drive its rebinds.
        setContainedBinding(this.summaryBinding);
        this.searchInput.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.shimmerBinding = (ListHeaderBinding) bindings[4];
        setContainedBinding(this.shimmerBinding);
        setRootTag(root);
        // Schedules the first full bind, so views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebind makes other pending bits redundant.
            // 0x10 matches every branch in executeBindings: 0x10 & 0x1a and 0x10 & 0x1c are both
            // nonzero, and 0x10 is also the bit that attaches the text watcher.
            mDirtyFlags = 0x10L;
        }
        shimmerBinding.invalidateAll();
        summaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either child has changes not yet executed. The local check takes
        // the same lock that setters and callbacks use to write the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerBinding.hasPendingBindings()) {
            return true;
        }
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Handlers for local field ids. Only fieldId 0, a change of the whole observed object, sets a
     * bit; it then returns true so the framework schedules a rebind. Any other fieldId returns
     * false. This one handles id 0 and sets 0x1.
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
     * Handles id 1, the LiveData registered from bestsellerBadgeVisibility, and sets 0x2.
     */
    private boolean onVisibilityChanged(MutableLiveData<Integer> Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles id 2, the LiveData registered from deliveryInfoLive, and sets 0x4.
     */
    private boolean onCityTextChanged(MutableLiveData<String> CityText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the id given when the observer was registered. Ids 1 and 2 match the
        // updateLiveDataRegistration calls in executeBindings, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onErrorLayoutChanged((app.databinding.BaseLocationErrorBinding) object, fieldId);
            case 1:
                return onVisibilityChanged((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onCityTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shimmerBinding.setLifecycleOwner(lifecycleOwner);
        summaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable OrderMenuViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking the snapshot and clearing it under the lock keeps any change that arrives while
        // views are updating for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBestsellerBadgeVisibilityGetValue = 0;
        java.lang.String viewModelDeliveryInfoLiveValue = null;
        // field references
        OrderMenuViewModel viewModel = this.viewModel;

        // 0x1e is the union of the two inner masks, so the reads are skipped when neither applies.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel != null ? viewModel.bestsellerBadgeVisibility : null
                androidx.lifecycle.LiveData<Integer> viewModelBestsellerBadgeVisibility = ((viewModel) != null) ? (viewModel.getBestsellerBadgeVisibility()) : (null);
                // Registering under id 1 replaces the observer on any earlier view model's
                // LiveData; passing null just removes it. safeUnbox turns a null Integer into 0,
                // so with no view model or no value the view gets visibility 0, which is
                // View.VISIBLE.
                updateLiveDataRegistration(1, viewModelBestsellerBadgeVisibility);
                // read viewModel.bestsellerBadgeVisibility.getValue()
                viewModelBestsellerBadgeVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelBestsellerBadgeVisibility != null) ? viewModelBestsellerBadgeVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel != null ? viewModel.deliveryInfoLive : null
                androidx.lifecycle.LiveData<java.lang.String> viewModelDeliveryInfoLive = ((viewModel) != null) ? (viewModel.getDeliveryInfoLive()) : (null);
                // Registering under id 2 is what routes later text changes to onCityTextChanged. A
                // null LiveData leaves the text value null.
                updateLiveDataRegistration(2, viewModelDeliveryInfoLive);

                if (viewModelDeliveryInfoLive != null) {
                    // read viewModel.deliveryInfoLive.value
                    viewModelDeliveryInfoLiveValue = viewModelDeliveryInfoLive.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: a visibility change alone sets 0x2. 0x2 & 0x1a is nonzero but 0x2 & 0x1c is
            // zero, so only this line runs and the text is not reset.
            this.summaryBinding.getRoot().setVisibility(viewModelBestsellerBadgeVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs on a text change (0x4), a new view model (0x8) or a full invalidation (0x10).
            TextViewBindingAdapter.setText(this.searchInput, viewModelDeliveryInfoLiveValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only when the full-invalidation bit is set, so the watcher is installed
            // once per invalidateAll rather than on every text change.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, inverseTextListener);
        }
        // Child bindings execute after this binding's own views have been set.
        executeBindingsOn(shimmerBinding);
        executeBindingsOn(summaryBinding);
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): viewModel.bestsellerBadgeVisibility
        flag 2 (0x4L): viewModel.deliveryInfoLive
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
