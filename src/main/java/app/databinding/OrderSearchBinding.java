/*
 * Binds the order search screen to a CartViewModel: six LiveData values drive view visibilities
 * and one drives the search field's text in both directions. Each observed value owns a local slot
 * and a dirty bit; onFieldChange sets the bit, and executeBindings snapshots the bits, re-reads
 * only the values whose masks match, applies them to views, then runs the two contained include
 * bindings. Text typed into the search field flows back through an inverse listener into the
 * search text LiveData and, when a view model is set, through SearchTextWatcher to the model's
 * onSearchTextChanged. setViewModel and invalidateAll raise bits that pass every mask, forcing a
 * full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evnemex.app.R;
import com.evnemex.app.order.presentation.viewModel.CartViewModel;

public class OrderSearchBinding extends OrderActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slot 1, the inner constraint layout, hosts includes: error_pin_layout lands in slot
        // 8 and common_error_layout in slot 9, out of 16 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1,
                new String[] {"error_pin_layout", "common_error_layout"},
                new int[] {8, 9},
                new int[] {R.layout.error_pin_layout, R.layout.common_error_layout});
        // Views located by resource id rather than by binding tag, at fixed slots 10 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clHeader, 10);
        sViewsWithIds.put(R.id.clSearchInput, 11);
        sViewsWithIds.put(R.id.imgSearchIcon, 12);
        sViewsWithIds.put(R.id.imgClearSearch, 13);
        sViewsWithIds.put(R.id.tvCancel, 14);
        sViewsWithIds.put(R.id.view, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Bound only when slot 7 exists in the inflated tree, otherwise it stays null.
     */
    @Nullable
    private final app.databinding.ShowMoreBinding mSearchHeaderBinding;
    /**
     * Slot 6; its visibility is set together with the toolbar include's root from the same value.
     */
    @NonNull
    private final View mOverlayView;
    // variables
    private OrderSearchBinding.SearchTextWatcher mSearchTextWatcher;
    // bits 0x1-0x80 track the observed fields, 0x100 the view model, 0x200 a full rebind
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text edit reported by the adapter; with no view model or no search LiveData
        // the edit is simply not stored. Setting the LiveData, when it is observed, marks slot 7
        // dirty, and the next pass writes the same text back to the field.
        @Override
        public void onChange() {
            // Pushes the edited search text back into viewModel.getSearchTextLiveData()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // The field is read on every call rather than captured, so a model swapped in by
            // setViewModel is used from the next edit on.
            com.evnemex.app.order.presentation.viewModel.CartViewModel viewModel = OrderSearchBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSearchTextLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchTextLiveData = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchTextLiveData = viewModel.getSearchTextLiveData();

                boolean viewModelSearchTextLiveDataJavaLangObjectNull = false;
                viewModelSearchTextLiveDataJavaLangObjectNull = (viewModelSearchTextLiveData) != (null);
                if (viewModelSearchTextLiveDataJavaLangObjectNull) {

                    // LiveData.setValue must run on the main thread, which the text change
                    // callback that reaches this listener runs on.
                    viewModelSearchTextLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public OrderSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * The 8 is the number of observed local slots, one per onFieldChange case; the casts rely on
     * the fixed layout of slot 0 root, 2 search input, 3 subtitle, 4 order list, 5 shimmer, and 8
     * and 9 the includes.
     */
    private OrderSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (app.databinding.BaseLocationErrorBinding) bindings[9]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[12]
                , (app.databinding.ItemCardBaseBinding) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[15]
        );
        // initialize components
        this.bottomBar.setTag(null);
        // Registering the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.toolbar);
        this.searchInput.setTag(null);
        setContainedBinding(this.emptyState);
        // Slot 1 is held here rather than by the superclass; it is the layout that hosts both
        // includes.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        Object include2 = bindings[7];
        this.mSearchHeaderBinding = include2 != null
                ? app.databinding.ShowMoreBinding.bind((android.view.View) include2)
                : null;
        this.mOverlayView = (android.view.View) bindings[6];
        this.mOverlayView.setTag(null);
        this.orderList.setTag(null);
        this.shimmerLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets 0x200 and schedules the first pass, which therefore reads every value from the
        // model.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is also the first argument of the matching updateLiveDataRegistration
        // call, and slot n sets bit 1 << n; for example, slot 5 sets 0x20. Slots 1 and 2 are the
        // include bindings, not LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrimaryVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeErrorPinLayout((app.databinding.ItemCardBaseBinding) object, fieldId);
            case 2 :
                return onChangeBaseLocationError((app.databinding.BaseLocationErrorBinding) object, fieldId);
            case 3 :
                return onChangeViewModelSecondaryVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelTertiaryVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelQuinaryVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelSenaryVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks the slot dirty; returning true asks the
     * base class to schedule a rebind.
     */
    private boolean onChangeViewModelPrimaryVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings tests 0x2 or 0x4, so an include change reads nothing from the
     * model; the include's own work runs through executeBindingsOn at the end of the pass.
     */
    private boolean onChangeErrorPinLayout(app.databinding.ItemCardBaseBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseLocationError(app.databinding.BaseLocationErrorBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTertiaryVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuinaryVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSenaryVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData slots are only observed once a lifecycle owner is set, so the owner is also
        // forwarded to both includes for their own LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable CartViewModel ViewModel) {
        // Bit 0x100 is part of every mask, so the next pass fetches all six LiveData from the new
        // model, re-registers them and rebinds the text watcher. With null, every slot is
        // unregistered and the views fall back to their defaults.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        // Schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    /**
     * Executes pending data bindings.
     */
    @Override
    protected void executeBindings() {
        // Snapshot and clear happen under the lock, so a bit set by an observer while this pass
        // runs survives for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works against one model.
        com.evnemex.app.order.presentation.viewModel.CartViewModel viewModel = this.viewModel;
        LiveData<Integer> viewModelEmptyStateVisibility = null;
        LiveData<Integer> viewModelSubtitleVisibility = null;
        LiveData<Integer> viewModelOrderListVisibility = null;
        LiveData<Integer> viewModelToolbarVisibility = null;
        LiveData<Integer> viewModelShimmerVisibility = null;
        MutableLiveData<String> viewModelSearchTextLiveData = null;
        // These defaults stay when the model, its LiveData or the value is missing; safeUnbox also
        // gives 0 for a null Integer, and 0 equals View.VISIBLE, so those views are shown.
        int emptyStateVisibility = 0;
        int subtitleVisibility = 0;
        int orderListVisibility = 0;
        int toolbarVisibility = 0;
        int shimmerVisibility = 0;
        OrderSearchBinding.SearchTextWatcher mSearchTextWatcherPtrViewModel = null;
        java.lang.String viewModelSearchTextLiveDataF = null;

        // 0x3f9 is the union of every mask below and leaves out 0x2 and 0x4, so an include-only
        // change skips reading the model. Example: a shimmer change sets 0x40, 0x40 & 0x3f9 is
        // nonzero, and of the inner masks only 0x340 matches, so only the shimmer value is re-read
        // and applied.
        if ((dirtyFlags & 0x3f9L) != 0) {
                if ((dirtyFlags & 0x301L) != 0) {
                        if (viewModel != null) {
                            viewModelEmptyStateVisibility = viewModel.getErrorVisibility();
                        }
                        // Re-registering slot 0 swaps the observed LiveData; with no model,
                        // passing null drops the old observer, so a previous model can no longer
                        // mark this binding dirty.
                        updateLiveDataRegistration(0, viewModelEmptyStateVisibility);
                        emptyStateVisibility = ViewDataBinding.safeUnbox(viewModelEmptyStateVisibility != null ? viewModelEmptyStateVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x308L) != 0) {
                        if (viewModel != null) {
                            viewModelSubtitleVisibility = viewModel.getSearchResultVisibility();
                        }
                        updateLiveDataRegistration(3, viewModelSubtitleVisibility);
                        subtitleVisibility = ViewDataBinding.safeUnbox(viewModelSubtitleVisibility != null ? viewModelSubtitleVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        if (viewModel != null) {
                            viewModelOrderListVisibility = viewModel.getContentVisibility();
                        }
                        updateLiveDataRegistration(4, viewModelOrderListVisibility);
                        orderListVisibility = ViewDataBinding.safeUnbox(viewModelOrderListVisibility != null ? viewModelOrderListVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x320L) != 0) {
                        if (viewModel != null) {
                            // The value from getEmptyVisibility feeds slot 5 and is later applied
                            // both to the toolbar include's root and to the overlay view.
                            viewModelToolbarVisibility = viewModel.getEmptyVisibility();
                        }
                        updateLiveDataRegistration(5, viewModelToolbarVisibility);
                        toolbarVisibility = ViewDataBinding.safeUnbox(viewModelToolbarVisibility != null ? viewModelToolbarVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        if (viewModel != null) {
                            viewModelShimmerVisibility = viewModel.getShimmerVisibility();
                        }
                        updateLiveDataRegistration(6, viewModelShimmerVisibility);
                        shimmerVisibility = ViewDataBinding.safeUnbox(viewModelShimmerVisibility != null ? viewModelShimmerVisibility.getValue() : null);
                }
                // The watcher depends only on the model and on no LiveData, so its mask holds just
                // the view model bit and the full-pass bit.
                if ((dirtyFlags & 0x300L) != 0) {
                    // With no model the cache is not consulted and the local stays null, so the
                    // adapter later gets no onTextChanged callback.
                    if (viewModel != null) {
                        // reuse the cached watcher and point it at the current view model
                        mSearchTextWatcherPtrViewModel = (mSearchTextWatcher != null) ? mSearchTextWatcher : new OrderSearchBinding.SearchTextWatcher();
                        this.mSearchTextWatcher = mSearchTextWatcherPtrViewModel;
                    }
                    if (mSearchTextWatcherPtrViewModel != null) {
                        // setViewModel returns null for a null model, so a watcher is never handed
                        // to the adapter without a model to call.
                        mSearchTextWatcherPtrViewModel = mSearchTextWatcherPtrViewModel.setViewModel(viewModel);
                    }
                }
                if ((dirtyFlags & 0x380L) != 0) {
                        if (viewModel != null) {
                            viewModelSearchTextLiveData = viewModel.getSearchTextLiveData();
                        }
                        updateLiveDataRegistration(7, viewModelSearchTextLiveData);
                        // A missing LiveData leaves the text null, and so does a LiveData holding
                        // no value.
                        if (viewModelSearchTextLiveData != null) {
                            viewModelSearchTextLiveDataF = viewModelSearchTextLiveData.getValue();
                        }
                }
        }
        // View updates use the same masks as the reads, so a view changes only when its own source
        // bit or the model bit or full-pass bit is set.
        if ((dirtyFlags & 0x320L) != 0) {
            this.toolbar.getRoot().setVisibility(toolbarVisibility);
            this.mOverlayView.setVisibility(toolbarVisibility);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when its content already
            // matches, so text echoed back from the inverse listener does not rewrite the field.
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchTextLiveDataF);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Installs one adapter TextWatcher in place of the one from the previous pass; on each
            // edit it calls the watcher's onTextChanged and then the inverse listener, so typing
            // reaches both the view model callback and the LiveData.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, mSearchTextWatcherPtrViewModel, (TextViewBindingAdapter.AfterTextChanged)null
                    , searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.emptyState.getRoot().setVisibility(emptyStateVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.orderList.setVisibility(orderListVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.shimmerLayout.setVisibility(shimmerVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        // The includes run last, after this layout's own views, and in the same pass.
        executeBindingsOn(emptyState);
        executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask, so the next pass re-reads everything; the includes are
                // invalidated directly because their bits are not tracked here.
                mDirtyFlags = 0x200L;
        }
        emptyState.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks whether this binding or any included binding has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the writers' lock, then each include is asked in turn.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Bridges the adapter's text callback to the view model; one cached instance is reused across
     * passes, and only its model changes.
     */
    public static class SearchTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private CartViewModel mViewModel;
        /**
         * Returning null for a null model lets the caller pass no callback at all instead of one
         * that would call into a missing model.
         */
        public OrderSearchBinding.SearchTextWatcher setViewModel(CartViewModel p){
            mViewModel = p;
            return p == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence characterSequence, int value, int value0, int value1){
            // Passes on the text and the three ints in the order the adapter supplies them.
            mViewModel.onSearchTextChanged(characterSequence, value, value0, value1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
