/*
 * Binds the add-physical-card screen to a PaymentViewModel in both directions. setViewModel
 * attaches text watchers that copy each field's text into the view model's LiveData.
 * executeBindings registers six LiveData values (card number, code, amount and three error
 * visibilities) and pushes them back into the fields and the included error texts. A change in any
 * registered LiveData reaches onFieldChange, which sets the single dirty bit so that the framework
 * calls executeBindings again. Since only bit 0x1 is used, every change rebinds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

/**
 * Binds fragment_add_physical_card: the fields' text both ways, and each error text shown or hidden by the view
 * model's visibility for it.
 */
public class FragmentAddPhysicalCardBindingImpl extends FragmentAddPhysicalCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The three error texts are includes of input_text_error_layout directly under the root, under the card
        // number (includedSection), the security code (includedFooter) and the amount (tvAmountErrorView).
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 0 is the parent (the root); the includes land in slots 4, 6 and 9, the same slots
        // the constructor casts to InputTextErrorLayoutBinding.
        sIncludes.setIncludes(0, new String[] {"input_text_error_layout", "input_text_error_layout", "input_text_error_layout"},
                new int[] {4, 6, 9}, new int[] {R.layout.input_text_error_layout, R.layout.input_text_error_layout, R.layout.input_text_error_layout});
        // Ids with no binding expression, each mapped to the slot the constructor reads it from;
        // slot 1 goes through SearchToolbarBinding.bind instead of a cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressIndicator, 1);
        sViewsWithIds.put(R.id.etCardNumber, 3);
        sViewsWithIds.put(R.id.etSecurityCode, 5);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.etAmount, 8);
        sViewsWithIds.put(R.id.tvContinue, 10);
        sViewsWithIds.put(R.id.shimmerLayout, 11);
    }

    @NonNull
    private final View mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public FragmentAddPhysicalCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count; the constructor indexes the array from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentAddPhysicalCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 local fields match the LiveData ids 0 to 5 registered in executeBindings.
        super(bindingComponent, root, 6, (android.widget.EditText) bindings[8], (android.widget.EditText) bindings[3],
                (android.widget.EditText) bindings[5], (InputTextErrorLayoutBinding) bindings[6],
                (InputTextErrorLayoutBinding) bindings[4], SearchToolbarBinding.bind((View) bindings[1]),
                (androidx.recyclerview.widget.RecyclerView) bindings[7], (com.facebook.shimmer.ShimmerFrameLayout) bindings[11],
                (InputTextErrorLayoutBinding) bindings[9], (android.widget.TextView) bindings[10]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the fields fill in once a view model is set.
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel viewModel) {
        this.viewModel = viewModel;
        // Two-way binding: typed text goes to the view model's card number, code and amount.
        if (viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etCardNumber, null, null, null, () -> viewModel.getCardNumber().setValue(etCardNumber.getText().toString()));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etSecurityCode, null, null, null, () -> {
                viewModel.getCvv().setValue(etSecurityCode.getText().toString());
                // A code error on show (from Continue or focus loss) is checked again as the code changes: it goes once valid.
                if (Integer.valueOf(View.VISIBLE).equals(viewModel.getAmountErrorVisibility().getValue())) {
                    viewModel.validateCode(etSecurityCode.getText().toString());
                }
            });
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etAmount, null, null, null, () -> viewModel.getAmountInput().setValue(etAmount.getText().toString()));
        }
        synchronized(this) {
            // A new view model needs a full pass to register its LiveData and fill the fields.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Whatever the id, a change marks the one dirty bit; returning true asks the framework
            // to rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before reading, so a change arriving during the pass sets the bit again and
            // gets a pass of its own.
            mDirtyFlags = 0;
        }
        // The view model's values show in the fields (a scanned or gifted card number fills in).
        if (viewModel != null) {
            // Each LiveData is registered before its value is read, so a later change to it
            // triggers onFieldChange.
            updateLiveDataRegistration(0, viewModel.getCardNumber());
            updateLiveDataRegistration(1, viewModel.getCvv());
            updateLiveDataRegistration(2, viewModel.getAmountInput());
            setIfChanged(etCardNumber, viewModel.getCardNumber().getValue());
            setIfChanged(etSecurityCode, viewModel.getCvv().getValue());
            setIfChanged(etAmount, viewModel.getAmountInput().getValue());
            updateLiveDataRegistration(3, viewModel.getCardNumberErrorVisibility());
            updateLiveDataRegistration(4, viewModel.getAmountErrorVisibility());
            updateLiveDataRegistration(5, viewModel.getAmountErrorTextVisibility());
            setVisibility(includedSection.tvError, viewModel.getCardNumberErrorVisibility().getValue());
            setVisibility(includedFooter.tvError, viewModel.getAmountErrorVisibility().getValue());
            setVisibility(tvAmountErrorView.tvError, viewModel.getAmountErrorTextVisibility().getValue());
        }
    }

    private static void setVisibility(View view, Integer visibility) {
        // A null value (LiveData not yet set) leaves the view's visibility as it is.
        if (visibility != null) {
            view.setVisibility(visibility);
        }
    }

    private static void setIfChanged(android.widget.EditText field, String value) {
        // Writing only a differing value ends the cycle in which setText fires the text watcher,
        // which writes the same value back into the LiveData and triggers another pass; it also
        // keeps the cursor from jumping while the user types.
        if (value != null && !value.equals(field.getText().toString())) {
            field.setText(value);
        }
    }
}
