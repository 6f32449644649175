/*
 * Shows the view model's cardAmount in tvTotalAmount and keeps it in sync. setViewModel raises bit
 * 0x1, and the next executeBindings registers an observer on cardAmount in slot 0. A later change
 * to that LiveData reaches onFieldChange, which raises bit 0x2 and requests another pass that
 * rewrites the text. Changes to mDirtyFlags are made under the binding's lock; executeBindings
 * takes a snapshot and resets it before applying anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

/**
 * Binds layout_digital_card_detail (the chosen amount and the add-card button): the total shows the view model's
 * cardAmount once the screen sets one (until then it keeps the default the fragment writes).
 */
public class LayoutDigitalCardDetailBindingImpl extends LayoutDigitalCardDetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the four child views sit in slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.tvAddToCard, 2);
        sViewsWithIds.put(R.id.tvPaymentOptions, 3);
        sViewsWithIds.put(R.id.tvTotalAmount, 4);
    }

    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public LayoutDigitalCardDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutDigitalCardDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that cardAmount uses.
        super(bindingComponent, root, 1, (ProgressBar) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable PaymentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // ORed in, so a 0x2 already pending from a LiveData change survives. Bit 0x1 makes the
            // next pass move the observer to the new model's cardAmount.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0: viewModel.cardAmount changed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 marks a value change only; the next pass rewrites the text without
                // re-registering.
                mDirtyFlags |= 0x2L;
            }
            // True tells the base to request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a change arriving mid-pass
            // sets bits that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null model yields a null LiveData; registering null then removes any earlier observer
        // in slot 0.
        LiveData<String> cardAmount = viewModel == null ? null : viewModel.getCardAmount();
        if ((dirtyFlags & 0x1L) != 0) {
            // Registration runs only on 0x1. Example: cardAmount posts "25", so onFieldChange sets
            // 0x2; the pass skips this step and just writes "25".
            updateLiveDataRegistration(0, cardAmount);
        }
        // The text is written on every pass when cardAmount holds a value; a null model or a null
        // value leaves tvTotalAmount as it is.
        if (cardAmount != null && cardAmount.getValue() != null) {
            TextViewBindingAdapter.setText(this.tvTotalAmount, cardAmount.getValue());
        }
    }
}
