/*
 * Shows three strings from a PaymentViewModel in three text views and redraws each text only when
 * its own source changes. setViewModel and the three LiveData callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings then snapshots and clears those bits, and for each text
 * tests a mask to decide whether to re-read its LiveData, re-register the observer and set the
 * text. The bits are 0x1 label, 0x2 order, 0x4 status, 0x8 view model and 0x10 invalidate-all. The
 * slot numbers 0, 1 and 2 must match between onFieldChange and updateLiveDataRegistration.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evnemex.app.R;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public class CheckoutPaymentBinding extends PaymentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-mapped views take slots 4 to 10. Slots 1 to 3 are absent here, so mapBindings fills them
     * from the binding tags on the three bound text views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.condimentsCardView, 4);
        sViewsWithIds.put(R.id.llCurrentItemLGCI, 5);
        sViewsWithIds.put(R.id.clCardAmtMainLGCA, 6);
        sViewsWithIds.put(R.id.tvPayUsing, 7);
        sViewsWithIds.put(R.id.tvModeSpinner, 8);
        sViewsWithIds.put(R.id.tvAddToCard, 9);
        sViewsWithIds.put(R.id.tvPlaceOrderShimmer, 10);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10, which
     * every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout8;

    public CheckoutPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, three tag-found text views and seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CheckoutPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the three cases in onFieldChange and the
        // three updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept in this class rather than handed to the superclass.
        this.rootLayout8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout8.setTag(null);
        // Clears the binding tags on the three bound text views after mapBindings has used them to
        // find the views.
        this.labelText.setTag(null);
        this.orderText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in all three masks (0x19, 0x1a, 0x1c), so the next pass refreshes
                // every text.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so each case casts object
        // to the LiveData registered in that slot. An unknown slot returns false, and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData0((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLiveData1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLiveData2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData0(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        // A LiveData change arrives with field id 0. Returning true makes the library request a
        // rebind, and the 0x1 bit limits that pass to the label text. Other field ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData1(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData2(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PaymentViewModel ViewModel) {
        // The model is stored before its bit is set. 0x8 is in every mask, so a new model causes
        // all three LiveData to be read again and their observers to be moved to the new sources.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Listeners are notified first, and then a pass is scheduled to apply the new model.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets fresh bits and gets a pass of its own instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so all three lookups below use the same model even
        // if setViewModel runs meanwhile.
        PaymentViewModel viewModel = this.viewModel;
        java.lang.String viewModelLabelTextValue = null;
        java.lang.String viewModelStatusTextValue = null;
        java.lang.String viewModelOrderTextValue = null;

        // Example: only the order LiveData changed, so dirtyFlags is 0x2. Then 0x2 & 0x19 = 0 and
        // the label is skipped, 0x2 & 0x1a = 0x2 and the order text runs, and 0x2 & 0x1c = 0 and
        // the status is skipped.
        if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelLabelText = null;
                if (viewModel != null) {
                    // read viewModel.getLabelText()
                    viewModelLabelText = viewModel.getLabelText();
                }
                // registration is updated even without a view model so the old source is released
                updateLiveDataRegistration(0, viewModelLabelText);

                // With no model or no LiveData, the value stays null, and the label is later set
                // to null text.
                if (viewModelLabelText != null) {
                    // read the current value of viewModel.getLabelText()
                    viewModelLabelTextValue = (java.lang.String) viewModelLabelText.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                LiveData viewModelOrderText = null;
                if (viewModel != null) {
                    // read viewModel.getOrderText()
                    viewModelOrderText = viewModel.getOrderText();
                }
                // Slot 1 is the slot that onFieldChange case 1 dispatches; null here drops the old
                // observer as it does for slot 0.
                updateLiveDataRegistration(1, viewModelOrderText);

                if (viewModelOrderText != null) {
                    // read the current value of viewModel.getOrderText()
                    viewModelOrderTextValue = (java.lang.String) viewModelOrderText.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                LiveData viewModelStatusText = null;
                if (viewModel != null) {
                    // read viewModel.getStatusText()
                    viewModelStatusText = viewModel.getStatusText();
                }
                // Slot 2 pairs with onFieldChange case 2 and the 0x4 bit.
                updateLiveDataRegistration(2, viewModelStatusText);

                if (viewModelStatusText != null) {
                    // read the current value of viewModel.getStatusText()
                    viewModelStatusTextValue = (java.lang.String) viewModelStatusText.getValue();
                }
        }
        // Each setText uses the same mask as its read above. A text is written only when its value
        // was just read; a mismatched mask would write the still-null local and blank the view.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelLabelTextValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderText, viewModelOrderTextValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusTextValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
