/*
 * Concrete data binding for a payment screen that shows a card list, a cards container, an
 * included error layout and three card items. The constructor maps views into an array, wraps the
 * toolbar and card-item slots in their own bindings, and registers the included error binding as a
 * child. setViewModel stores the view model and marks it dirty. executeBindings then reads two
 * visibility LiveData values from the model and applies them to the list and the container. It
 * also re-observes the LiveData, so later changes set dirty bits through onFieldChange and trigger
 * another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public class PaymentBinding5 extends CheckoutBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 10 matches the mapBindings call. The include entry says the root, slot 0, contains
        // common_error_layout, whose binding goes into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"common_error_layout"}, new int[]{7}, new int[]{R.layout.common_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.s1, 4);
        sViewsWithIds.put(R.id.s2, 5);
        sViewsWithIds.put(R.id.s3, 6);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    // Dirty bits: 0x1 first live data, 0x2 second live data, 0x4 error layout, 0x8 view model, 0x10 full rebind
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mRoot;

    public PaymentBinding5(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    private PaymentBinding5(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots 0, 1 and 2, which onFieldChange maps to
        // the two LiveData values and the error layout. Slots 3 to 6 hold raw views, so each is
        // wrapped with its own bind call, and a null slot gives a null binding instead of a crash.
        super(component, root, 3
                , (RecyclerView) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (BaseLocationErrorBinding) bindings[7]
                , (View) bindings[9]
                , bindings[4] != null ? CardItemBinding2.bind((View) bindings[4]) : null
                , bindings[5] != null ? CardItemBinding2.bind((View) bindings[5]) : null
                , bindings[6] != null ? CardItemBinding2.bind((View) bindings[6]) : null
                , (TextView) bindings[8]
                , bindings[3] != null ? SearchToolbarBinding.bind((View) bindings[3]) : null
                );
        this.recyclerView.setTag(null);
        this.cardsContainer.setTag(null);
        // Registers the included binding as a child of this one. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings also forward to it explicitly.
        setContainedBinding(this.emptyStateLayout);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit, and every mask in executeBindings includes it, so both
            // visibilities are reapplied on the next pass.
            mDirtyFlags = 0x10L;
        }
        this.emptyStateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included error layout also counts, so this reports a pending rebind
        // even when this binding's own flags are clear.
        if (emptyStateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeFirstLiveData((MutableLiveData<Integer>) object, fieldId);
        case 1 :
            return onChangeSecondLiveData((MutableLiveData<Integer>) object, fieldId);
        case 2 :
            return onChangeErrorLayout((BaseLocationErrorBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit and returns true, which asks ViewDataBinding to schedule a
     * rebind. Any other field id is ignored. The two handlers below follow the same rule for their
     * own bits.
     */
    private boolean onChangeFirstLiveData(MutableLiveData<Integer> FirstLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondLiveData(MutableLiveData<Integer> SecondLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(BaseLocationErrorBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData registered in executeBindings is observed only while a lifecycle owner is set.
        // The owner is passed down so the included layout shares the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyStateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable PaymentViewModel ViewModel) {
        // The model is assigned before 0x8 is set, so the pass started by requestRebind sees the
        // new model. A null model makes both visibilities unbox to 0.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a LiveData change that arrives
            // during this pass sets fresh bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentViewModel ViewModel = this.viewModel;
        int recyclerViewVisibility = 0;
        int rootLayoutVisibility = 0;

        // 0x19 means first LiveData, view model or full rebind; 0x1a means second LiveData, view
        // model or full rebind; 0x1b covers both. Example: if only the first LiveData changed, the
        // flags are 0x1, so only the container visibility is recomputed and set.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                MutableLiveData<Integer> FirstLiveData = null;
                if (ViewModel != null) {
                    FirstLiveData = ViewModel.getContentVisibility();
                }
                // Registration replaces whatever slot 0 observed before, so swapping the view
                // model moves observation to the new LiveData. Passing null drops the observer.
                updateLiveDataRegistration(0, FirstLiveData);
                // safeUnbox turns a null LiveData or a null value into 0, which is View.VISIBLE.
                rootLayoutVisibility = safeUnbox(FirstLiveData != null ? FirstLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<Integer> SecondLiveData = null;
                if (ViewModel != null) {
                    SecondLiveData = ViewModel.getCardListVisibility();
                }
                updateLiveDataRegistration(1, SecondLiveData);
                recyclerViewVisibility = safeUnbox(SecondLiveData != null ? SecondLiveData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.cardsContainer.setVisibility(rootLayoutVisibility);
        }
        // Runs the included error layout's pending bindings as part of this pass.
        executeBindingsOn(this.emptyStateLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
