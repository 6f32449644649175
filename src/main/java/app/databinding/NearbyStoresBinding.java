/*
 * Binds a nearby-stores screen to a StoreViewModel. Three LiveData values from the view model
 * drive a category list and count text visibility, a shimmer layout visibility, and the count text
 * itself. A long of dirty bits records what changed: setters, LiveData callbacks and invalidateAll
 * set bits under the object's lock. executeBindings takes and clears those bits, then refreshes
 * only the views whose mask matches. Two included shimmer bindings are invalidated, checked, given
 * the lifecycle owner and executed along with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class NearbyStoresBinding extends StoreShimmerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout storesContainer;
    @Nullable
    private final app.databinding.CardHeaderBinding storeShimmerFirst;
    @Nullable
    private final app.databinding.CardHeaderBinding storeShimmerSecond;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 4, the stores container, hosts two includes of the same item layout, whose bindings
        // go to slots 5 and 6. The size 7 matches the slot count passed to mapBindings.
        sIncludes.setIncludes(4, new String[]{"item_nearby_store_shimmer", "item_nearby_store_shimmer"},
                new int[]{5, 6},
                new int[]{R.layout.item_nearby_store_shimmer, R.layout.item_nearby_store_shimmer});
        // With no id table, slots 0 to 4 are filled only from tagged views in the layout.
        sViewsWithIds = null;
    }

    /**
     * The bits are: 0x1 for field slot 0 (the getNearbyCountText LiveData), 0x2 for shimmer
     * visibility, 0x4 for store list visibility, 0x8 when the view model is replaced, and 0x10 for
     * a full invalidation. The value starts as all ones until the constructor's invalidateAll
     * replaces it with 0x10.
     */
    private long dirtyFlags = -1L;

    public NearbyStoresBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NearbyStoresBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots, 0 to 2, that executeBindings registers. Array
        // slots 2, 3 and 1 become the list, the shimmer layout and the text view held by the
        // superclass.
        super(bindingComponent, root, 3
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag on each bound view removes the marker mapBindings used to find it.
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        this.storesContainer = (android.widget.LinearLayout) bindings[4];
        this.storesContainer.setTag(null);
        this.storeShimmerFirst = (app.databinding.CardHeaderBinding) bindings[5];
        // Registering the included binding routes its rebind requests through this binding.
        setContainedBinding(this.storeShimmerFirst);
        this.storeShimmerSecond = (app.databinding.CardHeaderBinding) bindings[6];
        setContainedBinding(this.storeShimmerSecond);
        this.categoryList.setTag(null);
        this.hiddenCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because the 0x10 bit alone passes all three masks
            // (0x19, 0x1a and 0x1c), which makes any earlier bits redundant.
            dirtyFlags = 0x10L;
        }
        // The included bindings are invalidated as well, since executeBindings runs them at the
        // end of each pass.
        storeShimmerFirst.invalidateAll();
        storeShimmerSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either included binding still has work, even when this binding's own
        // bits are clear.
        if (storeShimmerFirst.hasPendingBindings()) {
            return true;
        }
        if (storeShimmerSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers match the updateLiveDataRegistration calls in executeBindings:
                // 0 is the getNearbyCountText LiveData, 1 is getShimmerVisibility and 2 is
                // getStoreListVisibility.
                return onChangeHiddenCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeShimmerVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeCategoryVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHiddenCount(androidx.lifecycle.MutableLiveData<java.lang.String> HiddenCount, int fieldId) {
        // Only fieldId 0 sets the bit. Returning true makes the base class request a rebind; false
        // leaves the binding untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShimmerVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ShimmerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCategoryVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> CategoryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        storeShimmerFirst.setLifecycleOwner(lifecycleOwner);
        storeShimmerSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setStoreViewModel(@Nullable com.evnemex.app.store.presentation.viewModel.StoreViewModel StoreViewModel) {
        // Replacing the view model sets 0x8, which is part of every inner mask, so all three
        // LiveData are re-read and re-registered.
        this.storeViewModel = StoreViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the rest of
            // this pass sets fresh bits and leads to another pass, so it is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelShimmerVisibilityGetValueInt = 0;
        int viewModelCategoryVisibilityGetValueInt = 0;
        java.lang.String viewModelHiddenCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelShimmerVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHiddenCount = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCategoryVisibility = null;
        java.lang.Integer viewModelShimmerVisibilityGetValue = null;
        java.lang.Integer viewModelCategoryVisibilityGetValue = null;
        com.evnemex.app.store.presentation.viewModel.StoreViewModel viewModel = this.storeViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hiddenCount
                        viewModelHiddenCount = viewModel.getNearbyCountText();
                    }
                // This runs even when the view model is null. Passing null drops any earlier
                // observer in slot 0.
                updateLiveDataRegistration(0, viewModelHiddenCount);


                if (viewModelHiddenCount != null) {
                    // read viewModel.hiddenCount.getValue()
                    viewModelHiddenCountGetValue = viewModelHiddenCount.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shimmerVisibility
                        viewModelShimmerVisibility = viewModel.getShimmerVisibility();
                    }
                updateLiveDataRegistration(1, viewModelShimmerVisibility);


                if (viewModelShimmerVisibility != null) {
                    // read viewModel.shimmerVisibility.getValue()
                    viewModelShimmerVisibilityGetValue = viewModelShimmerVisibility.getValue();
                }

                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing value
                // leaves the shimmer shown.
                viewModelShimmerVisibilityGetValueInt = ViewDataBinding.safeUnbox(viewModelShimmerVisibilityGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryVisibility
                        viewModelCategoryVisibility = viewModel.getStoreListVisibility();
                    }
                updateLiveDataRegistration(2, viewModelCategoryVisibility);


                if (viewModelCategoryVisibility != null) {
                    // read viewModel.categoryVisibility.getValue()
                    viewModelCategoryVisibilityGetValue = viewModelCategoryVisibility.getValue();
                }

                viewModelCategoryVisibilityGetValueInt = ViewDataBinding.safeUnbox(viewModelCategoryVisibilityGetValue);
            }
        }
        // Example: a change from the slot 2 LiveData sets 0x4. 0x4 & 0x1c is nonzero, while 0x4 &
        // 0x1a and 0x4 & 0x19 are zero, so only these two visibility calls run.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.categoryList.setVisibility(viewModelCategoryVisibilityGetValueInt);
            // The count text shares the category list's visibility value, so the two appear and
            // disappear together.
            this.hiddenCountText.setVisibility(viewModelCategoryVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.shimmerLayout.setVisibility(viewModelShimmerVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hiddenCountText, viewModelHiddenCountGetValue);
        }
        executeBindingsOn(storeShimmerFirst);
        executeBindingsOn(storeShimmerSecond);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
