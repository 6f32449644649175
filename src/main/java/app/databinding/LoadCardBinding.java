/*
 * Binds the load-card payment form to a PaymentViewModel in both directions. Each LiveData the
 * model exposes gets a local field id and a dirty bit; a change sets that bit through
 * onFieldChange, and executeBindings re-reads and applies only the values whose bits are set. The
 * model bit 0x8000 and the full-invalidate bit 0x10000 are part of every mask, so a new model or
 * invalidateAll refreshes every value. Edits in the text fields flow back through the
 * InverseBindingListener fields, which write into the model's MutableLiveData. Three included
 * bindings are driven alongside this one for lifecycle, invalidation, pending checks and
 * execution.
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
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.Converters;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public class LoadCardBinding extends PaymentFormBinding3 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);

  @Nullable
  private static final SparseIntArray sViewIdsMap;

  /**
   * Reads cardNumberEdit's text and writes it into viewModel.getCardNumber(). Nothing is written
   * when the model or its LiveData is null. The write marks bit 0x400, and the rebind that follows
   * calls TextViewBindingAdapter.setText, which leaves the view alone when the text is unchanged,
   * so the round trip does not loop.
   */
  private InverseBindingListener mCardNumberListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(cardNumberEdit);
      // localize variables for thread safety
      // viewModel
      PaymentViewModel viewModel = LoadCardBinding.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getCardNumber()
      MutableLiveData<String> viewModelCardNumber = null;
      // viewModel.getCardNumber() != null
      boolean viewModelCardNumberJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelCardNumber = viewModel.getCardNumber();

        viewModelCardNumberJavaLangObjectNull = (viewModelCardNumber) != (null);
        if (viewModelCardNumberJavaLangObjectNull) {




          viewModelCardNumber.setValue(((String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Reads expiryEdit's text and stores it in viewModel.getExpiry(). Either a null model or a null
   * LiveData makes the edit a no-op.
   */
  private InverseBindingListener mCardHolderListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(expiryEdit);
      // localize variables for thread safety
      // viewModel.getExpiry()
      MutableLiveData<String> viewModelExpiry = null;
      // viewModel
      PaymentViewModel viewModel = LoadCardBinding.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getExpiry() != null
      boolean viewModelExpiryJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelExpiry = viewModel.getExpiry();

        viewModelExpiryJavaLangObjectNull = (viewModelExpiry) != (null);
        if (viewModelExpiryJavaLangObjectNull) {




          viewModelExpiry.setValue(((String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Reads cvvEdit's text and stores it in viewModel.getCvv(), skipping the write when the model or
   * the LiveData is null.
   */
  private InverseBindingListener mExpiryListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(cvvEdit);
      // localize variables for thread safety
      // viewModel.getCvv()
      MutableLiveData<String> viewModelCvv = null;
      // viewModel
      PaymentViewModel viewModel = LoadCardBinding.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getCvv() != null
      boolean viewModelCvvJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelCvv = viewModel.getCvv();

        viewModelCvvJavaLangObjectNull = (viewModelCvv) != (null);
        if (viewModelCvvJavaLangObjectNull) {




          viewModelCvv.setValue(((String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Reads nameEdit's text and stores it in viewModel.getCardName(), skipping the write when the
   * model or the LiveData is null.
   */
  private InverseBindingListener mCardNameListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
      // localize variables for thread safety
      // viewModel
      PaymentViewModel viewModel = LoadCardBinding.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getCardName() != null
      boolean viewModelCardNameJavaLangObjectNull = false;
      // viewModel.getCardName()
      MutableLiveData<String> viewModelCardName = null;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelCardName = viewModel.getCardName();

        viewModelCardNameJavaLangObjectNull = (viewModelCardName) != (null);
        if (viewModelCardNameJavaLangObjectNull) {




          viewModelCardName.setValue(((String) (callbackArg_0)));
        }
      }
    }
  };
  // views
  @NonNull
  private final ConstraintLayout mContainerLayout;
  @NonNull
  private final ConstraintLayout mSecondaryLayout;
  @NonNull
  private final ConstraintLayout mTertiaryLayout;
  // variables
  private TextChangedListener mTextChangedListener;

  /**
   * -1 sets every bit, so the binding counts as pending from construction; invalidateAll in the
   * constructor narrows it to 0x10000.
   */
  private long mDirtyFlags = -1L;

  public LoadCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the slot count; the slots mapped by id start at 7, and the include slots are 8 to 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewIdsMap));
  }
  private LoadCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 15 local fields match the ids 0 to 14 that onFieldChange dispatches and that executeBindings
    // registers.
    super(bindingComponent, root, 15
        , (ShimmerFrameLayout) bindings[19]
        , (EditText) bindings[6]
        , (EditText) bindings[5]
        , (EditText) bindings[3]
        , (EditText) bindings[4]
        , (MaterialCardView) bindings[11]
        , (View) bindings[12]
        , (RecyclerView) bindings[17]
        , (TextView) bindings[20]
        , bindings[7] != null ? SearchToolbarBinding.bind((View) bindings[7]) : null
        , (InputTextErrorLayoutBinding) bindings[10]
        , (TextView) bindings[15]
        , (InputTextErrorLayoutBinding) bindings[8]
        , (TextView) bindings[13]
        , (TextView) bindings[18]
        , (TextView) bindings[21]
        , (TextView) bindings[16]
        , (InputTextErrorLayoutBinding) bindings[9]
        , (TextView) bindings[14]
        );
    this.cardNumberEdit.setTag(null);
    this.expiryEdit.setTag(null);
    this.cvvEdit.setTag(null);
    this.nameEdit.setTag(null);
    this.mContainerLayout = (ConstraintLayout) bindings[0];
    this.mContainerLayout.setTag(null);
    this.mSecondaryLayout = (ConstraintLayout) bindings[1];
    this.mSecondaryLayout.setTag(null);
    this.mTertiaryLayout = (ConstraintLayout) bindings[2];
    this.mTertiaryLayout.setTag(null);
    // Registering the three included bindings as children lets their pending work run and their
    // lifecycle follow this binding.
    setContainedBinding(cardTypeSelector);
    setContainedBinding(includedSection);
    setContainedBinding(includedFooter);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * fieldId 0 is the whole-value change reported for an observed object. This handler and the two
   * like it set bits 0x4, 0x8 and 0x40, which lie outside executeBindings' 0x1ffb3 mask, so such a
   * change re-reads no value here and only schedules a pass.
   */
  private boolean onChangeErrorLayoutField2(InputTextErrorLayoutBinding errorLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeErrorLayoutField3(InputTextErrorLayoutBinding errorLayout,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeErrorLayoutField6(InputTextErrorLayoutBinding errorLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Each handler below sets the one bit that executeBindings pairs with the same LiveData; for
   * example, id 9 sets 0x200, and 0x18200 then re-reads and re-applies cardNumberEdit's
   * background.
   */
  private boolean onChangeCardNumberBackground(MutableLiveData<Drawable> ViewModelCardNumberBackground,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCardTypeSelectorVisibility(MutableLiveData<Integer> ViewModelCardTypeSelectorVisibility,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCardNameBackground(MutableLiveData<Drawable> ViewModelCardNameBackground,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCardNameTintColor(MutableLiveData<Integer> ViewModelCardNameTintColor,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeExpiry(MutableLiveData<String> ViewModelExpiry,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCvv(MutableLiveData<String> ViewModelCvv, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCvvBackground(MutableLiveData<Drawable> ViewModelCvvBackground,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCvvTintColor(MutableLiveData<Integer> ViewModelCvvTintColor,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeIncludedSectionVisibility(MutableLiveData<Integer> ViewModelIncludedSectionVisibility,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCardName(MutableLiveData<String> ViewModelCardName,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCardNumber(MutableLiveData<String> ViewModelCardNumber, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeIncludedFooterVisibility(MutableLiveData<Integer> ViewModelIncludedFooterVisibility,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the first argument given to updateLiveDataRegistration in executeBindings,
    // so the case numbers must stay in step with those calls; an unknown id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeCvvTintColor((MutableLiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeExpiry((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeErrorLayoutField2((InputTextErrorLayoutBinding) object, fieldId);
      case 3 :
        return onChangeErrorLayoutField3((InputTextErrorLayoutBinding) object, fieldId);
      case 4 :
        return onChangeCardNameBackground((MutableLiveData<Drawable>) object, fieldId);
      case 5 :
        return onChangeIncludedFooterVisibility((MutableLiveData<Integer>) object, fieldId);
      case 6 :
        return onChangeErrorLayoutField6((InputTextErrorLayoutBinding) object, fieldId);
      case 7 :
        return onChangeCardTypeSelectorVisibility((MutableLiveData<Integer>) object, fieldId);
      case 8 :
        return onChangeCvvBackground((MutableLiveData<Drawable>) object, fieldId);
      case 9 :
        return onChangeCardNumberBackground((MutableLiveData<Drawable>) object, fieldId);
      case 10 :
        return onChangeCardNumber((MutableLiveData<String>) object, fieldId);
      case 11 :
        return onChangeIncludedSectionVisibility((MutableLiveData<Integer>) object, fieldId);
      case 12 :
        return onChangeCvv((MutableLiveData<String>) object, fieldId);
      case 13 :
        return onChangeCardName((MutableLiveData<String>) object, fieldId);
      case 14 :
        return onChangeCardNameTintColor((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The included bindings are handed the same owner, since observing LiveData needs an owner to
    // receive updates.
    super.setLifecycleOwner(lifecycleOwner);
    this.includedSection.setLifecycleOwner(lifecycleOwner);
    this.includedFooter.setLifecycleOwner(lifecycleOwner);
    this.cardTypeSelector.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Bit 0x8000 is part of every value mask in executeBindings, so setting a new model re-reads all
   * fourteen values and moves each LiveData registration to the new model's objects.
   */
  @Override
  public void setViewModel(@Nullable PaymentViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void executeBindings() {
    // Taking and clearing the flags under the lock means any change that arrives while binding
    // sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    PaymentViewModel viewModel = this.viewModel;
    int cvvTintColor;
    String expiry;
    TextChangedListener textChangedListener;
    Drawable cardNameBackground;
    int includedFooterVisibility;
    int cardTypeSelectorVisibility;
    Drawable cvvBackground;
    Drawable cardNumberBackground;
    String cardNumber;
    String cvv;
    String cardName;
    int cardNameTintColor;
    int includedSectionVisibility;

    // 0x1ffb3 joins every value bit with 0x8000 and 0x10000 but leaves out 0x4, 0x8 and 0x40.
    // Example: an error-layout change sets only 0x4, 0x4 & 0x1ffb3 is 0, and every local takes its
    // default without being applied.
    if ((dirtyFlags & 0x1ffb3L) != 0) {
      // Each mask is 0x18000 plus one bit, so a value is re-read when the model was replaced, on a
      // full invalidate, or when its own LiveData changed.
      if ((dirtyFlags & 0x18001L) != 0) {
        // read viewModel.getAmountTextColor()
        LiveData cvvTintColorData = viewModel != null ? viewModel.getAmountTextColor() : null;
        // Registering under id 0 ties later changes of this LiveData to onChangeCvvTintColor; a
        // null LiveData clears whatever was registered there.
        updateLiveDataRegistration(0, cvvTintColorData);
        // The LiveData holds a colour resource id that is resolved against the root view's
        // context; safeUnbox turns a null value into 0.
        int cvvTintColorResId = ViewDataBinding.safeUnbox(cvvTintColorData != null ? (Integer) cvvTintColorData.getValue() : null);
        cvvTintColor = ContextCompat.getColor(getRoot().getContext(), cvvTintColorResId);
      } else {
        cvvTintColor = 0;
      }
      if ((dirtyFlags & 0x18002L) != 0) {
        // read viewModel.getExpiry()
        LiveData expiryData = viewModel != null ? viewModel.getExpiry() : null;
        updateLiveDataRegistration(1, expiryData);
        expiry = expiryData != null ? (String) expiryData.getValue() : null;
      } else {
        expiry = null;
      }
      // With a null model no listener is built and null is passed to the text watchers, so no text
      // change reaches onAmountChanged.
      if ((dirtyFlags & 0x18000L) != 0 && viewModel != null) {
        TextChangedListener listener = mTextChangedListener;
        if (listener == null) {
          listener = new TextChangedListener();
          mTextChangedListener = listener;
        }
        textChangedListener = listener.withViewModel(viewModel);
      } else {
        textChangedListener = null;
      }
      if ((dirtyFlags & 0x18010L) != 0) {
        // read viewModel.getCardNameBackground()
        LiveData cardNameBackgroundData = viewModel != null ? viewModel.getCardNameBackground() : null;
        updateLiveDataRegistration(4, cardNameBackgroundData);
        cardNameBackground = cardNameBackgroundData != null ? (Drawable) cardNameBackgroundData.getValue() : null;
      } else {
        cardNameBackground = null;
      }
      if ((dirtyFlags & 0x18020L) != 0) {
        // read viewModel.getAmountErrorVisibility()
        LiveData includedFooterVisibilityData = viewModel != null ? viewModel.getAmountErrorVisibility() : null;
        updateLiveDataRegistration(5, includedFooterVisibilityData);
        // safeUnbox maps a null model, LiveData or value to 0, which is View.VISIBLE, so the
        // footer shows when there is no model.
        includedFooterVisibility = ViewDataBinding.safeUnbox(includedFooterVisibilityData != null ? (Integer) includedFooterVisibilityData.getValue() : null);
      } else {
        includedFooterVisibility = 0;
      }
      if ((dirtyFlags & 0x18080L) != 0) {
        // read viewModel.getCardTypeSelectorVisibility()
        LiveData cardTypeSelectorVisibilityData = viewModel != null ? viewModel.getCardTypeSelectorVisibility() : null;
        updateLiveDataRegistration(7, cardTypeSelectorVisibilityData);
        cardTypeSelectorVisibility = ViewDataBinding.safeUnbox(cardTypeSelectorVisibilityData != null ? (Integer) cardTypeSelectorVisibilityData.getValue() : null);
      } else {
        cardTypeSelectorVisibility = 0;
      }
      if ((dirtyFlags & 0x18100L) != 0) {
        // read viewModel.getAmountUnderline()
        LiveData cvvBackgroundData = viewModel != null ? viewModel.getAmountUnderline() : null;
        updateLiveDataRegistration(8, cvvBackgroundData);
        cvvBackground = cvvBackgroundData != null ? (Drawable) cvvBackgroundData.getValue() : null;
      } else {
        cvvBackground = null;
      }
      if ((dirtyFlags & 0x18200L) != 0) {
        // read viewModel.getCardNumberUnderline()
        LiveData cardNumberBackgroundData = viewModel != null ? viewModel.getCardNumberUnderline() : null;
        updateLiveDataRegistration(9, cardNumberBackgroundData);
        cardNumberBackground = cardNumberBackgroundData != null ? (Drawable) cardNumberBackgroundData.getValue() : null;
      } else {
        cardNumberBackground = null;
      }
      if ((dirtyFlags & 0x18400L) != 0) {
        // read viewModel.getCardNumber()
        LiveData cardNumberData = viewModel != null ? viewModel.getCardNumber() : null;
        updateLiveDataRegistration(10, cardNumberData);
        cardNumber = cardNumberData != null ? (String) cardNumberData.getValue() : null;
      } else {
        cardNumber = null;
      }
      if ((dirtyFlags & 0x18800L) != 0) {
        // read viewModel.getCardNumberErrorVisibility()
        LiveData includedSectionVisibilityData = viewModel != null ? viewModel.getCardNumberErrorVisibility() : null;
        updateLiveDataRegistration(11, includedSectionVisibilityData);
        includedSectionVisibility = ViewDataBinding.safeUnbox(includedSectionVisibilityData != null ? (Integer) includedSectionVisibilityData.getValue() : null);
      } else {
        includedSectionVisibility = 0;
      }
      if ((dirtyFlags & 0x19000L) != 0) {
        // read viewModel.getCvv()
        LiveData cvvData = viewModel != null ? viewModel.getCvv() : null;
        updateLiveDataRegistration(12, cvvData);
        cvv = cvvData != null ? (String) cvvData.getValue() : null;
      } else {
        cvv = null;
      }
      if ((dirtyFlags & 0x1a000L) != 0) {
        // read viewModel.getCardName()
        LiveData cardNameData = viewModel != null ? viewModel.getCardName() : null;
        updateLiveDataRegistration(13, cardNameData);
        cardName = cardNameData != null ? (String) cardNameData.getValue() : null;
      } else {
        cardName = null;
      }
      if ((dirtyFlags & 0x1c000L) != 0) {
        // read viewModel.getCardNameTintColor()
        LiveData cardNameTintColorData = viewModel != null ? viewModel.getCardNameTintColor() : null;
        updateLiveDataRegistration(14, cardNameTintColorData);
        int cardNameTintColorResId = ViewDataBinding.safeUnbox(cardNameTintColorData != null ? (Integer) cardNameTintColorData.getValue() : null);
        cardNameTintColor = ContextCompat.getColor(getRoot().getContext(), cardNameTintColorResId);
      } else {
        cardNameTintColor = 0;
      }
    } else {
      // The defaults are never applied, because every apply step below is guarded by a mask that
      // lies inside 0x1ffb3 and so also fails.
      includedSectionVisibility = 0;
      cardName = null;
      cvv = null;
      cvvTintColor = 0;
      cardNameBackground = null;
      includedFooterVisibility = 0;
      cardNumberBackground = null;
      cardNumber = null;
      expiry = null;
      textChangedListener = null;
      cardTypeSelectorVisibility = 0;
      cvvBackground = null;
      cardNameTintColor = 0;
    }

    if ((dirtyFlags & 0x18200L) != 0) {
        ViewBindingAdapter.setBackground(this.cardNumberEdit, cardNumberBackground);
    }
    if ((dirtyFlags & 0x18400L) != 0) {
        TextViewBindingAdapter.setText(this.cardNumberEdit, cardNumber);
    }
    // The three fields share one OnTextChanged wrapper, and each gets its own inverse listener
    // that writes its text back to the model.
    if ((dirtyFlags & 0x18000L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.cardNumberEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, textChangedListener, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mCardNumberListener);
        TextViewBindingAdapter.setTextWatcher(this.cvvEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, textChangedListener, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mExpiryListener);
        TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, textChangedListener, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mCardNameListener);
    }
    if ((dirtyFlags & 0x18002L) != 0) {
        TextViewBindingAdapter.setText(this.expiryEdit, expiry);
    }
    // expiryEdit gets only its inverse listener and no OnTextChanged wrapper. It is attached only
    // on a full invalidate (0x10000), not when the model is replaced.
    if ((dirtyFlags & 0x10000L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.expiryEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mCardHolderListener);
    }
    if ((dirtyFlags & 0x18100L) != 0) {
        ViewBindingAdapter.setBackground(this.cvvEdit, cvvBackground);
    }
    // setBackgroundTintList exists only from API 21, hence the SDK check next to the dirty mask.
    if ((dirtyFlags & 0x18001L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
        this.cvvEdit.setBackgroundTintList(Converters.convertColorToColorStateList(cvvTintColor));
    }
    if ((dirtyFlags & 0x19000L) != 0) {
        TextViewBindingAdapter.setText(this.cvvEdit, cvv);
    }
    if ((dirtyFlags & 0x18010L) != 0) {
        ViewBindingAdapter.setBackground(this.nameEdit, cardNameBackground);
    }
    if ((dirtyFlags & 0x1c000L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
        this.nameEdit.setBackgroundTintList(Converters.convertColorToColorStateList(cardNameTintColor));
    }
    if ((dirtyFlags & 0x1a000L) != 0) {
        TextViewBindingAdapter.setText(this.nameEdit, cardName);
    }
    if ((dirtyFlags & 0x18080L) != 0) {
        this.cardTypeSelector.getRoot().setVisibility(cardTypeSelectorVisibility);
    }
    if ((dirtyFlags & 0x18800L) != 0) {
        this.includedSection.getRoot().setVisibility(includedSectionVisibility);
    }
    if ((dirtyFlags & 0x18020L) != 0) {
        this.includedFooter.getRoot().setVisibility(includedFooterVisibility);
    }
    // Runs any pending work in the included layouts after this layout has set their roots'
    // visibility.
    ViewDataBinding.executeBindingsOn(this.includedSection);
    ViewDataBinding.executeBindingsOn(this.includedFooter);
    ViewDataBinding.executeBindingsOn(this.cardTypeSelector);
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work in any of the three included bindings also counts, since this binding executes
    // them.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includedSection.hasPendingBindings()) {
        return true;
    }
    if (includedFooter.hasPendingBindings()) {
        return true;
    }
    if (cardTypeSelector.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10000 alone satisfies every mask in executeBindings, so one pass re-reads and applies
        // every value and attaches every watcher.
        mDirtyFlags = 0x10000L;
    }
    includedSection.invalidateAll();
    includedFooter.invalidateAll();
    cardTypeSelector.invalidateAll();
    requestRebind();
  }
  /**
   * Adapts OnTextChanged so that text edits in the bound fields are forwarded to the current
   * model's onAmountChanged.
   */
  public static class TextChangedListener implements TextViewBindingAdapter.OnTextChanged {
      // LISTENER WRAPPER INNER CLASS
      private PaymentViewModel mViewModel;
      /**
       * Returns null for a null model so that the caller hands no listener to the text watcher,
       * rather than one that would call through a null model.
       */
      public TextChangedListener withViewModel(PaymentViewModel value) {
          this.mViewModel = value;
          return value == null ? null : this;
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Only reached through an instance that withViewModel returned, which it does only after
          // storing a non-null model.
          mViewModel.onAmountChanged(s, start, before, count);
      }
  }
  static {
    // The include inside slot 1 fills slot 10; the two includes inside slot 2 fill slots 8 and 9,
    // and the constructor casts these three slots to InputTextErrorLayoutBinding.
    sIncludes.setIncludes(
        1, new String[] {"input_text_error_layout"},
        new int[] {10}, new int[] {R.layout.input_text_error_layout});
    sIncludes.setIncludes(
        2, new String[] {"input_text_error_layout", "input_text_error_layout"},
        new int[] {8, 9}, new int[] {R.layout.input_text_error_layout, R.layout.input_text_error_layout});
    // Assigned here rather than at the field, so the map must be built before any constructor
    // call; static initializers run once when the class is initialised, which happens first.
    sViewIdsMap = new SparseIntArray();
    // Slot numbers must match the indices the private constructor reads; slot 7 is wrapped by
    // SearchToolbarBinding.bind only when present.
    sViewIdsMap.put(R.id.toolbar, 7);
    sViewIdsMap.put(R.id.lytCardHolder, 11);
    sViewIdsMap.put(R.id.lytRightSide, 12);
    sViewIdsMap.put(R.id.tvCardNumberTitle, 13);
    sViewIdsMap.put(R.id.tvSecurityCodeTitle, 14);
    sViewIdsMap.put(R.id.tvCardName, 15);
    sViewIdsMap.put(R.id.tvLoadCardTitle, 16);
    sViewIdsMap.put(R.id.rvHintAmountList, 17);
    sViewIdsMap.put(R.id.tvContinue, 18);
    sViewIdsMap.put(R.id.continueBtnShimmer, 19);
    sViewIdsMap.put(R.id.shimmerContinue, 20);
    sViewIdsMap.put(R.id.tvInfoText, 21);
  }

    /**
     * Always returns false, so setViewModel is the only way to attach a model.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
