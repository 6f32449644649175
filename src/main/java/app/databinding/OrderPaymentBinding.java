/*
 * Binds the payment form to an OrderViewModel. Name, phone and email LiveData feed three EditTexts
 * two-way, three drawable LiveData set their backgrounds, and two integer LiveData set the
 * visibility of the two error includes, while a third include is only refreshed. setViewModel,
 * invalidateAll and LiveData callbacks routed through onFieldChange set dirty bits.
 * executeBindings takes and clears those bits, reregisters and rereads only the dirty LiveData,
 * and writes the matching views. Edits flow back through three InverseBindingListeners, which copy
 * a field's text into its LiveData, and through two shared text callbacks bound to the current
 * view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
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
import androidx.lifecycle.MutableLiveData;

import com.evnemex.app.R;
import com.evnemex.app.order.presentation.viewModel.OrderViewModel;

/**
 * Binds OrderViewModel to three two-way text fields (etEmailIDValue, etPhoneNumberValue, etUserNameValue), their backgrounds,
 * and the visibility of two included layouts. Dirty bits 0x1 to 0x400 are 1 << local field id for
 * ids 0 to 10, for example id 5 (email) is 0x20. 0x800 marks a new view model and 0x1000 a
 * full invalidation.
 */
public class OrderPaymentBinding extends OrderFormBinding2 {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the 17 binding slots. The includes live inside the containers in slot 1
    // (pay-and-place at slot 11) and slot 2 (the two error layouts at slots 9 and 10).
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(
        1,
        new String[] {"layout_pay_and_place"},
        new int[] {11},
        new int[] {R.layout.layout_pay_and_place});
    sIncludes.setIncludes(
        2,
        new String[] {"input_text_error_layout", "input_text_error_layout"},
        new int[] {9, 10},
        new int[] {R.layout.input_text_error_layout, R.layout.input_text_error_layout});
    // The ids listed here fill slots 6 to 8 and 12 to 16. The EditTexts in slots 3 to 5 and the
    // containers in slots 1 and 2 are found by the tags that the constructor later clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.baristaInclude, 7);
    sViewsWithIds.put(R.id.includeOrderBrief, 8);
    sViewsWithIds.put(R.id.scrollView, 12);
    sViewsWithIds.put(R.id.tvNameLabel, 13);
    sViewsWithIds.put(R.id.tvPhoneNumberLabel, 14);
    sViewsWithIds.put(R.id.tvEmailIDLabel, 15);
    sViewsWithIds.put(R.id.tvTnC, 16);
  }

  @NonNull private final ConstraintLayout mboundView0;
  /**
   * Created on first need in executeBindings and reused afterwards; each pass calls bind to point
   * it at the current view model.
   */
  private OrderPaymentBinding.PaymentAfterTextChangedListener mAfterTextChangedListener;

  // Writes the text of etPhoneNumberValue back into viewModel.getPhoneNumber()
  private InverseBindingListener mCityInverseListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Fires from the watcher attached to etPhoneNumberValue after each edit. setValue then sets
      // bit 0x8 through onFieldChange, and the next pass's setText finds identical text and leaves
      // the field alone, so no loop forms.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhoneNumberValue);
      OrderViewModel viewModel = OrderPaymentBinding.this.viewModel;
      if (viewModel != null) {
        // A null view model or a null LiveData drops the edit without any error.
        MutableLiveData<String> topCategory = viewModel.getPhoneNumber();
        if (topCategory != null) {
          topCategory.setValue(callbackArg_0);
        }
      }
    }
  };
  private OrderPaymentBinding.PaymentOnTextChangedListener mOnTextChangedListener;

  // Writes the text of etEmailIDValue back into viewModel.getEmail()
  private InverseBindingListener mEditTextInverseListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Same rules as the etPhoneNumberValue listener: a null view model or LiveData drops the edit.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etEmailIDValue);
      // The view model is read at the moment of the edit, not when the listener was created, so it
      // follows whatever setViewModel last assigned.
      OrderViewModel viewModel = OrderPaymentBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> selectedStoreLiveData = viewModel.getEmail();
        if (selectedStoreLiveData != null) {
          selectedStoreLiveData.setValue(callbackArg_0);
        }
      }
    }
  };

  // Writes the text of etUserNameValue back into viewModel.getUserName()
  private InverseBindingListener mNameInverseListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etUserNameValue);
      OrderViewModel viewModel = OrderPaymentBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> nameLiveData = viewModel.getUserName();
        if (nameLiveData != null) {
          nameLiveData.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Starts with every bit set until the constructor's invalidateAll assigns 0x1000.
   */
  private long mDirtyFlags = -1L;

  public OrderPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private OrderPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    // The 11 reserves local field ids 0 to 10, one per case in onFieldChange.
    super(bindingComponent, root, 11
      , bindings[7] != null ? BaristaCardBinding.bind((View) bindings[7]) : null
      , (ConstraintLayout) bindings[1]
      , (ConstraintLayout) bindings[2]
      , (EditText) bindings[5]
      , (EditText) bindings[4]
      , (EditText) bindings[3]
      , bindings[8] != null ? CartTotalBinding.bind((View) bindings[8]) : null
      , (CardDetailsBaseBinding) bindings[11]
      , (ScrollView) bindings[12]
      , bindings[6] != null ? SearchToolbarBinding.bind((View) bindings[6]) : null
      , (InputTextErrorLayoutBinding) bindings[10]
      , (TextView) bindings[15]
      , (TextView) bindings[13]
      , (InputTextErrorLayoutBinding) bindings[9]
      , (TextView) bindings[14]
      , (TextView) bindings[16]
      );
    // views
    this.clPlaceOrder.setTag(null);
    // Clearing the tags that mapBindings used to find these views returns the tags to the views.
    this.clWithDelivery.setTag(null);
    this.etEmailIDValue.setTag(null);
    this.etPhoneNumberValue.setTag(null);
    this.etUserNameValue.setTag(null);
    // Marks each include as contained in this binding, so its rebinds run inside this binding's
    // pass.
    this.setContainedBinding(this.tvPhoneNumberError);
    mboundView0 = ((ConstraintLayout) bindings[0]);
    this.mboundView0.setTag(null);
    this.setContainedBinding(this.tvEmailIDError);
    this.setContainedBinding(this.includePayAndPlace);
    this.setRootTag(root);
    // runs data bindings
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a LiveData change that arrives
      // mid-pass sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    OrderViewModel viewModel = this.viewModel;
    // Needs a starting value because its block below has no else branch. 0 is View.VISIBLE.
    int viewModelProgressLiveDataValue = 0;
    PaymentAfterTextChangedListener viewModelAfterTextChangedListener;
    PaymentOnTextChangedListener viewModelOnTextChangedListener;
    String viewModelTopCategoryGetValue;
    String viewModelSelectedStoreLiveDataGetValue;
    String viewModelNameLiveDataGetValue;
    Drawable viewModelNameDrawableLiveDataGe;
    Drawable viewModelDrawableLiveDataGetVal;
    Drawable viewModelCategoryIconGetValue;
    int viewModelMenuPositionValue;

    // 0x1fbc holds bits 0x4, 0x8, 0x10, 0x20, 0x80, 0x100, 0x200, 0x400, 0x800 and 0x1000, and
    // leaves out 0x1, 0x2 and 0x40. When only those three bits are dirty, every local keeps null
    // or 0, and no write block below runs either, since none of their masks has those bits.
    if ((dirtyFlags & 0x1fbcL) != 0L) {
      // The listeners are rebuilt only for a new model or a full invalidation. A null model leaves
      // both listeners null, and passing null to setTextWatcher below removes those callbacks.
      if ((dirtyFlags & 0x1800L) != 0L && viewModel != null) {
        // read viewModel::stripCountryCodePrefix
        PaymentAfterTextChangedListener afterTextChangedListener = mAfterTextChangedListener;
        if (afterTextChangedListener == null) {
          afterTextChangedListener = new PaymentAfterTextChangedListener();
          mAfterTextChangedListener = afterTextChangedListener;
        }
        // bind returns this here, since the branch has already excluded a null model.
        viewModelAfterTextChangedListener = afterTextChangedListener.bind(viewModel);
        // read viewModel::onSearchTextChanges
        PaymentOnTextChangedListener onTextChangedListener = mOnTextChangedListener;
        if (onTextChangedListener == null) {
          onTextChangedListener = new PaymentOnTextChangedListener();
          mOnTextChangedListener = onTextChangedListener;
        }
        viewModelOnTextChangedListener = onTextChangedListener.bind(viewModel);
      } else {
        viewModelAfterTextChangedListener = null;
        viewModelOnTextChangedListener = null;
      }
      // Example: the phone error LiveData posts a value, onFieldChange case 2 sets 0x4, and 0x4 &
      // 0x1804 is nonzero, so it is reread and applied to tvPhoneNumberError.
      if ((dirtyFlags & 0x1804L) != 0L) {
        MutableLiveData<Integer> viewModelMenuPosition = viewModel != null ? viewModel.getPhoneNumberErrorVisibility() : null;
        // Replaces whatever LiveData slot 2 observed before, and a null LiveData unregisters it.
        // The slots below follow the same rule.
        updateLiveDataRegistration(2, viewModelMenuPosition);
        // safeUnbox maps a null value to 0, which leaves the error view visible.
        viewModelMenuPositionValue = ViewDataBinding.safeUnbox(
            viewModelMenuPosition != null ? viewModelMenuPosition.getValue() : null);
      } else {
        viewModelMenuPositionValue = 0;
      }
      if ((dirtyFlags & 0x1808L) != 0L) {
        MutableLiveData<String> viewModelTopCategory = viewModel != null ? viewModel.getPhoneNumber() : null;
        updateLiveDataRegistration(3, viewModelTopCategory);
        // The text stays null when either the model or the LiveData is null, and setText then
        // writes no text.
        viewModelTopCategoryGetValue = viewModelTopCategory != null ? viewModelTopCategory.getValue() : null;
      } else {
        viewModelTopCategoryGetValue = null;
      }
      if ((dirtyFlags & 0x1810L) != 0L) {
        MutableLiveData<Integer> viewModelProgressLiveData = viewModel != null ? viewModel.getEmailErrorVisibility() : null;
        updateLiveDataRegistration(4, viewModelProgressLiveData);
        viewModelProgressLiveDataValue = ViewDataBinding.safeUnbox(
            viewModelProgressLiveData != null ? viewModelProgressLiveData.getValue() : null);
      }
      if ((dirtyFlags & 0x1820L) != 0L) {
        MutableLiveData<String> viewModelSelectedStoreLiveData =
            viewModel != null ? viewModel.getEmail() : null;
        updateLiveDataRegistration(5, viewModelSelectedStoreLiveData);
        viewModelSelectedStoreLiveDataGetValue =
            viewModelSelectedStoreLiveData != null ? viewModelSelectedStoreLiveData.getValue() : null;
      } else {
        viewModelSelectedStoreLiveDataGetValue = null;
      }
      // 0x1880 is the name bit 0x80 plus the new-model and full-invalidation bits.
      if ((dirtyFlags & 0x1880L) != 0L) {
        MutableLiveData<String> viewModelNameLiveData = viewModel != null ? viewModel.getUserName() : null;
        updateLiveDataRegistration(7, viewModelNameLiveData);
        viewModelNameLiveDataGetValue = viewModelNameLiveData != null ? viewModelNameLiveData.getValue() : null;
      } else {
        viewModelNameLiveDataGetValue = null;
      }
      // The three drawable reads follow the same pattern, using bits 0x100, 0x200 and 0x400 for
      // the name, email and phone backgrounds.
      if ((dirtyFlags & 0x1900L) != 0L) {
        MutableLiveData<Drawable> viewModelNameDrawableLiveData =
            viewModel != null ? viewModel.getNameBackground() : null;
        updateLiveDataRegistration(8, viewModelNameDrawableLiveData);
        viewModelNameDrawableLiveDataGe =
            viewModelNameDrawableLiveData != null ? viewModelNameDrawableLiveData.getValue() : null;
      } else {
        viewModelNameDrawableLiveDataGe = null;
      }
      if ((dirtyFlags & 0x1a00L) != 0L) {
        MutableLiveData<Drawable> viewModelDrawableLiveData =
            viewModel != null ? viewModel.getEmailBackground() : null;
        updateLiveDataRegistration(9, viewModelDrawableLiveData);
        viewModelDrawableLiveDataGetVal =
            viewModelDrawableLiveData != null ? viewModelDrawableLiveData.getValue() : null;
      } else {
        viewModelDrawableLiveDataGetVal = null;
      }
      if ((dirtyFlags & 0x1c00L) != 0L) {
        MutableLiveData<Drawable> viewModelCategoryIcon = viewModel != null ? viewModel.getPhoneNumberBackground() : null;
        updateLiveDataRegistration(10, viewModelCategoryIcon);
        viewModelCategoryIconGetValue = viewModelCategoryIcon != null ? viewModelCategoryIcon.getValue() : null;
      } else {
        viewModelCategoryIconGetValue = null;
      }
    } else {
      viewModelProgressLiveDataValue = 0;
      viewModelMenuPositionValue = 0;
      viewModelCategoryIconGetValue = null;
      viewModelAfterTextChangedListener = null;
      viewModelNameDrawableLiveDataGe = null;
      viewModelDrawableLiveDataGetVal = null;
      viewModelTopCategoryGetValue = null;
      viewModelSelectedStoreLiveDataGetValue = null;
      viewModelNameLiveDataGetValue = null;
      viewModelOnTextChangedListener = null;
    }
    // batch finished
    if ((dirtyFlags & 0x1a00L) != 0L) {
      // The email background and text are written before the watchers are attached below.
      ViewBindingAdapter.setBackground(this.etEmailIDValue, viewModelDrawableLiveDataGetVal);
    }
    if ((dirtyFlags & 0x1820L) != 0L) {
      TextViewBindingAdapter.setText(this.etEmailIDValue, viewModelSelectedStoreLiveDataGetValue);
    }
    // etEmailIDValue gets its text before its watcher is attached. etPhoneNumberValue and etUserNameValue get theirs
    // afterwards, so on the first pass a differing value passes through their watchers, including
    // stripCountryCodePrefix for etPhoneNumberValue. Reordering these blocks changes that.
    if ((dirtyFlags & 0x1800L) != 0L) {
      // setTextWatcher swaps out the watcher it attached on the previous pass. All three fields
      // share one OnTextChanged instance, and each field has its own inverse listener.
      TextViewBindingAdapter.setTextWatcher(this.etEmailIDValue, null, viewModelOnTextChangedListener, null, mEditTextInverseListener);
      TextViewBindingAdapter.setTextWatcher(this.etPhoneNumberValue, null, viewModelOnTextChangedListener, viewModelAfterTextChangedListener, mCityInverseListener);
      TextViewBindingAdapter.setTextWatcher(this.etUserNameValue, null, viewModelOnTextChangedListener, null, mNameInverseListener);
    }
    if ((dirtyFlags & 0x1c00L) != 0L) {
      // The phone background is written after the watchers are attached. Like the other writes
      // below, it runs only when its mask matches.
      ViewBindingAdapter.setBackground(this.etPhoneNumberValue, viewModelCategoryIconGetValue);
    }
    if ((dirtyFlags & 0x1808L) != 0L) {
      TextViewBindingAdapter.setText(this.etPhoneNumberValue, viewModelTopCategoryGetValue);
    }
    if ((dirtyFlags & 0x1900L) != 0L) {
      ViewBindingAdapter.setBackground(this.etUserNameValue, viewModelNameDrawableLiveDataGe);
    }
    if ((dirtyFlags & 0x1880L) != 0L) {
      TextViewBindingAdapter.setText(this.etUserNameValue, viewModelNameLiveDataGetValue);
    }
    if ((dirtyFlags & 0x1810L) != 0L) {
      // The email error visibility comes from getEmailErrorVisibility; 0 shows the view.
      this.tvEmailIDError.getRoot().setVisibility(viewModelProgressLiveDataValue);
    }
    if ((dirtyFlags & 0x1804L) != 0L) {
      this.tvPhoneNumberError.getRoot().setVisibility(viewModelMenuPositionValue);
    }
    // Runs on every pass; each include checks its own dirty bits.
    ViewDataBinding.executeBindingsOn(this.includePayAndPlace);
    ViewDataBinding.executeBindingsOn(this.tvEmailIDError);
    ViewDataBinding.executeBindingsOn(this.tvPhoneNumberError);
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true on the first pending source it finds, checking its own bits before the three
    // includes.
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includePayAndPlace.hasPendingBindings()) {
        return true;
    }
    if (tvEmailIDError.hasPendingBindings()) {
        return true;
    }
    if (tvPhoneNumberError.hasPendingBindings()) {
        return true;
    }
      return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs. Every write mask above includes 0x1000, so a full invalidation
        // rewrites every view.
        mDirtyFlags = 0x1000L;
    }

    includePayAndPlace.invalidateAll();
    tvEmailIDError.invalidateAll();
    tvPhoneNumberError.invalidateAll();
    requestRebind();
  }

  // Invalidate flag tracking
  private boolean onChangePlaceSummary(InputTextErrorLayoutBinding PlaceSummary, int fieldId) {
    // Every handler below marks its bit only for fieldId 0 and then returns true to request a
    // rebind; any other id returns false.
    if (fieldId == 0) {
    synchronized(this) {
            mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePriceSummary(InputTextErrorLayoutBinding PriceSummary, int fieldId) {
    if (fieldId == 0) {
    synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCardDetails(CardDetailsBaseBinding CardDetails, int fieldId) {
    if (fieldId == 0) {
    synchronized(this) {
            mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDrawableLiveData(MutableLiveData<Drawable> drawableLiveData, int fieldId) {
    if (fieldId == 0) {
    synchronized(this) {
            mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNameLiveData(MutableLiveData<String> text, int fieldId) {
    if (fieldId == 0) {
    synchronized(this) {
            mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCategoryIcon(MutableLiveData<Drawable> drawableLiveData, int fieldId) {
    if (fieldId == 0) {
    synchronized(this) {
            mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMenuPosition(MutableLiveData<Integer> count, int fieldId) {
    if (fieldId == 0) {
    synchronized(this) {
            mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProgressLiveData(MutableLiveData<Integer> count, int fieldId) {
    if (fieldId == 0) {
    synchronized(this) {
            mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectedStoreLiveData(MutableLiveData<String> text, int fieldId) {
    if (fieldId == 0) {
    synchronized(this) {
            mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNameDrawableLiveData(MutableLiveData<Drawable> drawableLiveData, int fieldId) {
    if (fieldId == 0) {
    synchronized(this) {
            mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTopCategory(MutableLiveData<String> text, int fieldId) {
    if (fieldId == 0) {
    synchronized(this) {
            mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change by local field id. Ids 0, 1 and 6 are the includes, and 2 to 5 and 7 to 10
    // are the LiveData registered in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangePriceSummary(((InputTextErrorLayoutBinding) object), fieldId);
      case 1 :
        return onChangeCardDetails(((CardDetailsBaseBinding) object), fieldId);
      case 2 :
        return onChangeViewModelMenuPosition(((MutableLiveData<Integer>) object), fieldId);
      case 3 :
        return onChangeViewModelTopCategory(((MutableLiveData<String>) object), fieldId);
      case 4 :
        return onChangeViewModelProgressLiveData(((MutableLiveData<Integer>) object), fieldId);
      case 5 :
        return onChangeViewModelSelectedStoreLiveData(((MutableLiveData<String>) object), fieldId);
      case 6 :
        return onChangePlaceSummary(((InputTextErrorLayoutBinding) object), fieldId);
      case 7 :
        return onChangeViewModelNameLiveData(((MutableLiveData<String>) object), fieldId);
      case 8 :
        return onChangeViewModelNameDrawableLiveData(((MutableLiveData<Drawable>) object), fieldId);
      case 9 :
        return onChangeViewModelDrawableLiveData(((MutableLiveData<Drawable>) object), fieldId);
      case 10 :
        return onChangeViewModelCategoryIcon(((MutableLiveData<Drawable>) object), fieldId);
    }
    return false;
  }


  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // LiveData registered in executeBindings is observed against this owner, and each include gets
    // the same owner for its own LiveData.
    super.setLifecycleOwner(lifecycleOwner);

    includePayAndPlace.setLifecycleOwner(lifecycleOwner);
    tvEmailIDError.setLifecycleOwner(lifecycleOwner);
    tvPhoneNumberError.setLifecycleOwner(lifecycleOwner);
  }
        @Override
        public void setViewModel(@Nullable OrderViewModel ViewModel) {
          // The model is stored before its bit is set, so the scheduled pass reads the new model.
          // notifyPropertyChanged uses id 7 before the rebind is requested.
          this.viewModel = ViewModel;
          synchronized(this) {
              mDirtyFlags |= 0x800L;
          }
          notifyPropertyChanged(7);
          super.requestRebind();
        }

  /**
   * One instance serves etEmailIDValue, etPhoneNumberValue and etUserNameValue. bind() returns null for a null view model, so
   * the adapter never holds it without a target.
   */
  public static class PaymentOnTextChangedListener implements TextViewBindingAdapter.OnTextChanged {
    /**
     * Holds the last model given to bind. It is replaced on every rebuild, not accumulated.
     */
    private OrderViewModel value;
    public PaymentOnTextChangedListener bind(OrderViewModel value) {
      this.value = value;
      return (value) == (null) ? null : this;
    }
    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
      // Passes the four TextWatcher arguments on unchanged. No view reference is included, and
      // edits from all three fields arrive here.
      this.value.onSearchTextChanges(arg0, arg1, arg2, arg3);
    }
  }

  /**
   * Attached only to etPhoneNumberValue. Like the other listener, bind returns null for a null
   * model, so the watcher then gets no afterTextChanged callback.
   */
  public static class PaymentAfterTextChangedListener implements TextViewBindingAdapter.AfterTextChanged {
    private OrderViewModel value;
    public PaymentAfterTextChangedListener bind(OrderViewModel value) {
      this.value = value;
      // Returning this only for a non-null model keeps the callback from running with a null
      // target.
      return (value) == (null) ? null : this;
    }
    @Override
    public void afterTextChanged(Editable arg0) {
      // Runs after every text change in etPhoneNumberValue only; the other two fields pass null for this
      // callback.
      this.value.stripCountryCodePrefix(arg0);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
