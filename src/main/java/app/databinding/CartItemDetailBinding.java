/*
 * Pushes values from a ProductDetailViewModel into a card's images and texts, and hands the same
 * view model to an included add-button binding. Each of seven LiveData getters sits in an observer
 * slot from 1 to 7. A change in slot N reaches onFieldChange, which ORs one bit into dirtyFlags.
 * executeBindings then fetches only the LiveData whose mask matches, and writes only the matching
 * views. setViewModel and invalidateAll set higher bits that every mask contains, so they force a
 * full refetch and re-registration. The included binding is invalidated, checked and executed
 * together with this one.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;
import com.evnemex.app.core.utils.ImageLoader;
import com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel;

public class CartItemDetailBinding extends OrderSummaryBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    // The size 13 matches the mapBindings count below; the include found inside the view at slot 1
    // is placed in slot 9 and bound with the add_button_include layout.
    INCLUDES = new ViewDataBinding.IncludedLayouts(13);
    INCLUDES.setIncludes(1, new String[] {"add_button_include"}, new int[] {9}, new int[] {R.layout.add_button_include});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.btnAdd, 10);
    VIEW_IDS.put(R.id.shimmerAddItem, 11);
    VIEW_IDS.put(R.id.addBtnShimmer, 12);
  }

  public CartItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
  }

  /**
   * Slot 0 handler: it sets bit value 1, which none of the masks in executeBindings test, so the
   * rebind it triggers only reaches executeBindingsOn for the include.
   */
  private boolean onAddButtonIncludeChanged(AbstractOrderBinding _boundObject, int _fieldId) {
    if (_fieldId != 0) {
      return false;
    } else {
      synchronized(CartItemDetailBinding.this) {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
  }

  /**
   * Like each handler here, it reacts only to fieldId 0, the whole-value change LiveData reports,
   * and ORs in one bit; the switch below pairs slot 5 with this handler, so bit 32 leads
   * executeBindings back to getDescription.
   */
  private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<String> _boundObject, int _fieldId) {
    if (_fieldId != 0) {
      return false;
    } else {
      synchronized(CartItemDetailBinding.this) {
        this.dirtyFlags |= 32L;
        return true;
      }
    }
  }

  private boolean onCountChanged(androidx.lifecycle.MutableLiveData<Integer> _boundObject, int _fieldId) {
    if (_fieldId != 0) {
      return false;
    } else {
      synchronized(CartItemDetailBinding.this) {
        this.dirtyFlags |= 8L;
        return true;
      }
    }
  }

  private boolean onDescriptionChanged(androidx.lifecycle.MutableLiveData<String> _boundObject, int _fieldId) {
    if (_fieldId != 0) {
      return false;
    } else {
      synchronized(CartItemDetailBinding.this) {
        this.dirtyFlags |= 64L;
        return true;
      }
    }
  }

  private boolean onNameChanged(androidx.lifecycle.MutableLiveData<String> _boundObject, int _fieldId) {
    if (_fieldId != 0) {
      return false;
    } else {
      synchronized(CartItemDetailBinding.this) {
        this.dirtyFlags |= 2L;
        return true;
      }
    }
  }

  private boolean onAddressChanged(androidx.lifecycle.MutableLiveData<String> _boundObject, int _fieldId) {
    if (_fieldId != 0) {
      return false;
    } else {
      synchronized(CartItemDetailBinding.this) {
        this.dirtyFlags |= 16L;
        return true;
      }
    }
  }

  private boolean onLabelChanged(androidx.lifecycle.MutableLiveData<String> _boundObject, int _fieldId) {
    if (_fieldId != 0) {
      return false;
    } else {
      synchronized(CartItemDetailBinding.this) {
        this.dirtyFlags |= 128L;
        return true;
      }
    }
  }

  private boolean onIconChanged(androidx.lifecycle.MutableLiveData<Drawable> _boundObject, int _fieldId) {
    if (_fieldId != 0) {
      return false;
    } else {
      synchronized(CartItemDetailBinding.this) {
        this.dirtyFlags |= 4L;
        return true;
      }
    }
  }

  @Override
  protected boolean onFieldChange(int _localFieldId, Object _boundObject, int _fieldId) {
    // Slots 0 to 7 match the local field count of 8 given to the superclass; any other slot
    // returns false, so no rebind is requested.
    switch(_localFieldId) {
      case 0: {
        return this.onAddButtonIncludeChanged(((AbstractOrderBinding)_boundObject), _fieldId);
      }
      case 1: {
        return this.onNameChanged(((androidx.lifecycle.MutableLiveData)_boundObject), _fieldId);
      }
      case 2: {
        return this.onIconChanged(((androidx.lifecycle.MutableLiveData)_boundObject), _fieldId);
      }
      case 3: {
        return this.onCountChanged(((androidx.lifecycle.MutableLiveData)_boundObject), _fieldId);
      }
      case 4: {
        return this.onAddressChanged(((androidx.lifecycle.MutableLiveData)_boundObject), _fieldId);
      }
      case 5: {
        return this.onSubtitleChanged(((androidx.lifecycle.MutableLiveData)_boundObject), _fieldId);
      }
      case 6: {
        return this.onDescriptionChanged(((androidx.lifecycle.MutableLiveData)_boundObject), _fieldId);
      }
      case 7: {
        return this.onLabelChanged(((androidx.lifecycle.MutableLiveData)_boundObject), _fieldId);
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ProductDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 256 is part of every mask from 768 to 896 in executeBindings, so a new view model
      // makes each LiveData be fetched again and re-registered against it.
      this.dirtyFlags |= 256L;
    }

    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a bit set by an observer while this pass
    // runs stays for the next pass instead of being lost.
    long flags = 0L;
    synchronized(this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    ProductDetailViewModel currentViewModel = this.viewModel;
    String thirdDetail = null;
    Drawable icon = null;
    String firstDetail = null;
    String description = null;
    String secondDetail = null;
    int subtitleVisibility = 0;
    String imageUrl = null;

    // Bits 1-7 mark the observed LiveData fields, bit 8 the view model itself
    if ((flags & 1022L) != 0L) {
      // Example: 770 = 512 (invalidateAll) + 256 (view model) + 2 (slot 1 change), so this block
      // runs for any of those three causes.
      if ((flags & 770L) != 0L) {

        LiveData<String> imageUrlData = (currentViewModel != null) ? currentViewModel.getOptionDetail() : null;
        // Moves the observer in slot 1 onto this LiveData, or drops it when null, so later value
        // changes come back through onFieldChange with slot 1.
        updateLiveDataRegistration(1, imageUrlData);
        imageUrl = ((imageUrlData != null) ? imageUrlData.getValue() : null);

      }
      if ((flags & 772L) != 0L) {

        LiveData<Drawable> iconData = (currentViewModel != null) ? currentViewModel.getVegIcon() : null;
        updateLiveDataRegistration(2, iconData);
        icon = ((iconData != null) ? iconData.getValue() : null);

      }
      if ((flags & 776L) != 0L) {

        LiveData<Integer> visibilityData = (currentViewModel != null) ? currentViewModel.getCustomizationVisibility() : null;
        updateLiveDataRegistration(3, visibilityData);
        // safeUnbox turns a null into 0, which is View.VISIBLE, so a missing view model or value
        // leaves subtitleText visible.
        int visibility = safeUnbox(((visibilityData != null) ? visibilityData.getValue() : null));
        subtitleVisibility = visibility;

      }
      if ((flags & 784L) != 0L) {

        LiveData<String> secondDetailData = (currentViewModel != null) ? currentViewModel.getCustomizationSummary() : null;
        updateLiveDataRegistration(4, secondDetailData);
        secondDetail = ((secondDetailData != null) ? secondDetailData.getValue() : null);

      }
      if ((flags & 800L) != 0L) {

        LiveData<String> descriptionData = (currentViewModel != null) ? currentViewModel.getDescription() : null;
        updateLiveDataRegistration(5, descriptionData);
        description = ((descriptionData != null) ? descriptionData.getValue() : null);

      }
      if ((flags & 832L) != 0L) {

        LiveData<String> firstDetailData = (currentViewModel != null) ? currentViewModel.getTitle() : null;
        updateLiveDataRegistration(6, firstDetailData);
        firstDetail = ((firstDetailData != null) ? firstDetailData.getValue() : null);

      }
      // Example: if only the slot 7 LiveData changes, flags is 128; 128 & 896 is non-zero while
      // the other masks give 0, so only getPrice is read and only detailText3 is written.
      if ((flags & 896L) != 0L) {

        LiveData<String> thirdDetailData = (currentViewModel != null) ? currentViewModel.getPrice() : null;
        updateLiveDataRegistration(7, thirdDetailData);
        thirdDetail = ((thirdDetailData != null) ? thirdDetailData.getValue() : null);

      }

    }

    // 768 holds no LiveData bits, so the include receives the view model only after invalidateAll
    // or setViewModel.
    if ((flags & 768L) != 0L) {

      this.addBtnInclude.setViewModel(currentViewModel);

    }
    if ((flags & 770L) != 0L) {

      ImageLoader.INSTANCE.loadImage(this.badgeImage, imageUrl, null);

    }
    if ((flags & 772L) != 0L) {

      ImageViewBindingAdapter.setImageDrawable(this.arrowImage, icon);

    }
    if ((flags & 800L) != 0L) {

      TextViewBindingAdapter.setText(this.descriptionText, description);

    }
    if ((flags & 776L) != 0L) {

      this.subtitleText.setVisibility(subtitleVisibility);

    }
    if ((flags & 832L) != 0L) {

      TextViewBindingAdapter.setText(this.detailText1, firstDetail);

    }
    if ((flags & 784L) != 0L) {

      TextViewBindingAdapter.setText(this.detailText2, secondDetail);

    }
    if ((flags & 896L) != 0L) {

      TextViewBindingAdapter.setText(this.detailText3, thirdDetail);

    }
    // Runs every time, even when flags was 0, so pending work in the include is done after it has
    // received the view model above.
    executeBindingsOn(this.addBtnInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }

    }
    // Pending work in the include counts as pending for this binding, so a parent waiting on this
    // one also waits on the include.
    if (this.addBtnInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 512 rather than OR-ing it is enough, because 512 is in every mask and covers
      // whatever earlier bits asked for.
      this.dirtyFlags = 512L;
    }
    this.addBtnInclude.invalidateAll();
    requestRebind();
  }

  private CartItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 8 sizes the observer slots used by onFieldChange; slot 9 is the include
    // and slots 10 to 12 are views located only by ID.
    super(bindingComponent, root, 8, ((AbstractOrderBinding)bindings[9]), ((TextView)bindings[12]), ((TextView)bindings[10]), ((ImageView)bindings[2]), ((ImageView)bindings[3]), ((MaterialCardView)bindings[0]), ((ShimmerFrameLayout)bindings[11]), ((TextView)bindings[6]), ((TextView)bindings[4]), ((TextView)bindings[7]), ((TextView)bindings[5]), ((TextView)bindings[8]));
    // Makes the include report its rebind requests to this binding instead of scheduling them on
    // its own.
    this.setContainedBinding(this.addBtnInclude);
    // Clears the tags mapBindings read to find the views that this binding writes to.
    this.badgeImage.setTag(null);
    this.arrowImage.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[1]);
    this.rootLayout.setTag(null);
    this.cardView.setTag(null);
    this.descriptionText.setTag(null);
    this.subtitleText.setTag(null);
    this.detailText1.setTag(null);
    this.detailText2.setTag(null);
    this.detailText3.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
