/*
 * Keeps nine views of an order layout in step with nine LiveData values from OrderMenuViewModel,
 * one dirty bit per value. onFieldChange routes a listener's local id 0–8 to a handler that sets
 * that value's bit. setViewModel adds 0x200 and invalidateAll sets 0x400. The next executeBindings
 * takes and clears the whole mask, then re-reads and rewrites only the values whose masks overlap
 * it, so one changed value touches only its own view. Every read and write of mDirtyFlags happens
 * under synchronized(this).
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.R;
import com.evnemex.app.core.utils.ImageLoader;
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel;

import androidx.databinding.adapters.ImageViewBindingAdapter;

public class OrderRepeatBinding extends OrderListBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Gives each id-only view its slot in the array mapBindings fills: slots 9–19 here, while slots
   * 0–8 hold the root and the eight views executeBindings writes.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.loginSheet,9);
    sViewsWithIds.put(R.id.view,10);
    sViewsWithIds.put(R.id.tvCancel,11);
    sViewsWithIds.put(R.id.tvHotSeller,12);
    sViewsWithIds.put(R.id.guideline,13);
    sViewsWithIds.put(R.id.tvRepeatLabel,14);
    sViewsWithIds.put(R.id.bgView,15);
    sViewsWithIds.put(R.id.tvChooseAgain,16);
    sViewsWithIds.put(R.id.tvRepeatLast,17);
    sViewsWithIds.put(R.id.shimmerAddItem,18);
    sViewsWithIds.put(R.id.addBtnShimmer,19);
  }

  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x400 before
   * any binding runs.
   */
  private long mDirtyFlags = -1L;

  public OrderRepeatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, sViewsWithIds));
}
private OrderRepeatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
 // Each slot is cast to the view type the superclass expects. The 9 matches the nine local field
 // ids 0–8 that onFieldChange dispatches and executeBindings registers.
 super(bindingComponent, root, 9 , (TextView) bindings[19]
 , (View) bindings[15]
 , (Guideline) bindings[13]
 , (ShapeableImageView) bindings[1]
 , (ImageView) bindings[2]
 , (RecyclerView) bindings[6]
 , (ConstraintLayout) bindings[9]
 , (ShimmerFrameLayout) bindings[18]
 , (TextView) bindings[11]
 , (TextView) bindings[16]
 , (TextView) bindings[12]
 , (TextView) bindings[3]
 , (TextView) bindings[8]
 , (TextView) bindings[5]
 , (TextView) bindings[7]
 , (TextView) bindings[4]
 , (TextView) bindings[14]
 , (TextView) bindings[17]
 , (View) bindings[10]
);
  // Clears the binding tags mapBindings used to find these views, so no binding marker stays on
  // them.
  this.productImage.setTag(null);
  this.iconView.setTag(null);
  this.ingredientsRecyclerView.setTag(null);
  // Slot 0 holds the root layout, which is kept here rather than passed up.
  this.rootView = (CoordinatorLayout)bindings[0];
  this.rootView.setTag(null);
  this.statusText.setTag(null);
  this.codeText.setTag(null);
  this.nameText.setTag(null);
  this.addressText.setTag(null);
  this.totalText.setTag(null);
  setRootTag(root);
  // Sets 0x400 and requests a rebind, so the first executeBindings reads and writes all nine
  // values.
  invalidateAll();
}
  /**
   * Runs when a LiveData registered under a local id reports a change, and the id picks which
   * dirty bit to set. Ids outside 0–8 return false, so no rebind follows.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1 :
            return onChangeViewModelIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2 :
            return onChangeViewModelVisibility((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 3 :
            return onChangeViewModelBadgeCount((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 4 :
            return onChangeViewModelLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 5 :
            return onChangeViewModelCartMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 6 :
            return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 7 :
            return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 8 :
            return onChangeViewModelHint((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }

  /**
   * Every handler below has this shape: fieldId 0 means the whole value changed, so it sets its
   * bit and returns true to ask for a rebind. Bits are Status 0x1, Icon 0x2, Visibility 0x4,
   * BadgeCount 0x8, Label 0x10, CartMessage 0x20, Description 0x40, Subtitle 0x80 and Hint 0x100.
   */
  private boolean onChangeViewModelIcon(androidx.lifecycle.MutableLiveData<Drawable> ViewModelIcon, int fieldId) {
    if (fieldId == 0) {
      // The lock keeps this OR from being lost while executeBindings swaps the mask to zero.
      synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<String> ViewModelHint, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
        }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<String> ViewModelDescription, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelBadgeCount(androidx.lifecycle.MutableLiveData<Integer> ViewModelBadgeCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<Integer> ViewModelStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCartMessage(androidx.lifecycle.MutableLiveData<String> ViewModelCartMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLabel(androidx.lifecycle.MutableLiveData<String> ViewModelLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<String> ViewModelSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
        }
      return true;
    }
    return false;
  }

  /**
   * 0x200 is part of every mask in executeBindings. So all nine values are fetched again from the
   * new model, and their registrations move to it. With a null model each registration is dropped,
   * and the views get null or 0.
   */
  @Override
  public void setViewModel(@Nullable OrderMenuViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The mask is copied and cleared in one locked step. A change that arrives while views are
      // being written sets a fresh bit and causes another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // bits 0x1-0x100 track the view model's LiveData fields, 0x200 the view model, 0x400 a full rebind
    OrderMenuViewModel viewModel = this.viewModel;
    int visibility;
    int badgeCount;
    String label;
    String cartMessage;
    String description;
    String subtitle;
    String hint;
    Drawable icon;
    int status;
    // With none of the eleven bits set, the read phase is skipped and the else branch only fills
    // the locals. No setter runs then, because every setter's mask lies inside 0x7ff.
    if ((0x7ffL & dirtyFlags) != 0L) {
      // A value is read again when its own bit, 0x200 or 0x400 is set, hence masks of the form
      // 0x600 | bit. Example: only Label changed, so dirtyFlags is 0x10. 0x10 & 0x601 is 0, so
      // status stays 0, but the ingredients setter uses the same mask and does not run, so that 0
      // never reaches the view.
      if ((dirtyFlags & 0x601L) != 0L) {
        LiveData viewModelStatus;
        if (viewModel != null) {
          viewModelStatus = viewModel.getIngredientsVisibility();
        } else {
          viewModelStatus = null;
        }
        // Moves local id 0's listener onto the current LiveData and off any earlier one. Passing
        // null drops the listener.
        updateLiveDataRegistration(0, viewModelStatus);
        // safeUnbox turns a null value into 0, which setVisibility reads as View.VISIBLE. The same
        // holds for visibility and badgeCount below.
        status = safeUnbox(viewModelStatus != null ? (Integer) viewModelStatus.getValue() : null);
      } else {
        status = 0;
      }
      if ((dirtyFlags & 0x602L) != 0L) {
        LiveData viewModelIcon;
        if (viewModel != null) {
          viewModelIcon = viewModel.getVegIcon();
        } else {
          viewModelIcon = null;
        }
        updateLiveDataRegistration(1, viewModelIcon);
        if (viewModelIcon != null) {
          icon = (Drawable) viewModelIcon.getValue();
        } else {
          icon = null;
        }
      } else {
        icon = null;
      }
      if ((dirtyFlags & 0x604L) != 0L) {
        LiveData viewModelVisibility;
        if (viewModel != null) {
          viewModelVisibility = viewModel.getBestsellerBadgeVisibility();
        } else {
          viewModelVisibility = null;
        }
        updateLiveDataRegistration(2, viewModelVisibility);
        visibility = safeUnbox(viewModelVisibility != null ? (Integer) viewModelVisibility.getValue() : null);
      } else {
        visibility = 0;
      }
      if ((dirtyFlags & 0x608L) != 0L) {
        LiveData viewModelBadgeCount;
        if (viewModel != null) {
          viewModelBadgeCount = viewModel.getNewLaunchBadgeVisibility();
        } else {
          viewModelBadgeCount = null;
        }
        updateLiveDataRegistration(3, viewModelBadgeCount);
        badgeCount = safeUnbox(viewModelBadgeCount != null ? (Integer) viewModelBadgeCount.getValue() : null);
      } else {
        badgeCount = 0;
      }
      if ((dirtyFlags & 0x610L) != 0L) {
        LiveData viewModelLabel;
        if (viewModel != null) {
          viewModelLabel = viewModel.getProductName();
        } else {
          viewModelLabel = null;
        }
        updateLiveDataRegistration(4, viewModelLabel);
        if (viewModelLabel != null) {
          label = (String) viewModelLabel.getValue();
        } else {
          label = null;
        }
      } else {
        label = null;
      }
      if ((dirtyFlags & 0x620L) != 0L) {
        LiveData viewModelCartMessage;
        if (viewModel != null) {
          viewModelCartMessage = viewModel.getVegText();
        } else {
          viewModelCartMessage = null;
        }
        updateLiveDataRegistration(5, viewModelCartMessage);
        if (viewModelCartMessage != null) {
          cartMessage = (String) viewModelCartMessage.getValue();
        } else {
          cartMessage = null;
        }
      } else {
        cartMessage = null;
      }
      if ((dirtyFlags & 0x640L) != 0L) {
        LiveData viewModelDescription;
        if (viewModel != null) {
          viewModelDescription = viewModel.getProductImageUrl();
        } else {
          viewModelDescription = null;
        }
        updateLiveDataRegistration(6, viewModelDescription);
        if (viewModelDescription != null) {
          description = (String) viewModelDescription.getValue();
        } else {
          description = null;
        }
      } else {
        description = null;
      }
      if ((dirtyFlags & 0x680L) != 0L) {
        LiveData viewModelSubtitle;
        if (viewModel != null) {
          viewModelSubtitle = viewModel.getProductPrice();
        } else {
          viewModelSubtitle = null;
        }
        updateLiveDataRegistration(7, viewModelSubtitle);
        if (viewModelSubtitle != null) {
          subtitle = (String) viewModelSubtitle.getValue();
        } else {
          subtitle = null;
        }
      } else {
        subtitle = null;
      }
      if ((dirtyFlags & 0x700L) != 0L) {
        LiveData viewModelHint;
        if (viewModel != null) {
          viewModelHint = viewModel.getProductSizeText();
        } else {
          viewModelHint = null;
        }
        updateLiveDataRegistration(8, viewModelHint);
        if (viewModelHint != null) {
          hint = (String) viewModelHint.getValue();
        } else {
          hint = null;
        }
      } else {
        hint = null;
      }
    } else {
      icon = null;
      hint = null;
      visibility = 0;
      badgeCount = 0;
      subtitle = null;
      label = null;
      cartMessage = null;
      status = 0;
      description = null;
    }
    // Write phase: a view is written only when its value's bit is in the snapshot. The image URL
    // string goes with the view to ImageLoader.loadProductRectImage.
    if ((dirtyFlags & 0x640L) != 0L) {
      ImageLoader.loadProductRectImage(this.productImage, description);
    }
    if ((dirtyFlags & 0x602L) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
    }
    if ((dirtyFlags & 0x601L) != 0L) {
      this.ingredientsRecyclerView.setVisibility(status);
    }
    if ((dirtyFlags & 0x604L) != 0L) {
      this.statusText.setVisibility(visibility);
    }
    if ((0x700L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.codeText, hint);
    }
    if ((0x620L & dirtyFlags) != 0L) {
      // nameText takes two values: its text from CartMessage (0x20) and its visibility from
      // BadgeCount (0x8). Each is written only under its own mask, so a change to one leaves the
      // other alone.
      TextViewBindingAdapter.setText(this.nameText, cartMessage);
    }
    if ((0x608L & dirtyFlags) != 0L) {
      this.nameText.setVisibility(badgeCount);
    }
    if ((0x680L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.addressText, subtitle);
    }
    if ((dirtyFlags & 0x610L) != 0L) {
      TextViewBindingAdapter.setText(this.totalText, label);
    }
  }

  /**
   * True from any change callback, setViewModel or invalidateAll until executeBindings clears the
   * mask.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags !=0) {
        return true;
      }
    }
    return false;
  }

  /**
   * 0x400 alone satisfies every mask, so setting just that bit refreshes every view.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1024L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
