/*
 * Connects the gift card amount sheet to an ECardViewModel through dirty bits. setViewModel sets
 * 0x1, invalidateAll sets 0x2 and onFieldChange sets 0x4, and each leads to a rebind request that
 * later runs executeBindings. That pass takes and clears the bits under the lock, and reinstalls
 * the amount text watcher only when 0x1 or 0x2 was set. On every pass it also re-registers two
 * LiveData observers and copies their values onto the included error layouts. The two included
 * bindings are invalidated, checked for pending work and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;
import com.evnemex.app.gift.presentation.viewModel.ECardViewModel;

/**
 * Binds layout_gift_card_amount (the amount sheet): two error includes, shown or hidden by the view model's
 * visibility for each, and the typed amount goes to ECardViewModel.onCardAmountChanged.
 */
public class LayoutGiftCardAmountBindingImpl extends GiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots hold the root, twelve id-mapped views and two includes; setIncludes
        // records that the view at slot 1 contains both error layouts, bound into slots 6 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[] {"input_text_error_layout", "input_text_error_layout"},
            new int[] {6, 8}, new int[] {R.layout.input_text_error_layout, R.layout.input_text_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clCardAmtContent, 1);
        sViewsWithIds.put(R.id.etCardName, 2);
        sViewsWithIds.put(R.id.etCustomAmt, 3);
        sViewsWithIds.put(R.id.clCardAmtFooter, 4);
        sViewsWithIds.put(R.id.rvCardAmt, 5);
        sViewsWithIds.put(R.id.tvCardAmtTitle, 7);
        sViewsWithIds.put(R.id.tvCardAmtHint, 9);
        sViewsWithIds.put(R.id.tvCardAmtValue, 10);
        sViewsWithIds.put(R.id.tvCardAmtAction, 11);
        sViewsWithIds.put(R.id.viewCardAmtTop, 12);
        sViewsWithIds.put(R.id.viewCardAmtBottom, 13);
        sViewsWithIds.put(R.id.imgCardAmtArrow, 14);
    }

    /**
     * -1 sets every bit, so a binding pass is owed from construction until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1;
    /**
     * Created on the first pass that has a model and reused afterwards, so later passes only
     * retarget it.
     */
    private AmountWatcher amountWatcher;

    public LayoutGiftCardAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LayoutGiftCardAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching LiveData slots 0 and 1 in
        // executeBindings; each cast must match the view at that slot or construction throws
        // ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (InputTextErrorLayoutBinding) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (InputTextErrorLayoutBinding) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (View) bindings[12]
            , (View) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]);
        this.clCardAmtMain.setTag(null);
        // Registering both includes ties them to this binding, so their rebind requests go through
        // it.
        setContainedBinding(layoutCardNameError);
        setContainedBinding(layoutAmountError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ECardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 alone is enough to reinstall the watcher on the next pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner; the two visibility LiveData registered below also need
        // an owner before they deliver updates.
        layoutCardNameError.setLifecycleOwner(lifecycleOwner);
        layoutAmountError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR replaces any other pending bits; 0x2 falls inside the 0x3
            // mask, so the watcher is reinstalled.
            mDirtyFlags = 0x2L;
        }
        layoutCardNameError.invalidateAll();
        layoutAmountError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, so waiting for bindings includes the error
        // layouts.
        return layoutCardNameError.hasPendingBindings() || layoutAmountError.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // A change in either visibility LiveData arrives here; bit 0x4 is outside the 0x3
            // mask, so that pass refreshes visibility but leaves the watcher alone.
            mDirtyFlags |= 0x4L;
        }
        // Returning true tells the base class to request a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change during this pass sets fresh bits
            // and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only a LiveData change the flags are 0x4, 0x4 & 0x3 is 0, and this block
        // is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            AmountWatcher watcher = null;
            if (viewModel != null) {
                watcher = (amountWatcher == null ? (amountWatcher = new AmountWatcher()) : amountWatcher).setValue(viewModel);
            }
            // With no model the watcher is null, so the field gets no forwarding watcher; with
            // one, the same AmountWatcher instance is passed each time.
            TextViewBindingAdapter.setTextWatcher(this.etCustomAmt, null, watcher, null, null);
        }
        // This block is not gated by flags, so it runs on every pass while a model is set; with a
        // null model both error layouts keep their current visibility.
        if (viewModel != null) {
            updateLiveDataRegistration(0, viewModel.getCardNameErrorVisibility());
            updateLiveDataRegistration(1, viewModel.getAmountErrorVisibility());
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so an unset LiveData
            // shows the error layout.
            layoutCardNameError.getRoot().setVisibility(safeUnbox(viewModel.getCardNameErrorVisibility().getValue()));
            layoutAmountError.getRoot().setVisibility(safeUnbox(viewModel.getAmountErrorVisibility().getValue()));
        }
        // Runs after the visibility updates, so the includes apply their own pending bindings in
        // the same pass.
        executeBindingsOn(layoutCardNameError);
        executeBindingsOn(layoutAmountError);
    }

    public static class AmountWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ECardViewModel value;

        public AmountWatcher setValue(ECardViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no watcher at all.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards the TextWatcher arguments unchanged; it is installed only when a model is
            // present.
            value.onCardAmountChanged(s, start, before, count);
        }
    }
}
