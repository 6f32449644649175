/*
 * Two-way binds an amount EditText to a PaymentViewModel and shows or hides an included error
 * layout. Each edit travels two ways: amountInverseListener writes the text into the model's
 * amount LiveData, and an AmountTextWatcher posts an ON_TEXT_CHANGES UiState to the model's UI
 * event LiveData. In the other direction, executeBindings writes the observed error visibility,
 * background drawable and amount to the views. Its dirty bits are 1, 2 and 4 for those three
 * LiveData slots, 8 for the error child, 16 for setViewModel and 32 for invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public class PaymentAmountBinding extends PaymentSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;
    /**
     * Installed on etAmount through setTextWatcher as the view-to-model half of the amount
     * binding.
     */
    private InverseBindingListener amountInverseListener;
    /**
     * Created on the first pass that has a model and reused afterwards; bindViewModel just
     * retargets it.
     */
    private PaymentAmountBinding.AmountTextWatcher textWatcher;
    private long mDirtyFlags;

    public PaymentAmountBinding(@Nullable DataBindingComponent parent2, @NonNull View root) {
        this(parent2, root, ViewDataBinding.mapBindings(parent2, root, 7, INCLUDES, SPARSE_VIEW_IDS));
    }

    private PaymentAmountBinding(DataBindingComponent parent2, View root, Object[] bindings) {
        // Four local field slots are declared, matching onFieldChange cases 0 to 3.
        super(parent2, root, 4, (EditText) bindings[1], (AppCompatImageView) bindings[6], (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], (InputTextErrorLayoutBinding) bindings[2], (TextView) bindings[3], (TextView) bindings[5]);
        this.amountInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the current text and stores it in the amount LiveData; if the model or its
                // amount is null the edit is not stored.
                final String text = TextViewBindingAdapter.getTextString(PaymentAmountBinding.this.etAmount);
                final PaymentViewModel viewModel = PaymentAmountBinding.this.viewModel;
                final boolean hasViewModel = viewModel != null;
                MutableLiveData<String> amount = null;
                if (hasViewModel) {
                    amount = viewModel.getAmount();
                }
                if (amount != null) {
                    // Setting amount sets bit 4 through onFieldChange and leads to setText on the
                    // next pass; TextViewBindingAdapter.setText skips text that has not changed,
                    // so this round trip does not rewrite the field.
                    amount.setValue(text);
                }
            }
        };
        this.mDirtyFlags = -1;
        this.etAmount.setTag(null);
        this.emptyLayout.setTag(null);
        this.setContainedBinding(this.tvAmountErrorView);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.tvAmountErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask executeBindings tests (0x30, 0x31, 0x32, 0x34, 0x37).
            this.mDirtyFlags = 32L;
        }
        this.tvAmountErrorView.invalidateAll();
        this.requestRebind();
    }

    private boolean onChangeEmptyState(InputTextErrorLayoutBinding binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds the background drawable LiveData; its change sets bit 2, which 0x32 tests.
     */
    private boolean onChangeDrawable(MutableLiveData<Drawable> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 holds the error-visibility LiveData; bit 1 is tested by 0x31.
     */
    private boolean onChangeIntValue(MutableLiveData<Integer> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 holds the amount LiveData; bit 4 is tested by 0x34.
     */
    private boolean onChangeStringValue(MutableLiveData<String> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 1:
                return this.onChangeDrawable((MutableLiveData<Drawable>) object, fieldId);
            case 0:
                return this.onChangeIntValue((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return this.onChangeStringValue((MutableLiveData<String>) object, fieldId);
            case 3:
                return this.onChangeEmptyState((InputTextErrorLayoutBinding) object, fieldId);
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.tvAmountErrorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable final PaymentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in every mask, so a new model re-reads every value and re-installs the
            // text watcher.
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PaymentViewModel viewModel = this.viewModel;
        // Stays null when there is no model, so setTextWatcher then installs no on-change callback
        // while the inverse listener is still attached.
        AmountTextWatcher bindViewModel2 = null;
        String amountText = null;
        int errorVisibility = 0;
        Drawable background = null;
        if ((0x37L & mDirtyFlags) != 0x0L) {
            long viewModelDirty = 48L & mDirtyFlags;
            // Example: after setViewModel the flags are 16, and 48 & 16 is non-zero, so with a
            // model present the cached watcher is pointed at it and returned.
            if (viewModelDirty != 0L && viewModel != null) {
                AmountTextWatcher textWatcher;
                if ((textWatcher = this.textWatcher) == null) {
                    textWatcher = new AmountTextWatcher();
                    this.textWatcher = textWatcher;
                }
                bindViewModel2 = textWatcher.bindViewModel(viewModel);
            }
            if ((0x31L & mDirtyFlags) != 0x0L) {
                LiveData<?> errorVisibilityData = null;
                if (viewModel != null) {
                    errorVisibilityData = viewModel.getErrorVisibility();
                }
                this.updateLiveDataRegistration(0, errorVisibilityData);
                Integer errorVisibilityValue;
                if (errorVisibilityData != null) {
                    errorVisibilityValue = (Integer) errorVisibilityData.getValue();
                } else {
                    errorVisibilityValue = null;
                }
                // A null value unboxes to 0, View.VISIBLE, so the error layout shows when no value
                // is set.
                errorVisibility = ViewDataBinding.safeUnbox(errorVisibilityValue);
            }
            if ((0x32L & mDirtyFlags) != 0x0L) {
                LiveData<?> backgroundData = null;
                if (viewModel != null) {
                    backgroundData = viewModel.getAmountLineDrawable();
                }
                this.updateLiveDataRegistration(1, backgroundData);
                if (backgroundData != null) {
                    // A null drawable is passed on unchanged and clears the EditText background.
                    background = (Drawable) backgroundData.getValue();
                }
            }
            if ((0x34L & mDirtyFlags) != 0x0L) {
                LiveData<?> amount = null;
                if (viewModel != null) {
                    amount = viewModel.getAmount();
                }
                this.updateLiveDataRegistration(2, amount);
                if (amount != null) {
                    amountText = (String) amount.getValue();
                }
            }
        }
        if ((0x32L & mDirtyFlags) != 0x0L) {
            ViewBindingAdapter.setBackground(this.etAmount, background);
        }
        if ((0x34L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.etAmount, amountText);
        }
        // Re-installed only when the model changed or everything was invalidated, because the
        // watcher and the listener depend only on the model.
        if ((0x30L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.etAmount, null, bindViewModel2, null, this.amountInverseListener);
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            this.tvAmountErrorView.getRoot().setVisibility(errorVisibility);
        }
        // The error child runs its own pending bindings on every pass.
        ViewDataBinding.executeBindingsOn(this.tvAmountErrorView);
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // input_text_error_layout is included inside the root at slot 0 and bound into slot 2, the
        // view stored as tvAmountErrorView.
        PaymentAmountBinding.INCLUDES.setIncludes(0, new String[]{"input_text_error_layout"}, new int[]{2}, new int[]{R.layout.input_text_error_layout});
        SPARSE_VIEW_IDS = new SparseIntArray();
        PaymentAmountBinding.SPARSE_VIEW_IDS.put(R.id.tvAmountLabel, 3);
        PaymentAmountBinding.SPARSE_VIEW_IDS.put(R.id.rvHintAmountList, 4);
        PaymentAmountBinding.SPARSE_VIEW_IDS.put(R.id.tvInfoText, 5);
        PaymentAmountBinding.SPARSE_VIEW_IDS.put(R.id.ivInfoIcon, 6);
    }

    /**
     * Forwards each text change to the model as a UI event; one instance is kept per binding and
     * retargeted by bindViewModel.
     */
    public static class AmountTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private PaymentViewModel viewModel;

        /**
         * Returns this when given a model and null otherwise, so the result can go straight to
         * setTextWatcher as the on-change callback.
         */
        public PaymentAmountBinding.AmountTextWatcher bindViewModel(final PaymentViewModel paymentViewModel) {
            this.viewModel = paymentViewModel;
            PaymentAmountBinding.AmountTextWatcher amountTextWatcher;
            if (paymentViewModel == null) {
                amountTextWatcher = null;
            } else {
                amountTextWatcher = this;
            }
            return amountTextWatcher;
        }

        @Override
        public void onTextChanged(final CharSequence text, final int start, final int before, final int count) {
            // Needs a non-null model; executeBindings calls bindViewModel only with a non-null
            // model before installing this watcher.
            this.viewModel.getUiEvents().setValue(new app.domain.state.UiState(app.domain.state.UiEvent.ON_TEXT_CHANGES, text.toString()));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
