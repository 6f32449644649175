/*
 * Two-way binds three edit texts to LiveData strings on an AddressViewModel. executeBindings reads
 * the city, state and address LiveData and registers them as observed local fields 0 to 2. It
 * writes their values into etReceiverName, etReceiverPhoneNo and etLocationName. The three inverse
 * listeners carry user edits back into the same LiveData, and one shared ViewModelTextWatcher
 * forwards every text change to the view model. dirtyFlags, read and written under the instance
 * lock, records which inputs changed so each pass updates only the affected views.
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evnemex.app.R;
import com.evnemex.app.profile.presentation.viewModel.AddressViewModel;

public class OrderingFormBinding extends ProfileFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 0 to 3 are not listed; mapBindings fills them from the layout's binding tags, and the
    // listed ids fill 4 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.location_name, 4);
    sViewsWithIds.put(R.id.ordering_switch_other, 5);
    sViewsWithIds.put(R.id.other_ordering_for_else_layout, 6);
    sViewsWithIds.put(R.id.receiver_name, 7);
    sViewsWithIds.put(R.id.tvChooseFromContactBtnLGCRD, 8);
    sViewsWithIds.put(R.id.receiver_phone_no, 9);
  }

  /**
   * Edits in etReceiverName are written to the city text. Nothing is written while the view model or
   * its city LiveData is null.
   */
  private InverseBindingListener emailListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // setValue below needs the main thread, where the adapter's text watcher callbacks run.
      String text = TextViewBindingAdapter.getTextString(OrderingFormBinding.this.etReceiverName);
      AddressViewModel addressViewModel = OrderingFormBinding.this.viewModel;
      boolean isNull = true;
      if (addressViewModel != null) {
        MutableLiveData<String> cityText = addressViewModel.getCityText();
        if (cityText != null) {
          isNull = false;
        }
        if (!isNull) {
          // Setting the value notifies the registration made in executeBindings, which marks bit 1
          // and rebinds; etReceiverName then receives the same text back.
          cityText.setValue(text);
        }
      }
    }
  };
  /**
   * Edits in etLocationName are written to the address text, with the same null guards.
   */
  private InverseBindingListener nameListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(OrderingFormBinding.this.etLocationName);
      AddressViewModel addressViewModel = OrderingFormBinding.this.viewModel;
      boolean isNull = true;
      if (addressViewModel != null) {
        MutableLiveData<String> addressText = addressViewModel.getAddressText();
        if (addressText != null) {
          isNull = false;
        }
        if (!isNull) {
          addressText.setValue(text);
        }
      }
    }
  };
  /**
   * Edits in etReceiverPhoneNo are written to the state text, with the same null guards.
   */
  private InverseBindingListener phoneListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(OrderingFormBinding.this.etReceiverPhoneNo);
      AddressViewModel addressViewModel = OrderingFormBinding.this.viewModel;
      boolean isNull = true;
      if (addressViewModel != null) {
        MutableLiveData<String> stateText = addressViewModel.getStateText();
        if (stateText != null) {
          isNull = false;
        }
        if (!isNull) {
          stateText.setValue(text);
        }
      }
    }
  };
  // Bits: 1 city text, 2 state text, 4 address text, 8 view model, 16 initial bind
  private long dirtyFlags;
  /**
   * Created lazily on the first pass that needs it and reused afterwards; bindViewModel only swaps
   * the view model it calls.
   */
  private ViewModelTextWatcher textWatcher;

  public OrderingFormBinding(@Nullable DataBindingComponent component, @NonNull View view) {
    // 10 slots: the root at 0, the edit texts at 1 to 3 and the listed ids at 4 to 9.
    this(component, view, (Object[]) mapBindings(component, view, 10, sIncludes, sViewsWithIds));
  }

  private OrderingFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
    // 3 local fields match the three LiveData registrations at ids 0, 1 and 2 in executeBindings.
    super(dataBindingComponent, view, 3, (EditText) bindings[1], (EditText) bindings[2], (EditText) bindings[3], (TextView) bindings[4], (SwitchMaterial) bindings[5], (ConstraintLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[9], (ConstraintLayout) bindings[0], (TextView) bindings[8]);
    // Every bit is set at first; invalidateAll below replaces them with 16 for the initial bind.
    this.dirtyFlags = -1;
    this.etLocationName.setTag(null);
    this.etReceiverName.setTag(null);
    this.etReceiverPhoneNo.setTag(null);
    this.bottomAnchor.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  /**
   * Local field 0 is the city LiveData; only fieldId 0 sets bit 1, and any other id is reported as
   * not handled.
   */
  private boolean onNameFieldChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  /**
   * Local field 1, the state LiveData, sets bit 2 on the same rule.
   */
  private boolean onSecondFieldChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  /**
   * Local field 2, the address LiveData, sets bit 4 on the same rule.
   */
  private boolean onThirdFieldChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 4;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirty;
    // Reading and clearing under one lock means a change that lands during this pass sets a fresh
    // bit and causes another pass instead of being lost.
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AddressViewModel addressViewModel = this.viewModel;
    String cityText;
    ViewModelTextWatcher viewModelTextWatcher;
    String stateText;
    String addressText;
    // 0x1f covers all five bits, and each sub-mask includes 8 and 16, so a new view model or the
    // first bind refreshes everything. Example: dirty 1 (only the city LiveData changed) passes
    // 0x19 but fails 0x18, 0x1a and 0x1c, so only etReceiverName is updated.
    if ((dirty & 0x1fL) != 0) {
      if ((dirty & 0x19L) != 0) {
        LiveData<String> liveData;
        if (addressViewModel != null) {
          liveData = addressViewModel.getCityText();
        } else {
          liveData = null;
        }
        // Re-registering slot 0 with the current LiveData moves the observer off any earlier one;
        // passing null just removes it.
        updateLiveDataRegistration(0, liveData);
        if (liveData != null) {
          cityText = liveData.getValue();
        } else {
          cityText = null;
        }
      } else {
        cityText = null;
      }
      // The watcher is refreshed only when bit 8 or 16 is set; with a null view model it stays
      // null, which clears the text watchers below.
      if ((dirty & 0x18L) != 0 && addressViewModel != null) {
        ViewModelTextWatcher watcher = this.textWatcher;
        if (watcher == null) {
          watcher = new ViewModelTextWatcher();
          this.textWatcher = watcher;
        }
        viewModelTextWatcher = watcher.bindViewModel(addressViewModel);
      } else {
        viewModelTextWatcher = null;
      }
      if ((dirty & 0x1aL) != 0) {
        LiveData<String> liveData;
        if (addressViewModel != null) {
          liveData = addressViewModel.getStateText();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(1, liveData);
        if (liveData != null) {
          stateText = liveData.getValue();
        } else {
          stateText = null;
        }
      } else {
        stateText = null;
      }
      if ((dirty & 0x1cL) != 0) {
        LiveData<String> liveData;
        if (addressViewModel != null) {
          liveData = addressViewModel.getAddressText();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(2, liveData);
        if (liveData != null) {
          addressText = liveData.getValue();
        } else {
          addressText = null;
        }
      } else {
        addressText = null;
      }
    } else {
      addressText = null;
      cityText = null;
      stateText = null;
      viewModelTextWatcher = null;
    }
    // Each view is written only when its own bit or bit 8 or 16 is set, so a change in another
    // LiveData leaves its text untouched.
    if ((dirty & 0x1cL) != 0) {
      TextViewBindingAdapter.setText(this.etLocationName, addressText);
    }
    if ((dirty & 0x18L) != 0) {
      // Installs the shared watcher for onTextChanged plus each field's own inverse listener, so
      // edits in all three fields reach the same view model method.
      TextViewBindingAdapter.setTextWatcher(this.etLocationName, null, viewModelTextWatcher, null, this.nameListener);
      TextViewBindingAdapter.setTextWatcher(this.etReceiverName, null, viewModelTextWatcher, null, this.emailListener);
      TextViewBindingAdapter.setTextWatcher(this.etReceiverPhoneNo, null, viewModelTextWatcher, null, this.phoneListener);
    }
    if ((dirty & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.etReceiverName, cityText);
    }
    if ((dirty & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(this.etReceiverPhoneNo, stateText);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 16 is the initial-bind bit; every sub-mask includes it, so the next pass refreshes all
      // views, watchers and registrations.
      this.dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes observer callbacks by the local id given to updateLiveDataRegistration; a true result
    // makes the base class schedule a rebind.
    switch (localFieldId) {
      case 0:
        return onNameFieldChanged((MutableLiveData) object, fieldId);
      case 1:
        return onSecondFieldChanged((MutableLiveData) object, fieldId);
      case 2:
        return onThirdFieldChanged((MutableLiveData) object, fieldId);
      default:
        return false;
    }
  }

  @Override
  public void setViewModel(@Nullable AddressViewModel addressViewModel) {
    // Setting bit 8 alone makes the next pass refresh all three texts and the watchers, since
    // every sub-mask includes it.
    this.viewModel = addressViewModel;
    synchronized (this) {
      this.dirtyFlags |= 8;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  /**
   * Adapts the view model's onAddressTextChanged to the adapter's OnTextChanged callback; one
   * instance serves all three edit texts.
   */
  public static class ViewModelTextWatcher implements TextViewBindingAdapter.OnTextChanged {
    private AddressViewModel viewModel;

    /**
     * Returns itself for a non-null view model and null otherwise, so a null model leads
     * executeBindings to clear the watchers.
     */
    public ViewModelTextWatcher bindViewModel(AddressViewModel addressViewModel) {
      this.viewModel = addressViewModel;
      if (addressViewModel != null) {
        return this;
      }
      return null;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
      // Passes start, before and count unchanged, with the same meaning as in
      // TextWatcher.onTextChanged.
      this.viewModel.onAddressTextChanged(text, start, before, count);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
