/*
 * Binds the digital card amount sheet to a PaymentViewModel in both directions. Setting the model
 * raises bit 0x1, and the next executeBindings installs a text watcher on etAmount and registers
 * three visibility LiveData in slots 0 to 2. A change to any of them reaches onFieldChange, which
 * raises bit 0x2 and requests another pass that reapplies all three visibilities. The included
 * error layout is a contained binding: invalidation, pending checks, the lifecycle owner and
 * execution are all forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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

import app.domain.state.UiEvent;
import app.domain.state.UiState;
import com.evnemex.app.R;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

/**
 * Binds layout_digital_card_detail_bottom_view (the amount sheet): each edit of the amount posts ON_TEXT_CHANGES with
 * the new text to the view model's uiEvents; the range error, the amount chips and the amount field show as the view
 * model's amountErrorVisibility, amountChipsVisibility and amountInputVisibility say (chips while the sheet is
 * collapsed, the field while it is open); until one is set its view stays as laid out.
 */
public class LayoutDigitalCardDetailBottomViewBindingImpl extends LayoutDigitalCardDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the seven binding slots. The include sits directly under the view in slot 0
        // (the root), and its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"input_text_error_layout"}, new int[] {2}, new int[] {R.layout.input_text_error_layout});
        // The id map fills slots 3 to 6; slot 1 is etAmount, which mapBindings finds by its layout
        // tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sheetHeader, 3);
        sViewsWithIds.put(R.id.tvSheetTitle, 4);
        sViewsWithIds.put(R.id.viewExpandedIndicator, 5);
        sViewsWithIds.put(R.id.rvAmounts, 6);
    }

    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public LayoutDigitalCardDetailBottomViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root, amount field, include, and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutDigitalCardDetailBottomViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves the three visibility slots. Arguments follow the base signature rather
        // than slot order, so rvAmounts comes from slot 6 while sitting fourth in the list.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[0], (EditText) bindings[1], (InputTextErrorLayoutBinding) bindings[2],
                (RecyclerView) bindings[6], (ConstraintLayout) bindings[3], (TextView) bindings[4], (View) bindings[5]);
        this.bottomSheetRoot.setTag(null);
        // Both tagged views lose their layout tags once they are mapped.
        this.etAmount.setTag(null);
        // Makes the included binding rebind through this one; executeBindingsOn below runs its
        // pass.
        setContainedBinding(this.layoutError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own LiveData observers follow the same
        // lifecycle.
        this.layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable PaymentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // ORed so a pending 0x2 is kept; bit 0x1 makes the next pass reinstall the watcher and
            // move all three registrations to the new model.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the include as well makes a full rebind refresh both bindings.
        this.layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if the include has work, even when this binding's flags are clear.
        return this.layoutError.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2: amountErrorVisibility, amountChipsVisibility, amountInputVisibility changed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taken and cleared under the lock so a change arriving mid-pass is left for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied into a final local so the watcher lambda keeps the model this pass saw. A later
        // setViewModel raises 0x1 and installs a fresh watcher.
        final PaymentViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x1L) != 0) {
            // setTextWatcher removes the watcher it installed before, so a rebind does not stack
            // listeners. With a null model the watcher is null and edits post nothing. Otherwise
            // typing "5" then "0" posts UiState(ON_TEXT_CHANGES, "5") and then
            // UiState(ON_TEXT_CHANGES, "50").
            TextViewBindingAdapter.setTextWatcher(this.etAmount, null, viewModel == null ? null
                    : (text, start, before, count) -> viewModel.getUiEvents().setValue(new UiState(UiEvent.ON_TEXT_CHANGES, text.toString())),
                    null, null);
        }
        LiveData<Integer> errorVisibility = viewModel == null ? null : viewModel.getAmountErrorVisibility();
        LiveData<Integer> chipsVisibility = viewModel == null ? null : viewModel.getAmountChipsVisibility();
        LiveData<Integer> inputVisibility = viewModel == null ? null : viewModel.getAmountInputVisibility();
        // Re-registration happens only when the model was set or invalidated; passing null
        // unregisters that slot.
        if ((dirtyFlags & 0x1L) != 0) {
            updateLiveDataRegistration(0, errorVisibility);
            updateLiveDataRegistration(1, chipsVisibility);
            updateLiveDataRegistration(2, inputVisibility);
        }
        // The mask covers both causes. For a LiveData change, flags 0x2 & 0x3 = 2, which is
        // nonzero, so the visibilities are reapplied even though registration was skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            setVisibility(this.layoutError.getRoot(), errorVisibility);
            setVisibility(this.rvAmounts, chipsVisibility);
            setVisibility(this.etAmount, inputVisibility);
        }
        // Runs the included binding's pending bindings within this pass.
        executeBindingsOn(this.layoutError);
    }

    /**
     * Applies a view visibility constant only when both the LiveData and its value are non-null;
     * otherwise the view keeps its current visibility.
     */
    private static void setVisibility(View view, @Nullable LiveData<Integer> visibility) {
        if (visibility != null && visibility.getValue() != null) {
            view.setVisibility(visibility.getValue());
        }
    }
}
