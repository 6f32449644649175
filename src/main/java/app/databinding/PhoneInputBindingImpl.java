/*
 * Keeps a phone number EditText in sync with a RewardsViewModel and shows or hides an included
 * error layout. Change callbacks and setViewModel set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, reads only the LiveData values whose bits are
 * set, and writes them to the input and the included root. Typed text flows back two ways:
 * PhoneTextWatcher forwards each change to onMobileNumberChanged, and inverseListener writes the
 * full text into getQueryText. setLifecycleOwner, invalidateAll and hasPendingBindings also pass
 * through to the included binding.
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evnemex.app.R;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;

public class PhoneInputBindingImpl extends InputFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily in executeBindings and then reused, so each rebind only points it at the
     * current view model.
     */
    private PhoneInputBindingImpl.PhoneTextWatcher textWatcher;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 1 means the drawable LiveData changed, 2 the visibility LiveData, 4 the included
     * binding, 8 the query text; 16 means the view model was replaced, and 32 means a full refresh
     * from invalidateAll.
     */
    private long dirtyFlags = -1L;
    // Writes the edited text back into the view model's query text
    private InverseBindingListener inverseListener=new InverseBindingListener(){
        @Override
        public void onChange() {
            String textInput=TextViewBindingAdapter.getTextString(input);
            // Does nothing when no view model is set or getQueryText returns null, so text typed
            // before a view model arrives is not stored.
            if((mViewModel!=null ? 1:0) !=0){
                androidx.lifecycle.MutableLiveData<String> queryText;
                queryText=mViewModel.getQueryText();
                if((queryText==null? 0:1)!=0){
                    // Setting the value notifies the observer registered on slot 3, which sets bit
                    // 8 and schedules a rebind that writes this text back into the input.
                    queryText.setValue(textInput);
                }
            }
        }

    };

    public PhoneInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root layout, slot 1 the input, slot 2 the included error
        // layout, and slot 3 the mobile number label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, PhoneInputBindingImpl.sIncludes, PhoneInputBindingImpl.sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // the drawable, 1 for visibility, 3 for query text. Slot 2 carries changes from the
        // included binding.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelDrawable((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 1:
                return this.onChangeViewModelVisibility((androidx.lifecycle.MutableLiveData)object, fieldId);
            case 2:
                return this.onChangeIncludedBinding((InputTextErrorLayoutBinding)object, fieldId);
            case 3:
                return this.onChangeViewModelText((androidx.lifecycle.MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludedBinding(InputTextErrorLayoutBinding binding, int fieldId) {
        // Only fieldId 0, a whole-object change, counts. Returning false for any other field tells
        // the caller that nothing needs rebinding.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<String> viewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelDrawable(androidx.lifecycle.MutableLiveData<Drawable> viewModelDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelVisibility(androidx.lifecycle.MutableLiveData<Integer> viewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included layout's own LiveData observers follow the same
        // lifecycle.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public void setViewModel(@Nullable RewardsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 16 is in every read mask, so a new view model refreshes the watcher, the
            // drawable, the visibility and the text together.
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String loginViewModelContactNo1 = null;
        Drawable loginViewModelInputContactNoBackgroundDrawable = null;
        // Copying and clearing the flags under the lock means a change arriving during the rebind
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int loginViewModelInputBackgroundVisibility = 0;
        RewardsViewModel viewModel = this.mViewModel;
        PhoneTextWatcher loginViewModelContactNoViewModel = null;
        // 59 is 1|2|8|16|32, every bit except 4; the included binding is handled by
        // executeBindingsOn instead.
        if ((dirtyFlags & 59L) != 0L) {
            // 48 is 16|32, so the watcher is rebuilt only when the view model is replaced or
            // everything is invalidated. With no view model it stays null, and the adapter gets no
            // on-change callback.
            if ((dirtyFlags & 48L) != 0L && viewModel != null) {
                PhoneInputBindingImpl.PhoneTextWatcher loginViewModelContactNo2 = this.textWatcher;
                if (loginViewModelContactNo2 == null) {
                    loginViewModelContactNo2 = new PhoneInputBindingImpl.PhoneTextWatcher();
                    this.textWatcher = loginViewModelContactNo2;
                }

                loginViewModelContactNoViewModel = loginViewModelContactNo2.setViewModel(viewModel);
            }

            if ((dirtyFlags & 49L) != 0L) {
                LiveData loginViewModelContactNo3 = null;
                if (viewModel != null) {
                    loginViewModelContactNo3 = viewModel.getBottomLineDrawable();
                }

                // Re-registering, even with null, drops the observer on any old LiveData in slot
                // 0, so a replaced view model stops driving this view.
                this.updateLiveDataRegistration(0, loginViewModelContactNo3);
                if (loginViewModelContactNo3 != null) {
                    loginViewModelInputContactNoBackgroundDrawable = (Drawable)loginViewModelContactNo3.getValue();
                }
            }

            if ((dirtyFlags & 50L) != 0L) {
                LiveData loginViewModelContactNo4 = null;
                if (viewModel != null) {
                    loginViewModelContactNo4 = viewModel.getWriteToUsVisibility();
                }

                this.updateLiveDataRegistration(1, loginViewModelContactNo4);

                Integer loginViewModelContactNo5 = null;
                if (loginViewModelContactNo4 != null) {
                    loginViewModelContactNo5 = (Integer)loginViewModelContactNo4.getValue();
                }

                // safeUnbox turns a null view model or an unset value into 0, which is
                // View.VISIBLE, so the error layout shows until the LiveData holds a value.
                loginViewModelInputBackgroundVisibility = safeUnbox(loginViewModelContactNo5);
            }

            if ((dirtyFlags & 56L) != 0L) {
                LiveData<String> loginViewModelAmount = null;
                if (viewModel != null) {
                    loginViewModelAmount = viewModel.getQueryText();
                }

                this.updateLiveDataRegistration(3, loginViewModelAmount);
                if (loginViewModelAmount != null) {
                    loginViewModelContactNo1 = loginViewModelAmount.getValue();
                }
            }
        }

        if ((dirtyFlags & 49L) != 0L) {
          ViewBindingAdapter.setBackground(this.input, loginViewModelInputContactNoBackgroundDrawable);
        }

        if ((dirtyFlags & 56L) != 0L) {
            TextViewBindingAdapter.setText(this.input,loginViewModelContactNo1);
        }

        // On the first pass the text is set before any watcher is attached, so loading it calls
        // neither onMobileNumberChanged nor the inverse listener.
        if ((dirtyFlags & 48L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.input,null,loginViewModelContactNoViewModel,null,inverseListener);
        }

        if ((dirtyFlags & 50L) != 0L) {
            this.includedBinding.getRoot().setVisibility(loginViewModelInputBackgroundVisibility);
        }

        // Runs the included binding's pending work in the same pass, after this layout's own views
        // are updated.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includedBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 32 replaces the bits rather than ORing into them, since 32 alone satisfies every
            // read mask; the included binding is invalidated too, so both refresh.
            this.dirtyFlags = 32L;
        }

       this.includedBinding.invalidateAll();
        requestRebind();
    }

    private PhoneInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable local field slots: 0, 1 and 3 for LiveData and 2 for the included
        // binding, matching onFieldChange.
        super(bindingComponent, root, 4, (EditText)bindings[1], (TextView)bindings[3] , (InputTextErrorLayoutBinding)bindings[2]);
        this.input.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"input_text_error_layout"}, new int[]{2}, new int[]{R.layout.input_text_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMobileNumber, 3);
    }

    public static class PhoneTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private RewardsViewModel viewModel;

        public PhoneInputBindingImpl.PhoneTextWatcher setViewModel(RewardsViewModel value) {
            this.viewModel = value;
            // Returning null for a null view model lets executeBindings pass no listener at all,
            // rather than one that would call into null.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.viewModel.onMobileNumberChanged(s, start, before, count);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
