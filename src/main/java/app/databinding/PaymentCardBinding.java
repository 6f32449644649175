/*
 * Binds the payment card layout, whose one expression routes edits of etCardName to the
 * PaymentViewModel. setViewModel or invalidateAll sets a DIRTY bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and, when either bit is set,
 * installs or removes the text watcher on etCardName. AmountTextWatcher sits between the view's
 * text callback and the model's onAmountChanged, and one instance is reused across passes. No
 * observable field is registered, so the watcher changes only when the model is replaced or
 * everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public class PaymentCardBinding extends PaymentFormBinding2 {

    /**
     * There are no included layouts, so every slot holds a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 22 are found by id; slot 0 (the root) and slot 1 (etCardName) are found by
        // tag, and the constructor clears those tags.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.mcvView, 3);
        sViewsWithIds.put(R.id.imgCardImage, 4);
        sViewsWithIds.put(R.id.tvCardHolderName, 5);
        sViewsWithIds.put(R.id.tvSeparator, 6);
        sViewsWithIds.put(R.id.tvCardLastDigit, 7);
        sViewsWithIds.put(R.id.tvAmount, 8);
        sViewsWithIds.put(R.id.tvUpdateAt, 9);
        sViewsWithIds.put(R.id.imgReload, 10);
        sViewsWithIds.put(R.id.tvCardNameLabel, 11);
        sViewsWithIds.put(R.id.labelSetAsPrimary, 12);
        sViewsWithIds.put(R.id.imgPrimaryCheckbox, 13);
        sViewsWithIds.put(R.id.shimmerUpdateBtn, 14);
        sViewsWithIds.put(R.id.tvUpdate, 15);
        sViewsWithIds.put(R.id.labelAutoReload, 16);
        sViewsWithIds.put(R.id.imgAutoReloadCheckbox, 17);
        sViewsWithIds.put(R.id.vSeparator1, 18);
        sViewsWithIds.put(R.id.vSeparator3, 19);
        sViewsWithIds.put(R.id.llReportCardStolen, 20);
        sViewsWithIds.put(R.id.vSeparator2, 21);
        sViewsWithIds.put(R.id.llRemoveCard, 22);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // variables
    private AmountTextWatcher mAmountTextWatcher;

    public PaymentCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 23 slots, which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable PaymentViewModel viewModel) {
        // Bit 0x1 marks a new model. notifyPropertyChanged informs property listeners, and
        // requestRebind schedules executeBindings.
        this.paymentViewModel = viewModel;
        synchronized(this) {
            DIRTY |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a setViewModel call that
            // lands during the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = DIRTY;
            DIRTY = 0;
        }
        PaymentViewModel viewModel = this.paymentViewModel;
        AmountTextWatcher androidDatabindingAdaptersTextViewBindingAdapterOnTextChangedObj = null;
        // 0x3 covers a new model (0x1) and a full rebind (0x2). A null model leaves the watcher
        // null, so the call below removes any earlier watcher from etCardName; otherwise the
        // single cached AmountTextWatcher is retargeted to the current model.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                if (mAmountTextWatcher == null) {
                    mAmountTextWatcher = new AmountTextWatcher();
                }
                androidDatabindingAdaptersTextViewBindingAdapterOnTextChangedObj = mAmountTextWatcher.bindViewModel(viewModel);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Only the onTextChanged slot is filled. This adapter replaces the watcher it set on
            // the previous pass rather than adding another one.
            TextViewBindingAdapter.setTextWatcher(this.etCardName, null, (AmountTextWatcher)androidDatabindingAdaptersTextViewBindingAdapterOnTextChangedObj, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (DIRTY != 0) {
                return true;
            }
        }
        // With no includes, only this binding's own bits decide the answer.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, which the 0x3 mask in executeBindings includes.
            DIRTY = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 observed slots, so no field change can arrive here.
        return false;
    }
    private PaymentCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed slots. Slot 1 is the EditText the watcher attaches to,
        // and the toolbar slot is wrapped with SearchToolbarBinding.bind when that view is
        // present.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[20]
            , (MaterialCardView) bindings[3]
            , (ShimmerFrameLayout) bindings[14]
            , (bindings[2] != null) ? SearchToolbarBinding.bind((View) bindings[2]) : null
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (View) bindings[18]
            , (View) bindings[21]
            , (View) bindings[19]
            );
        this.etCardName.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // DIRTY starts at -1 when the instance is created; this call sets it to 0x2 so that the
        // first pass installs the watcher.
        invalidateAll();
    }
    /**
     * Adapts the view's onTextChanged callback to PaymentViewModel.onAmountChanged. bindViewModel
     * returns null for a null model, so executeBindings installs no watcher in that case;
     * otherwise it returns this same instance with its target replaced.
     */
    public static class AmountTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private PaymentViewModel value;
        public AmountTextWatcher bindViewModel(PaymentViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // The arguments pass through unchanged: within text, the count characters from start
            // have just replaced before old characters.
            this.value.onAmountChanged(text,start,before,count);
        }
    }
    // dirty flag
    private  long DIRTY = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
