/*
 * Binds the store-list layout to OrderDetailBinding's fields and drives the visibility of two
 * included layouts from two LiveData values on OrderMenuViewModel. setOrderViewModel stores the
 * model, marks it dirty and requests a rebind; executeBindings then reads the dirty bits, fetches
 * and observes the spinner and cart-message LiveData, and applies their integer values as
 * visibility to the add-to-cart and error includes. When one LiveData changes, onFieldChange sets
 * its bit so the next pass reapplies only that visibility. Lifecycle owner, pending checks and
 * invalidation are forwarded to both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel;

public class StoreListBinding extends OrderDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The bits are 1 for the spinner LiveData, 2 for the add-to-cart include, 4 for the
     * cart-message LiveData, 8 for the error include, 16 for the view model and 32 for full
     * invalidation; -1 sets them all.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public StoreListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    static {
        // Parallel arrays of tag name, target slot and layout resource: inside slot 0 the
        // add-to-cart layout goes to slot 2 and the error layout to slot 3.
        sIncludes.setIncludes(0, new String[]{"layout_gc_current_item_detail", "common_error_layout"}, new int[]{2, 3}, new int[]{R.layout.layout_gc_current_item_detail, R.layout.common_error_layout});
        sViewsWithIds = new SparseIntArray();
        // The toolbar in slot 1 is not in sIncludes; the constructor binds it separately through
        // SearchToolbarBinding.bind.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgClear, 6);
        sViewsWithIds.put(R.id.storeListRecycler, 8);
        sViewsWithIds.put(R.id.etSearch, 5);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.searchBar, 4);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 match the updateLiveDataRegistration calls in executeBindings, and ids 1 and
        // 3 are the two includes; the count of four is passed to the superclass in the
        // constructor.
        switch (localFieldId) {
            case 0:
                return this.onChangePrimaryCount((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeHeaderView((ShimmerCardsBinding2) object, fieldId);
            case 2:
                return this.onChangeSecondaryCount((MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeErrorState((BaseLocationErrorBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderView(ShimmerCardsBinding2 HeaderView, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeErrorState(BaseLocationErrorBinding errorState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeSecondaryCount(MutableLiveData<Integer> SecondaryCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, a change of the whole value, sets a bit; any other field is reported as no
     * change.
     */
    private boolean onChangePrimaryCount(MutableLiveData<Integer> PrimaryCount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.addToCardInclude.setLifecycleOwner(lifecycleOwner);
        this.commonErrorInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setOrderViewModel(@Nullable OrderMenuViewModel viewModel) {
        // Bit 16 makes the next pass re-fetch both LiveData from the new model.
        this.orderViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LiveData CartMessageVisibility = null;
        LiveData SpinnerVisibility = null;
        int viewVisibility1 = 0;
        int viewVisibility = 0;
        OrderMenuViewModel viewModel = this.orderViewModel;
        // flag bits: 1 and 4 are the two LiveData sources, 16 the view model, 32 a full rebind
        if ((dirtyFlags & 53L) != 0L) {
            // 49 is 1, 16 and 32 combined: the spinner value changed, the model was replaced or
            // everything was invalidated. For example, a cart-message change alone sets only bit
            // 4, which fails this mask and passes the 52 one, so only the error include is
            // updated.
            if ((dirtyFlags & 49L) != 0L) {
                if (viewModel != null) {
                    SpinnerVisibility = viewModel.getSpinnerVisibility();
                }

                // Registering even a null LiveData replaces the earlier observation, so a previous
                // model's spinner LiveData stops triggering this binding.
                this.updateLiveDataRegistration(0, SpinnerVisibility);
                // safeUnbox turns a missing value into 0, and with no model the result is 0 as
                // well, which is View.VISIBLE.
                int SpinnerVisibilityGetValue = safeUnbox(SpinnerVisibility != null ? (Integer) SpinnerVisibility.getValue() : null);
                viewVisibility1 = viewModel != null ? SpinnerVisibilityGetValue : 0;
            }

            // 52 is 4, 16 and 32 combined: the cart-message value changed, the model was replaced
            // or everything was invalidated.
            if ((dirtyFlags & 52L) != 0L) {
                if (viewModel != null) {
                    CartMessageVisibility = viewModel.getCartMessageVisibility();
                }

                this.updateLiveDataRegistration(2, CartMessageVisibility);
                int CartMessageVisibilityGetValue = safeUnbox(CartMessageVisibility != null ? (Integer) CartMessageVisibility.getValue() : null);
                viewVisibility = viewModel != null ? CartMessageVisibilityGetValue : 0;
            }
        }

        if ((dirtyFlags & 49L) != 0L) {
            // The integer goes straight to setVisibility, so the LiveData is expected to carry
            // View visibility constants.
            this.addToCardInclude.getRoot().setVisibility(viewVisibility1);
        }

        if ((dirtyFlags & 52L) != 0L) {
            this.commonErrorInclude.getRoot().setVisibility(viewVisibility);
        }

        // The includes run after their root visibility is set; each child decides from its own
        // flags whether to do any work.
        executeBindingsOn(addToCardInclude);
        executeBindingsOn(commonErrorInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.addToCardInclude.hasPendingBindings()) {
            return true;
        }
        if (this.commonErrorInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 alone passes both the 49 and 52 masks, so a full rebind re-fetches and
            // re-observes both LiveData.
            this.mDirtyFlags = 32L;
        }

        addToCardInclude.invalidateAll();
        commonErrorInclude.invalidateAll();
        this.requestRebind();
    }

    private StoreListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields matching onFieldChange; slot 1 is wrapped
        // as a toolbar binding and stays null when that slot was not filled.
        super(bindingComponent, root, 4, (ShimmerCardsBinding2) bindings[2], (BaseLocationErrorBinding) bindings[3], (EditText) bindings[5], (ImageView) bindings[6], (ConstraintLayout) bindings[4], (RecyclerView) bindings[8], bindings[1] != null ? SearchToolbarBinding.bind((View) bindings[1]) : null, (TextView) bindings[7]);
        this.setContainedBinding(this.addToCardInclude);
        this.setContainedBinding(this.commonErrorInclude);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
