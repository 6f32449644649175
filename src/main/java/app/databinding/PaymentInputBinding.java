/*
 * Binds a payment amount form, two EditTexts, a label and an included error layout, to a
 * PaymentViewModel. The model's LiveData values drive the error layout's visibility, the second
 * field's background and the label text. Each observed source has its own dirty bit: 0x1
 * visibility, 0x2 background drawable, 0x4 included layout, 0x8 label, 0x10 view model and 0x20
 * full invalidation. onFieldChange and setViewModel set bits, and executeBindings copies and
 * clears them under the lock. It then re-reads only the sources whose bit masks match, applies
 * them to the views and binds the included layout last.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public class PaymentInputBinding extends PaymentBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Kept across passes, so a new view model reuses the same watcher object and only rebinds it.
     */
    private AmountTextWatcher hintWatcher;

    private CustomAmountTextWatcher customWatcher;

    /**
     * -1 sets every bit, so any mask matches until the constructor's invalidateAll sets it to
     * 0x20.
     */
    private long dirtyFlags = -1;

    static {
        // The array size is 10. Slot 2, the ConstraintLayout, holds the included error layout,
        // which mapBindings places in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[]{"input_text_error_layout"}, new int[]{5}, new int[]{R.layout.input_text_error_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 9 belong to views found by id. Slots 0 to 4 are the root and the views the
        // layout tags, 5 is the include.
        sViewsWithIds.put(R.id.vOpenCloseSheetClick, 6);
        sViewsWithIds.put(R.id.rvHintAmountList, 7);
        sViewsWithIds.put(R.id.tvCustomAmountLabel, 8);
        sViewsWithIds.put(R.id.tvCardNameLabel, 9);
    }

    public PaymentInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private boolean onInputErrorChanged(InputTextErrorLayoutBinding binding, int fieldId) {
        // Only field id 0, a change of the whole included binding, marks it dirty. Any other id is
        // reported as not handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onVisibilityChanged(MutableLiveData<Integer> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // The visibility LiveData changed. Bit 0x1 is in masks 0x3B and 0x31, so only the
            // visibility is re-read and applied.
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onIconChanged(MutableLiveData<Drawable> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onLabelChanged(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the slots used with updateLiveDataRegistration, 0, 1 and 3, plus
        // the include as 2. That is four fields, matching the count of 4 given to the superclass.
        switch (localFieldId) {
            case 0:
                return onVisibilityChanged((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onIconChanged((MutableLiveData<Drawable>) object, fieldId);
            case 2:
                return onInputErrorChanged((InputTextErrorLayoutBinding) object, fieldId);
            case 3:
                return onLabelChanged((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding also needs the owner so that its own LiveData observers follow the
        // same lifecycle.
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops other pending bits. 0x20 is in every mask
            // below, so every view is still rebound, and the include is invalidated on the next
            // line.
            dirtyFlags = 0x20;
        }

        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }

        // Reports the change under property id 7, then schedules a pass. Bit 0x10 sits in every
        // mask, so all values are re-read from the new model.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets new bits and causes another pass rather than being lost.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        PaymentViewModel viewModel = this.viewModel;
        int loaderVisibility = 0;
        Drawable cardDrawable = null;
        AmountTextWatcher hintWatcherLocal = null;
        CustomAmountTextWatcher customWatcherLocal = null;
        String cardAmountLabelText = null;

        // 0x3B covers every bit except 0x4, so a change that only touches the included layout
        // skips all reads and reaches executeBindingsOn alone.
        if ((localDirtyFlags & 0x3BL) != 0) {
            LiveData<String> cardAmountLabel = null;

            if ((localDirtyFlags & 0x31L) != 0) {
                LiveData<Integer> loaderVisibilityLiveData = null;

                if (viewModel != null) {
                    loaderVisibilityLiveData = viewModel.getErrorVisibility();
                }

                // Registers the current LiveData under slot 0, so its changes return through
                // onFieldChange case 0. A null source removes any earlier registration for that
                // slot.
                updateLiveDataRegistration(0, loaderVisibilityLiveData);
                // safeUnbox turns a null value into 0, which is View.VISIBLE. With no model, or no
                // value yet, the error layout is shown.
                loaderVisibility = safeUnbox(loaderVisibilityLiveData != null ? loaderVisibilityLiveData.getValue() : null);
            }

            if ((localDirtyFlags & 0x32L) != 0) {
                LiveData<Drawable> cardDrawableLiveData = null;

                if (viewModel != null) {
                    cardDrawableLiveData = viewModel.getAmountLineDrawable();
                }

                updateLiveDataRegistration(1, cardDrawableLiveData);
                if (cardDrawableLiveData != null) {
                    cardDrawable = cardDrawableLiveData.getValue();
                }
            }

            // Watchers are rebuilt only when the model or the whole binding changes. With a null
            // model both stay null, and the fields get no watcher.
            if ((localDirtyFlags & 0x30L) != 0 && viewModel != null) {
                AmountTextWatcher hintInstance = hintWatcher;
                if (hintInstance == null) {
                    hintInstance = new AmountTextWatcher();
                    hintWatcher = hintInstance;
                }
                hintWatcherLocal = hintInstance.bindViewModel(viewModel);

                CustomAmountTextWatcher customInstance = customWatcher;
                if (customInstance == null) {
                    customInstance = new CustomAmountTextWatcher();
                    customWatcher = customInstance;
                }
                customWatcherLocal = customInstance.bindViewModel(viewModel);
            }

            // Example: the label LiveData alone changing sets 0x8. 0x8 & 0x38 is nonzero, so only
            // the label is read, and 0x8 & 0x31 and 0x8 & 0x32 are zero, so visibility and
            // background are left alone.
            if ((localDirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    cardAmountLabel = viewModel.getCardAmountLabel();
                }
                updateLiveDataRegistration(3, cardAmountLabel);
                if (cardAmountLabel != null) {
                    cardAmountLabelText = cardAmountLabel.getValue();
                }
            }
        }

        if ((localDirtyFlags & 0x30L) != 0) {
            // The custom watcher goes on editFirst and the hint watcher on editSecond. Passing
            // null removes any watcher set earlier.
            TextViewBindingAdapter.setTextWatcher(editFirst, null, customWatcherLocal, null, null);
            TextViewBindingAdapter.setTextWatcher(editSecond, null, hintWatcherLocal, null, null);
        }

        if ((localDirtyFlags & 0x32L) != 0) {
            ViewBindingAdapter.setBackground(editSecond, cardDrawable);
        }

        if ((localDirtyFlags & 0x31L) != 0) {
            includedBar.getRoot().setVisibility(loaderVisibility);
        }

        if ((localDirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(text3, cardAmountLabelText);
        }

        // The included binding runs after this one, so it sees the visibility set just above.
        executeBindingsOn(includedBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included layout also counts, so a caller waiting for a clean binding
        // waits for both.
        if (includedBar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    private PaymentInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields. Slots 3 and 4 are cast to EditText, and slot 5 is
        // the included binding, not a view.
        super(bindingComponent, root, 4,
                (ConstraintLayout) bindings[0],
                (EditText) bindings[4],
                (EditText) bindings[3],
                (ConstraintLayout) bindings[2],
                (RecyclerView) bindings[7],
                (InputTextErrorLayoutBinding) bindings[5],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[1],
                (View) bindings[6]);

        root.setTag(null);
        editFirst.setTag(null);
        editSecond.setTag(null);
        layoutSecond.setTag(null);
        // Links the included binding to this one, so it is driven through this binding's passes.
        setContainedBinding(includedBar);
        text3.setTag(null);
        setRootTag(root);
        // Sets 0x20 and schedules the first pass, which reads every source once a model is set.
        invalidateAll();
    }

    public static class AmountTextWatcher implements TextViewBindingAdapter.OnTextChanged {

        private PaymentViewModel viewModel;

        /**
         * Returns null for a null model, so the binding pass installs no watcher instead of one
         * with no target.
         */
        public AmountTextWatcher bindViewModel(PaymentViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards every text change unchanged to the bound model.
            viewModel.onAmountChanged(s, start, before, count);
        }
    }

    public static class CustomAmountTextWatcher implements TextViewBindingAdapter.OnTextChanged {

        private PaymentViewModel viewModel;

        /**
         * Same rule as AmountTextWatcher: a null model gives back null, so no watcher is
         * installed.
         */
        public CustomAmountTextWatcher bindViewModel(PaymentViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards each change of editFirst's text to the model's onAmountChanged.
            viewModel.onAmountChanged(s, start, before, count);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
