/*
 * Binds a product-detail card layout to a ProductDetailViewModel. Ten LiveData values from the
 * model drive text, visibility and image setters on the card's views, and the same model is
 * forwarded to an included header binding. A long bitmask records what is stale: LiveData
 * callbacks arrive through onFieldChange and set one bit each, while setViewModel and
 * invalidateAll set bits shared by every update. executeBindings snapshots that mask and refreshes
 * only the views whose mask overlaps it. mapBindings must fill the eighteen-slot view array before
 * the private constructor reads it.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;
import com.evnemex.app.core.utils.ImageLoader;
import com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel;

public class AddItemBinding extends OrderDetailBinding9 {

    /**
     * Tells mapBindings which layouts are included and where their bindings go; it is built once
     * in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with bit 12 alone
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // The 18 matches the slot count passed to mapBindings: the private constructor clears the
        // tags of slots 0 to 10, slot 11 holds the include, and slots 12 to 17 come from view ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include sits inside slot 1, the content layout, and its binding lands in slot 11,
        // which the private constructor casts to AbstractOrderBinding and hands to the superclass.
        sIncludes.setIncludes(1, new String[]{"add_button_include"}, new int[]{11}, new int[]{R.layout.add_button_include});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productImageCardView, 12);
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.shimmerAddItem, 14);
        sViewsWithIds.put(R.id.addBtnShimmer, 15);
        sViewsWithIds.put(R.id.imgTopIcon, 16);
        sViewsWithIds.put(R.id.imgBottomIcon, 17);
    }

    public AddItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings must fill the view array before the superclass constructor runs, which is
        // why it is computed inside the this(...) argument.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Only a field id of 0, a change of the whole observed object, marks the bit and returns true
     * so a rebind is requested; other ids return false. Each handler below follows this pattern
     * with its own bit.
     */
    private boolean onChangeAddButton(AbstractOrderBinding abstractOrderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 (value 2) is raised by slot 1, which holds the best-seller visibility LiveData; mask
     * 6146 in executeBindings applies it to dateText.
     */
    private boolean onChangeItemQuantity(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 (256) is raised by slot 8, the customization summary; mask 6400 refreshes the text of
     * titleText.
     */
    private boolean onChangeItemName(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 6 (64) is raised by slot 6, the customization visibility; mask 6208 refreshes the
     * visibility of titleText.
     */
    private boolean onChangeItemStock(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 (4) is raised by slot 2, the add-button visibility; mask 6148 applies it to
     * tagsRecycler.
     */
    private boolean onChangeItemPrice(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 5 (32) is raised by slot 5, the new-launch visibility; mask 6176 applies it to
     * amountText.
     */
    private boolean onChangeItemDiscount(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 9 (512) is raised by slot 9, the description; mask 6656 sets detailsText.
     */
    private boolean onChangeItemSubtitle(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 3 (8) is raised by slot 3, the option detail; mask 6152 reloads badgeIcon.
     */
    private boolean onChangeItemDescription(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 7 (128) is raised by slot 7, the title; mask 6272 sets aboutText.
     */
    private boolean onChangeItemBrand(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 10 (1024) is raised by slot 10, the price; mask 7168 sets orderIdText.
     */
    private boolean onChangeItemCode(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 (16) is raised by slot 4, the veg icon; mask 6160 sets the drawable of iconThree.
     */
    private boolean onChangeItemIcon(MutableLiveData<Drawable> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by local slot: slots 1 to 10 are the LiveData registered in executeBindings. The
     * unchecked casts depend on each slot only ever holding the type registered there. Any other
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeAddButton((AbstractOrderBinding) object, fieldId);
            case 1:
                return onChangeItemQuantity((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeItemPrice((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeItemDescription((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeItemIcon((MutableLiveData<Drawable>) object, fieldId);
            case 5:
                return onChangeItemDiscount((MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangeItemStock((MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onChangeItemBrand((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeItemName((MutableLiveData<String>) object, fieldId);
            case 9:
                return onChangeItemSubtitle((MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeItemCode((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 11 is part of every mask tested in executeBindings. The next pass therefore fetches all
     * ten LiveData sources from the new model, replaces the registrations held for the old one,
     * and hands the model to the header. The field is written before the flag so that pass sees
     * the new model.
     */
    @Override
    public void setViewModel(@Nullable ProductDetailViewModel productDetailViewModel) {
        this.viewModel = productDetailViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    // Bits 0-10 of the dirty flags mark observed fields, bit 11 the view model itself.
    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means a change arriving while views are
        // being updated sets fresh bits and schedules another pass instead of being erased.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductDetailViewModel productDetailViewModel = this.viewModel;
        int customizationVisibility = 0;
        String price = null;
        int bestSellerVisibility;
        int addButtonVisibility;
        Drawable vegIcon;
        int newLaunchVisibility;
        String title;
        String description;
        String optionDetail;
        String customizationSummary;
        // 8190 covers bits 1 to 12. Each inner mask adds one field bit to bits 11 and 12 (6144);
        // for example, 6146 = 4096 + 2048 + 2. A new view model or invalidateAll therefore
        // refreshes every view, while one LiveData change refreshes only its own view.
        if ((8190 & dirtyFlags) != 0) {
            if ((dirtyFlags & 6146) != 0) {
                LiveData liveData;
                // With no view model the source is null, which clears the registration in slot 1,
                // and safeUnbox turns the missing value into 0, View.VISIBLE.
                if (productDetailViewModel != null) {
                    liveData = productDetailViewModel.getBestSellerVisibility();
                } else {
                    liveData = null;
                }
                // Registering in slot 1 routes later changes of this LiveData to onFieldChange
                // case 1, which sets bit 1 so this branch runs again on the next pass.
                updateLiveDataRegistration(1, liveData);
                bestSellerVisibility = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                bestSellerVisibility = 0;
            }
            if ((dirtyFlags & 6148) != 0) {
                LiveData liveData;
                if (productDetailViewModel != null) {
                    liveData = productDetailViewModel.getAddButtonVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                addButtonVisibility = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                addButtonVisibility = 0;
            }
            if ((dirtyFlags & 6152) != 0) {
                LiveData liveData;
                if (productDetailViewModel != null) {
                    liveData = productDetailViewModel.getOptionDetail();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    optionDetail = (String) liveData.getValue();
                } else {
                    optionDetail = null;
                }
            } else {
                optionDetail = null;
            }
            if ((dirtyFlags & 6160) != 0) {
                LiveData liveData;
                if (productDetailViewModel != null) {
                    liveData = productDetailViewModel.getVegIcon();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    vegIcon = (Drawable) liveData.getValue();
                } else {
                    vegIcon = null;
                }
            } else {
                vegIcon = null;
            }
            if ((dirtyFlags & 6176) != 0) {
                LiveData liveData;
                if (productDetailViewModel != null) {
                    liveData = productDetailViewModel.getNewLaunchVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                newLaunchVisibility = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                newLaunchVisibility = 0;
            }
            if ((dirtyFlags & 6208) != 0) {
                LiveData liveData;
                if (productDetailViewModel != null) {
                    liveData = productDetailViewModel.getCustomizationVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                customizationVisibility = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            }
            if ((dirtyFlags & 6272) != 0) {
                LiveData liveData;
                if (productDetailViewModel != null) {
                    liveData = productDetailViewModel.getTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    title = (String) liveData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 6400) != 0) {
                LiveData liveData;
                if (productDetailViewModel != null) {
                    liveData = productDetailViewModel.getCustomizationSummary();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    customizationSummary = (String) liveData.getValue();
                } else {
                    customizationSummary = null;
                }
            } else {
                customizationSummary = null;
            }
            if ((dirtyFlags & 6656) != 0) {
                LiveData liveData;
                if (productDetailViewModel != null) {
                    liveData = productDetailViewModel.getDescription();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    description = (String) liveData.getValue();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            // 7168 is 4096 + 2048 + 1024; the value is cast to String, so this price LiveData must
            // hold text.
            if ((dirtyFlags & 7168) != 0) {
                LiveData liveData;
                if (productDetailViewModel != null) {
                    liveData = productDetailViewModel.getPrice();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    price = (String) liveData.getValue();
                }
            }
        } else {
            bestSellerVisibility = 0;
            customizationVisibility = 0;
            newLaunchVisibility = 0;
            addButtonVisibility = 0;
            vegIcon = null;
            optionDetail = null;
            price = null;
            customizationSummary = null;
            description = null;
            title = null;
        }
        if ((6144 & dirtyFlags) != 0) {
            this.header.setViewModel(productDetailViewModel);
        }
        if ((dirtyFlags & 6160) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconThree, vegIcon);
        }
        if ((dirtyFlags & 6148) != 0) {
            this.tagsRecycler.setVisibility(addButtonVisibility);
        }
        if ((dirtyFlags & 6152) != 0) {
            // The option detail string is the image source loaded into badgeIcon, with null as the
            // third argument.
            ImageLoader.INSTANCE.loadImage(this.badgeIcon, optionDetail, null);
        }
        if ((dirtyFlags & 6146) != 0) {
            this.dateText.setVisibility(bestSellerVisibility);
        }
        if ((dirtyFlags & 6176) != 0) {
            this.amountText.setVisibility(newLaunchVisibility);
        }
        if ((dirtyFlags & 7168) != 0) {
            TextViewBindingAdapter.setText(this.orderIdText, price);
        }
        if ((dirtyFlags & 6400) != 0) {
            // titleText gets both the summary text (6400) and the customization visibility (6208),
            // so two sources decide what it shows.
            TextViewBindingAdapter.setText(this.titleText, customizationSummary);
        }
        if ((dirtyFlags & 6208) != 0) {
            this.titleText.setVisibility(customizationVisibility);
        }
        if ((dirtyFlags & 6656) != 0) {
            TextViewBindingAdapter.setText(this.detailsText, description);
        }
        if ((dirtyFlags & 6272) != 0) {
            TextViewBindingAdapter.setText(this.aboutText, title);
        }
        // Runs the header's pending bindings in this same pass, after its model may have been set
        // above, even when nothing in this binding was dirty.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this mask has any bit set or the header has its own; the
        // lock is released before the header is asked.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 12 alone is enough because every mask in
            // executeBindings includes it. The header keeps its own mask and is invalidated
            // separately.
            this.mDirtyFlags = 4096L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    private AddItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // 11 is the count of observed slots, 0 to 10, matching onFieldChange; each view is cast
        // from its slot in the mapBindings array.
        super(dataBindingComponent, view, 11, (AbstractOrderBinding) views[11], (TextView) views[15], (MaterialCardView) views[0], (Guideline) views[13], (ImageView) views[17], (ImageView) views[16], (ImageView) views[3], (RecyclerView) views[8], (ImageView) views[2], (CardView) views[12], (ConstraintLayout) views[1], (ShimmerFrameLayout) views[14], (TextView) views[7], (TextView) views[4], (TextView) views[10], (TextView) views[6], (TextView) views[9], (TextView) views[5]);
        // Makes this binding the container of the header, so the header's rebind requests go
        // through this binding.
        setContainedBinding(this.header);
        this.card.setTag(null);
        this.iconThree.setTag(null);
        this.tagsRecycler.setTag(null);
        this.badgeIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.orderIdText.setTag(null);
        this.titleText.setTag(null);
        this.detailsText.setTag(null);
        this.aboutText.setTag(null);
        setRootTag(view);
        // Queues the first full pass so every bound view receives its value when bindings next
        // execute.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
