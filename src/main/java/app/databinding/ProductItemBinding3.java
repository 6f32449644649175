/*
 * Binds a product row to a ProductDetailViewModel. Six LiveData values set a left icon, an image
 * loaded through ImageLoader, one view's visibility and three texts, and the whole model is handed
 * to an included add-button binding. setViewModel or a full invalidate marks every part dirty, and
 * each observed LiveData reports later changes through onFieldChange, which sets one bit.
 * executeBindings turns the bits into per-view updates and always ends by running the included
 * binding's own pending work, and the included binding shares this binding's lifecycle owner and
 * invalidation.
 */
package app.databinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;
import com.evnemex.app.core.utils.ImageLoader;
import com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel;

public class ProductItemBinding3 extends ProductCardBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view at slot 1 contains one include whose binding goes to slot 8, which the
        // constructor casts to AbstractOrderBinding. The remaining id-only views fill slots 9 to
        // 12, which makes 13 slots in all.
        sIncludes.setIncludes(1, new String[]{"add_button_include"}, new int[]{8}, new int[]{R.layout.add_button_include});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productImageCardView, 9);
        sViewsWithIds.put(R.id.tvProductSmallDesc, 10);
        sViewsWithIds.put(R.id.shimmerAddItem, 11);
        sViewsWithIds.put(R.id.addBtnShimmer, 12);
    }

    public ProductItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, of which 1 to 6 are the LiveData registered in executeBindings.
        super(bindingComponent, root, 7, (AbstractOrderBinding) bindings[8], (TextView) bindings[12],
                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (MaterialCardView) bindings[0],
                (CardView) bindings[9], (ConstraintLayout) bindings[1], (ShimmerFrameLayout) bindings[11],
                (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[10],
                (TextView) bindings[5]);
        // Links the included binding to this one, so it reports changes as field 0. The lifecycle
        // owner is passed on to it in setLifecycleOwner.
        setContainedBinding(this.includedState);
        // Clears the binding tags on the views that carry expressions, once mapBindings has used
        // them to fill the slots.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.priceText.setTag(null);
        this.brandText.setTag(null);
        this.discountText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index used at registration, and each handler sets the bit of
        // the same number, so field 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((AbstractOrderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelImage((MutableLiveData<Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelVisibility((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelCalories((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelDescription((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelPrice((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * A change in the included binding sets bit 0x1, which none of the masks in executeBindings
     * contain, so no view here is rewritten; the pass still ends with executeBindingsOn for the
     * included binding.
     */
    private boolean onChangeIncludedBinding(AbstractOrderBinding IncludedBinding, int fieldId) {
        switch (fieldId) {
            case  0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled: returning true lets the base class schedule a rebind, while any
     * other id is dropped with false.
     */
    private boolean onChangeViewModelImage(MutableLiveData<Drawable> ViewModelImage, int fieldId) {
        switch (fieldId) {
            case  0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }

        }
        return false;
    }
    private boolean onChangeViewModelVisibility(MutableLiveData<Integer> ViewModelVisibility, int fieldId) {
        switch (fieldId) {
            case  0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }

        }
        return false;
    }
    private boolean onChangeViewModelCalories(MutableLiveData<String> ViewModelCalories, int fieldId) {
        switch (fieldId) {
            case  0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }

        }
        return false;
    }
    private boolean onChangeViewModelDescription(MutableLiveData<String> ViewModelDescription, int fieldId) {
        switch (fieldId) {
            case  0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }

        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case  0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }

        }
        return false;
    }
    private boolean onChangeViewModelPrice(MutableLiveData<String> ViewModelPrice, int fieldId) {
        switch (fieldId) {
            case  0: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * The start value is replaced by 0x100 in the constructor's invalidateAll, because the
     * initializer runs before the constructor body; every later access holds this object's lock.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setViewModel(@Nullable ProductDetailViewModel ViewModel) {
        // Sets bit 0x80, which is in every branch mask, so a new model makes the next pass re-read
        // all six LiveData, move each observer from the old model's LiveData to the new one, and
        // pass the model to the included binding.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a LiveData update during this pass sets a new
        // bit and gets a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductDetailViewModel VIEWMODEL = this.viewModel;
        String viewModelPriceGetValue = null;
        String viewModelDescriptionGetValue = null;
        String viewModelCaloriesGetValue = null;
        String viewModelNameGetValue = null;
        Drawable viewModelImageGetValue = null;
        int viewModelVisibilityGetValue = 0;
        LiveData<Drawable> viewModelImage;
        LiveData<Integer> viewModelVisibility;
        LiveData<String> viewModelCalories;
        LiveData<String> viewModelDescription;
        LiveData<String> viewModelName;
        LiveData<String> viewModelPrice;
        // 0x1fe is bits 1 to 8. Example: if only the price changed, the flags are 0x40; 0x40 &
        // 0x1c0 is nonzero, so the price is read and brandText is updated, while the other five
        // reads and the includedState call are skipped.
        if((dirtyFlags & 0x1feL) != 0) {
            if((dirtyFlags & 0x182L) != 0) {
                // read viewModel.image
                viewModelImage = VIEWMODEL != null ? VIEWMODEL.getVegIcon() : null;
                // Registers local field 1 on this LiveData and drops the observer on any earlier
                // one; a null model registers nothing and gives a null drawable.
                updateLiveDataRegistration(1, viewModelImage);

                // read viewModel.image.getValue()
                viewModelImageGetValue = (viewModelImage != null) ? viewModelImage.getValue() : null;
            }
            if((dirtyFlags & 0x184L) != 0) {
                // read viewModel.visibility
                viewModelVisibility = VIEWMODEL != null ? VIEWMODEL.getNewLaunchVisibility() : null;
                // safeUnbox turns a null model, LiveData or value into 0, which is View.VISIBLE
                // when passed to setVisibility below.
                updateLiveDataRegistration(2, viewModelVisibility);

                // read viewModel.visibility.getValue()
                viewModelVisibilityGetValue = ViewDataBinding.safeUnbox(
                        (viewModelVisibility != null) ? viewModelVisibility.getValue() : null);
            }
            if((dirtyFlags & 0x188L) != 0) {
                // read viewModel.calories
                viewModelCalories = VIEWMODEL != null ? VIEWMODEL.getTitle() : null;
                updateLiveDataRegistration(3, viewModelCalories);

                // read viewModel.calories.getValue()
                viewModelCaloriesGetValue = (viewModelCalories != null) ? viewModelCalories.getValue() : null;
            }
            if((dirtyFlags & 0x190L) != 0) {
                // read viewModel.description
                viewModelDescription = VIEWMODEL != null ? VIEWMODEL.getCustomizationSummary() : null;
                updateLiveDataRegistration(4, viewModelDescription);

                // read viewModel.description.getValue()
                viewModelDescriptionGetValue = (viewModelDescription != null) ? viewModelDescription.getValue() : null;
            }
            if((dirtyFlags & 0x1a0L) != 0) {
                // read viewModel.name
                viewModelName = VIEWMODEL != null ? VIEWMODEL.getOptionName() : null;
                updateLiveDataRegistration(5, viewModelName);

                // read viewModel.name.getValue()
                viewModelNameGetValue = (viewModelName != null) ? viewModelName.getValue() : null;
            }
            if((dirtyFlags & 0x1c0L) != 0) {
                // read viewModel.price
                viewModelPrice = VIEWMODEL != null ? VIEWMODEL.getPrice() : null;
                updateLiveDataRegistration(6, viewModelPrice);

                // read viewModel.price.getValue()
                viewModelPriceGetValue = (viewModelPrice != null) ? viewModelPrice.getValue() : null;
            }
        }
        // 0x180 means a new model or a full invalidate; changes to single LiveData values do not
        // resend the model to the included binding.
        if ((dirtyFlags & 0x180L) != 0) {
            this.includedState.setViewModel(VIEWMODEL);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.leftIcon, viewModelImageGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Runs when the name LiveData or the model changes, and passes the name value, which
            // may be null, to ImageLoader for rightIcon.
            ImageLoader.loadProductRectImage(this.rightIcon, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The int from the LiveData goes to setVisibility without any mapping, and 0 from a
            // missing value shows priceText.
            this.priceText.setVisibility(viewModelVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.brandText, viewModelPriceGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.discountText, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.countText, viewModelCaloriesGetValue);
        }
        // Runs on every pass, even when no bit is set here, so work queued in the included
        // binding, such as after its own invalidate, is applied in this binding's pass.
        ViewDataBinding.executeBindingsOn(this.includedState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work pending in either binding counts, and the included binding is asked outside the
            // lock.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x100 instead of ORing; that bit is in every branch mask, so all views
                // and the included model are rewritten. The included binding is invalidated too,
                // and its work runs at the end of that same pass.
                dirtyFlags = 0x100L;
        }
        includedState.invalidateAll();
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): includedState
        flag 1 (0x2L): viewModel.image
        flag 2 (0x4L): viewModel.visibility
        flag 3 (0x8L): viewModel.calories
        flag 4 (0x10L): viewModel.description
        flag 5 (0x20L): viewModel.name
        flag 6 (0x40L): viewModel.price
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The LiveData observers here and in the included binding only receive changes once an
        // owner is set, so both bindings get it; a null owner is passed on as well.
        super.setLifecycleOwner(lifecycleOwner);
        includedState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
