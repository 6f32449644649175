/*
 * Binds a payment amount form to a PaymentViewModel. It observes three LiveData values (error
 * visibility, error icon and amount text) plus an included error footer, and it writes text typed
 * into etAmount back to the view model. Observers report through onFieldChange, which ORs a bit
 * into mDirtyFlags; setViewModel and invalidateAll also set bits. executeBindings then snapshots
 * the bits, re-reads only the LiveData whose masks match and pushes the values to the views. The
 * included footer is kept in step: it shares the lifecycle owner, is invalidated with this binding
 * and is executed at the end of each pass.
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

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public class PaymentSelectionBinding extends PaymentFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  static {
    includes = new ViewDataBinding.IncludedLayouts(15);
    // Slot 3 of the 15-slot array is filled by inflating input_text_error_layout inside the root
    // (slot 0), so bindings[3] arrives as an InputTextErrorLayoutBinding rather than as a View.
    includes.setIncludes(0, new String[] {"input_text_error_layout"}, new int[] {3}, new int[] {com.evnemex.app.R.layout.input_text_error_layout});
  }

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Slots 1 and 3 are not listed here: slot 1, etAmount, is located by mapBindings through its
    // binding tag, which is why its tag is cleared below, and slot 3 is the include above.
    viewsWithIds.put(R.id.layoutCurrentBalance, 2);
    viewsWithIds.put(R.id.tvSelectCardLabel, 4);
    viewsWithIds.put(R.id.llSpinner, 5);
    viewsWithIds.put(R.id.tvSelectItem, 6);
    viewsWithIds.put(R.id.imgSpinnerIndicator, 7);
    viewsWithIds.put(R.id.viewSelect, 8);
    viewsWithIds.put(R.id.llSpinnerDropDown, 9);
    viewsWithIds.put(R.id.rvDropdownList, 10);
    viewsWithIds.put(R.id.tvAmountLabel, 11);
    viewsWithIds.put(R.id.rvHintAmountList, 12);
    viewsWithIds.put(R.id.tvInfoText, 13);
    viewsWithIds.put(R.id.ivInfoIcon, 14);
  }

  @Override
  public void setViewModel(@Nullable PaymentViewModel ViewModel) {
    // Setting 0x10 is enough to refresh every value, because each read mask in executeBindings
    // (0x31, 0x32, 0x38) contains 0x10; all three LiveData are then fetched and re-registered from
    // the new view model.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the registrations made in executeBindings: 0 is visibility, 1 is the icon, 3
    // is the amount text and 2 is the included footer; the unchecked casts rely on that pairing.
    switch (localFieldId) {
      case 0 :
        return onVisibilityChanged((MutableLiveData<Integer>) object, fieldId);
      case 1 :
        return onIconChanged((MutableLiveData<Drawable>) object, fieldId);
      case 2 :
        return onFooterChanged((InputTextErrorLayoutBinding) object, fieldId);
      case 3 :
        return onTextChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onVisibilityChanged(MutableLiveData<Integer> ViewModelDataErrorMessageVisibility, int fieldId) {
    // Only fieldId 0, a whole-value change, marks the flag; any other id returns false, so no
    // rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onIconChanged(MutableLiveData<Drawable> ViewModelDataAmountInputIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onFooterChanged(InputTextErrorLayoutBinding footer, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // No read mask in executeBindings contains 0x4, so a footer change only keeps
          // hasPendingBindings true and takes effect through executeBindingsOn at the end of the
          // pass.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onTextChanged(MutableLiveData<String> ViewModelDataAmountInput, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included error layout gets the same owner, so its own LiveData observers follow this
    // screen's lifecycle.
    amountErrorView.setLifecycleOwner(lifecycleOwner);
  }

  public PaymentSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
  }
  private PaymentSelectionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 observed local fields match cases 0 to 3 of onFieldChange. Slot 2 may be null when the
    // inflated layout lacks that view, and the superclass then receives null instead of an
    // ErrorMessageBinding.
    super(bindingComponent, root, 4
        , (EditText) bindings[1]
        , (AppCompatImageView) bindings[7]
        , (AppCompatImageView) bindings[14]
        , (bindings[2] != null) ? ErrorMessageBinding.bind((View) bindings[2]) : null
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[5]
        , (MaterialCardView) bindings[9]
        , (RecyclerView) bindings[10]
        , (RecyclerView) bindings[12]
        , (InputTextErrorLayoutBinding) bindings[3]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (View) bindings[8]
        );
    this.etAmount.setTag(null);
    this.leftContainer.setTag(null);
    // Registers the included footer as a child of this binding, so its changes reach this one.
    setContainedBinding(amountErrorView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask tested in executeBindings, so a full rebind re-reads all
        // three LiveData, sets every view and reinstalls the text watcher; the footer is
        // invalidated too, so it rebinds in the same pass.
        mDirtyFlags = 0x20L;
    }
    amountErrorView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included footer also counts as pending for this binding.
    if (amountErrorView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int viewModelDataErrorMessageVisibilityGetValue = 0;
    Drawable viewModelDataAmountInputIconGetValue = null;
    LiveData<Integer> viewModelDataErrorMessageVisibility = null;
    LiveData<Drawable> viewModelDataAmountInputIcon = null;
    LiveData<String> viewModelDataAmountInput = null;
    String viewModelDataAmountInputGetValue = null;

    synchronized(this) {
      // Copying and clearing the flags under the lock lets a change that arrives while views are
      // being set raise new bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PaymentViewModel viewModel = this.viewModel;
    // 0x3b is the union of the three read masks below (0x31 | 0x32 | 0x38), so no LiveData is
    // touched when only the footer bit 0x4 is set.
    if ((dirtyFlags & 0x3bL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          // read viewModel.getErrorVisibilityLiveData()
          viewModelDataErrorMessageVisibility = viewModel.getErrorVisibilityLiveData();
        }
        // Registering a null LiveData when there is no view model drops any observer on the
        // previous one. In that case the visibility becomes 0, View.VISIBLE, so the error view is
        // shown.
        updateLiveDataRegistration(0, viewModelDataErrorMessageVisibility);

        // a missing value unboxes to 0
        viewModelDataErrorMessageVisibilityGetValue = safeUnbox(viewModelDataErrorMessageVisibility != null ? viewModelDataErrorMessageVisibility.getValue() : null);
      }
      if ((dirtyFlags & 0x32L) != 0) {
        if (viewModel != null) {
          // read viewModel.getErrorIconLiveData()
          viewModelDataAmountInputIcon = viewModel.getErrorIconLiveData();
        }
        updateLiveDataRegistration(1, viewModelDataAmountInputIcon);


        if (viewModelDataAmountInputIcon != null) {
          // read viewModel.getErrorIconLiveData().getValue()
          viewModelDataAmountInputIconGetValue = viewModelDataAmountInputIcon.getValue();
        }
      }
      // Example: an amount change sets only 0x8. Here 0x8 & 0x31 and 0x8 & 0x32 are both 0 while
      // 0x8 & 0x38 is 0x8, so only setText runs below, and the background and visibility are left
      // as they were.
      if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
          // read viewModel.getAmountLiveData()
          viewModelDataAmountInput = viewModel.getAmountLiveData();
        }
        updateLiveDataRegistration(3, viewModelDataAmountInput);


        if (viewModelDataAmountInput != null) {
          // read viewModel.getAmountLiveData().getValue()
          viewModelDataAmountInputGetValue = viewModelDataAmountInput.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x32L) != 0) {
      // When the icon LiveData is missing or holds null, null is passed on, which removes
      // etAmount's background.
      ViewBindingAdapter.setBackground(this.etAmount, viewModelDataAmountInputIconGetValue);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      TextViewBindingAdapter.setText(this.etAmount, viewModelDataAmountInputGetValue);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // The watcher is installed only on a full rebind (0x20), so it is added once per
      // invalidateAll rather than on every amount change.
      TextViewBindingAdapter.setTextWatcher(this.etAmount, null, null, null, textListener);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // The integer is used directly as a View visibility, so the LiveData must hold VISIBLE,
      // INVISIBLE or GONE.
      this.amountErrorView.getRoot().setVisibility(viewModelDataErrorMessageVisibilityGetValue);
    }
    // Runs the footer's own pending bindings on every pass, which is how a footer-only change
    // (0x4) takes effect.
    executeBindingsOn(amountErrorView);
  }
  // dirty flag: 0x1 visibility, 0x2 icon, 0x4 footer, 0x8 text, 0x10 view model, 0x20 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Reverse direction of the two-way binding on etAmount.
   */
  private InverseBindingListener textListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited text back to viewModel.getAmountLiveData()
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etAmount);
      // With no view model, or no amount LiveData, the edit is dropped. Otherwise setValue
      // notifies the observer, which sets 0x8 and schedules a pass that writes the same text back
      // into etAmount.
      PaymentViewModel viewModel = PaymentSelectionBinding.this.viewModel;
      MutableLiveData<String> viewModelDataAmountInput = null;
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelDataAmountInput = viewModel.getAmountLiveData();
        if (viewModelDataAmountInput != null) {
          viewModelDataAmountInput.setValue(callbackArg_0);
        }
      }
    }
  };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
