/*
 * Binds a location-picker layout to an AddressViewModel. The constructor maps the inflated view
 * tree into a 12-slot array, hands the views and three included bindings to the parent, and marks
 * everything dirty. Observed LiveData and ObservableField values report through onFieldChange,
 * which ORs one bit per local slot into mDirtyFlags; setViewModel and invalidateAll set their own
 * bits and request a rebind. executeBindings takes and clears the flags under the lock, re-reads
 * only the flagged values, pushes them into the views, and finally runs the included bindings.
 * Every writer of mDirtyFlags holds synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.evnemex.app.profile.presentation.viewModel.AddressViewModel;

public class LocationPickerBinding extends ProfileMapBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, holds three included layouts whose bindings land in slots 5, 6 and 7 of
    // the array that mapBindings fills. The 12 matches the slot count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[] {"address_searchbar", "marker_tool_tip", "current_gps_button"}, new int[] {5, 6, 7}, new int[] {com.evnemex.app.R.layout.address_searchbar, com.evnemex.app.R.layout.marker_tool_tip, com.evnemex.app.R.layout.current_gps_button});
    // Views found only by id get fixed slots 4 and 8 to 11, while slots 1 to 3 are left for tagged
    // views. These numbers must agree with the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.evnemex.app.R.id.toolbar, 4);
    sViewsWithIds.put(com.evnemex.app.R.id.mapView, 8);
    sViewsWithIds.put(com.evnemex.app.R.id.marker, 9);
    sViewsWithIds.put(com.evnemex.app.R.id.location, 10);
    sViewsWithIds.put(com.evnemex.app.R.id.confirmLocation, 11);
  }

  /**
   * Holds one bit per observed slot, plus 0x100 for a new view model and 0x200 for a full rebind.
   * It starts with every bit set, and the constructor's invalidateAll then replaces it with 0x200.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mRootLayout;

  /**
   * mapBindings walks the root view and returns the 12-slot array that the private constructor
   * casts from.
   */
  public LocationPickerBinding(@Nullable DataBindingComponent baseComponent, @NonNull View root) {
    this(baseComponent, root, ViewDataBinding.mapBindings(baseComponent, root, 12, sIncludes, sViewsWithIds));
  }

  /**
   * Every handler keeps one rule. Only fieldId 0, the id data binding uses when the whole observed
   * object changed, sets its bit and returns true so that a rebind is scheduled. Any other field
   * id returns false and leaves the flags alone.
   */
  private boolean onIconTextChanged(IconTextBindingBase Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onLoadingChanged(MutableLiveData<Integer> Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x4 feeds only the header visibility step in executeBindings, which is guarded by mask
   * 0x304.
   */
  private boolean onMapCenterChanged(MutableLiveData<Integer> Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Local slots 0, 3 and 5 carry bits 0x1, 0x8 and 0x20, which no mask in executeBindings tests.
   * Their changes therefore only keep hasPendingBindings true until the next pass clears the
   * flags.
   */
  private boolean onGpsButtonChanged(CardLayoutBinding3 Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onLocationIconChanged(MutableLiveData<Integer> Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onMarkerToolTipChanged(ProfileBinding3 Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x40 belongs to local slot 6, which executeBindings registers to the view model's street
   * address, so it refreshes emailView.
   */
  private boolean onTitleTextChanged(ObservableField<String> Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x80 belongs to local slot 7, registered to the landmark field, so it refreshes titleView.
   */
  private boolean onAddressTextChanged(ObservableField<String> Object, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  // Maps a local field id to the dirty bit of the value it observes.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Unknown local ids fall through to false, so no rebind is requested for them.
    switch (localFieldId) {
      case 0 :
        return onIconTextChanged((IconTextBindingBase) object, fieldId);
      case 1 :
        return onLoadingChanged((MutableLiveData<Integer>) object, fieldId);
      case 2 :
        return onMapCenterChanged((MutableLiveData<Integer>) object, fieldId);
      case 3 :
        return onGpsButtonChanged((CardLayoutBinding3) object, fieldId);
      case 4 :
        return onLocationIconChanged((MutableLiveData<Integer>) object, fieldId);
      case 5 :
        return onMarkerToolTipChanged((ProfileBinding3) object, fieldId);
      case 6 :
        return onTitleTextChanged((ObservableField<String>) object, fieldId);
      case 7 :
        return onAddressTextChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarding the owner to the three included bindings lets their LiveData expressions observe
    // on the same lifecycle as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    cardBinding.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(@Nullable AddressViewModel Model) {
    // Bit 0x100 is in every mask executeBindings tests, so a new view model makes the next pass
    // re-read all values and re-register every observer. The method then notifies property 7 and
    // asks for a rebind.
    this.viewModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared in one locked step. A change that arrives during the pass
    // therefore sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AddressViewModel viewModel = this.viewModel;
    int listVisibility = 0;
    String titleText = null;
    int headerVisibility;
    String emailText;
    int footerVisibility;

    // 0x3d6 joins the bits that feed a value read here (0x2, 0x4, 0x10, 0x40, 0x80) with the
    // view-model and full-rebind bits. Example: a change on local slot 4 sets 0x10, so only the
    // 0x310 branch re-reads the nearby-view visibility, and only recyclerView is updated.
    if ((dirtyFlags & 0x3d6L) != 0) {
      if ((dirtyFlags & 0x302L) != 0) {
        LiveData<Integer> footerVisibilityData = viewModel != null ? viewModel.getClearButtonVisibilityState() : null;
        // updateLiveDataRegistration moves the slot 1 observer to the current LiveData, or drops
        // it when that is null. safeUnbox turns a null value into 0, which is View.VISIBLE.
        updateLiveDataRegistration(1, footerVisibilityData);
        footerVisibility = ViewDataBinding.safeUnbox(footerVisibilityData != null ? footerVisibilityData.getValue() : null);
      } else {
        footerVisibility = 0;
      }
      if ((dirtyFlags & 0x304L) != 0) {
        LiveData<Integer> headerVisibilityData = viewModel != null ? viewModel.getClearButtonVisibilityState() : null;
        updateLiveDataRegistration(2, headerVisibilityData);
        headerVisibility = ViewDataBinding.safeUnbox(headerVisibilityData != null ? headerVisibilityData.getValue() : null);
      } else {
        headerVisibility = 0;
      }
      if ((dirtyFlags & 0x310L) != 0) {
        LiveData<Integer> listVisibilityData = viewModel != null ? viewModel.getNearByViewVisibilityState() : null;
        updateLiveDataRegistration(4, listVisibilityData);
        listVisibility = ViewDataBinding.safeUnbox(listVisibilityData != null ? listVisibilityData.getValue() : null);
      }
      if ((dirtyFlags & 0x340L) != 0) {
        ObservableField<String> emailTextField = viewModel != null ? viewModel.getStreetAddress() : null;
        updateRegistration(6, emailTextField);
        emailText = emailTextField != null ? emailTextField.get() : null;
      } else {
        emailText = null;
      }
      if ((dirtyFlags & 0x380L) != 0) {
        ObservableField<String> titleTextField = viewModel != null ? viewModel.getLandmark() : null;
        updateRegistration(7, titleTextField);
        // A null field leaves titleText null, so titleView is cleared on this pass.
        if (titleTextField != null) {
          titleText = titleTextField.get();
        }
      }
    } else {
      // None of these defaults is ever applied. Every setter below is guarded by a mask contained
      // in 0x3d6, so none of them runs when this branch is taken.
      listVisibility = 0;
      footerVisibility = 0;
      headerVisibility = 0;
      titleText = null;
      emailText = null;
    }
    if ((dirtyFlags & 0x380L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, titleText);
    }
    if ((dirtyFlags & 0x304L) != 0) {
      this.headerBinding.getRoot().setVisibility(headerVisibility);
    }
    if ((dirtyFlags & 0x340L) != 0) {
      TextViewBindingAdapter.setText(this.emailView, emailText);
    }
    if ((dirtyFlags & 0x300L) != 0) {
      // The card binding receives the view model only on a new view model or a full rebind. Its
      // own values refresh through its own flags.
      this.cardBinding.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x310L) != 0) {
      this.recyclerView.setVisibility(listVisibility);
    }
    if ((dirtyFlags & 0x302L) != 0) {
      this.footerBinding.getRoot().setVisibility(footerVisibility);
    }
    // Each included binding is asked to run its pending work on every pass, even when this binding
    // had no dirty bits of its own.
    ViewDataBinding.executeBindingsOn(this.cardBinding);
    ViewDataBinding.executeBindingsOn(this.footerBinding);
    ViewDataBinding.executeBindingsOn(this.headerBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding has any dirty bit or any included binding still has
    // work. Its own flags are read under the lock.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (cardBinding.hasPendingBindings()) {
      return true;
    }
    if (footerBinding.hasPendingBindings()) {
      return true;
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment is enough because 0x200 is in every mask executeBindings tests, so
        // all values are re-read.
        mDirtyFlags = 0x200L;
    }
    cardBinding.invalidateAll();
    footerBinding.invalidateAll();
    headerBinding.invalidateAll();
    super.requestRebind();
  }

  private LocationPickerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 8 is the number of local observable slots and matches cases 0 to 7 in onFieldChange.
    // Slot 4 is a plain view wrapped by SearchToolbarBinding.bind, and a null slot stays null.
    super(bindingComponent, root, 8
        , (TextView) bindings[2]
        , (IconTextBindingBase) bindings[7]
        , (TextView) bindings[11]
        , (TextView) bindings[3]
        , (ProfileBinding3) bindings[5]
        , (TextView) bindings[10]
        , (MapView) bindings[8]
        , (ImageView) bindings[9]
        , (RecyclerView) bindings[1]
        , bindings[4] != null ? SearchToolbarBinding.bind((View) bindings[4]) : null
        , (CardLayoutBinding3) bindings[6]
        );
    // Clearing tags removes the layout's binding tags from the views this binding drives.
    // setContainedBinding makes this binding the parent of each included binding.
    this.titleView.setTag(null);
    setContainedBinding(this.headerBinding);
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.emailView.setTag(null);
    setContainedBinding(this.cardBinding);
    this.recyclerView.setTag(null);
    setContainedBinding(this.footerBinding);
    setRootTag(root);
    // Construction ends with a full invalidation so the first executeBindings pass writes every
    // value.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
