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
import androidx.recyclerview.widget.RecyclerView;

import app.domain.state.UiEvent;
import app.domain.state.UiState;
import com.evnemex.app.R;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

/**
 * Binds layout_digital_card_detail_bottom_view (the amount sheet). Its one binding: each edit of the
 * amount posts ON_TEXT_CHANGES with the new text to the view model's uiEvents.
 */
public class LayoutDigitalCardDetailBottomViewBindingImpl extends LayoutDigitalCardDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"input_text_error_layout"}, new int[] {2}, new int[] {R.layout.input_text_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sheetHeader, 3);
        sViewsWithIds.put(R.id.tvSheetTitle, 4);
        sViewsWithIds.put(R.id.viewExpandedIndicator, 5);
        sViewsWithIds.put(R.id.rvAmounts, 6);
    }

    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public LayoutDigitalCardDetailBottomViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutDigitalCardDetailBottomViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (EditText) bindings[1], (InputTextErrorLayoutBinding) bindings[2],
                (RecyclerView) bindings[6], (ConstraintLayout) bindings[3], (TextView) bindings[4], (View) bindings[5]);
        this.bottomSheetRoot.setTag(null);
        this.etAmount.setTag(null);
        setContainedBinding(this.layoutError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable PaymentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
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
        return this.layoutError.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PaymentViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etAmount, null, viewModel == null ? null
                    : (text, start, before, count) -> viewModel.getUiEvents().setValue(new UiState(UiEvent.ON_TEXT_CHANGES, text.toString())),
                    null, null);
        }
        executeBindingsOn(this.layoutError);
    }
}
