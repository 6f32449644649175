/*
 * Maps a 32-slot view array into the parent binding's fields. The array includes four layouts
 * nested in the coordinator at slot 16 and one optionally bound view at slot 17. An
 * OrderMenuViewModel supplies nine LiveData values that set drawables, visibility and text on
 * icons, layouts, a group and text views. Each observed change sets one bit in mDirtyFlags under
 * the lock. executeBindings takes and clears the bits, reads only the LiveData whose bits are set,
 * writes the matching views, then runs the four included bindings. Invalidation, pending checks
 * and lifecycle ownership are forwarded to those four children.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The parent owns the view fields and the orderViewModel field that this class assigns and reads.
 * Bits 0 to 12 mirror observable slots, bit 13 is the view model and bit 14 is invalidate-all.
 */
public class ProductDetailBinding2 extends OrderDetailBinding7 {

    /**
     * Size 32 matches the bindings array. All four includes sit inside slot 16 and land at slots
     * 18 to 21; the name, slot and resource arrays line up by position, so slot 18 gets the first
     * layout and slot 21 the last.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Slot 17 and slots 22 to 31 are found by view id. The rest are tagged views or included
     * bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        INCLUDES.setIncludes(16, new String[] {"layout_customizations_product_container", "layout_addons_list_container", "layout_condiments_list_container", "layout_gc_current_item_detail"},
            new int[] {18, 19, 20, 21},
            new int[] {com.evnemex.app.R.layout.layout_customizations_product_container, com.evnemex.app.R.layout.layout_addons_list_container,
            com.evnemex.app.R.layout.layout_condiments_list_container, com.evnemex.app.R.layout.layout_gc_current_item_detail});
        VIEW_IDS = new android.util.SparseIntArray();
        // baristaInclude gets slot 17; the constructor binds it with BaristaCardBinding.bind only
        // when that view was found.
        VIEW_IDS.put(com.evnemex.app.R.id.baristaInclude, 17);
        VIEW_IDS.put(com.evnemex.app.R.id.imgBack, 22);
        VIEW_IDS.put(com.evnemex.app.R.id.imgProductLikeShimmer, 23);
        VIEW_IDS.put(com.evnemex.app.R.id.cardView, 24);
        VIEW_IDS.put(com.evnemex.app.R.id.productDetailContainer, 25);
        VIEW_IDS.put(com.evnemex.app.R.id.imgProductBackground, 26);
        VIEW_IDS.put(com.evnemex.app.R.id.tvSetToDefault, 27);
        VIEW_IDS.put(com.evnemex.app.R.id.ingredientsRecycler, 28);
        VIEW_IDS.put(com.evnemex.app.R.id.productImagesViewPager, 29);
        VIEW_IDS.put(com.evnemex.app.R.id.exoPlayer, 30);
        VIEW_IDS.put(com.evnemex.app.R.id.vpIndicator, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mContentLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mDetailLayout;

    /**
     * Runs mapBindings over the inflated tree into a 32-slot array, then hands it to the private
     * constructor.
     */
    public ProductDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, INCLUDES, VIEW_IDS));
    }
    /**
     * The 13 given to the parent is the number of observable slots, 0 to 12, that onFieldChange
     * handles. Slot 17 may be absent, in which case null is passed instead of a bound card. Each
     * cast must match the view type placed at that index.
     */
    private ProductDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (ShimmerCardsBinding2) bindings[21]
            , (TableBindingBase) bindings[19]
            , (bindings[17] != null) ? BaristaCardBinding.bind((android.view.View) bindings[17]) : null
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (GiftCardsListBinding) bindings[20]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[16]
            , (ListScreenBinding) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.media3.ui.PlayerView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.viewpager2.widget.ViewPager2) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[27]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator) bindings[31]
            );
        // Attaches the four included bindings as children so this binding drives their rebinding
        // and can report their pending work.
        this.setContainedBinding(headerSection);
        this.setContainedBinding(footerSection);
        this.setContainedBinding(bannerSection);
        // Clearing each tag left by mapBindings stops the view from being matched again as a bound
        // view.
        this.coordinatorRoot.setTag(null);
        this.setContainedBinding(sliderSection);
        this.contentLayout.setTag(null);
        this.iconShare.setTag(null);
        this.iconCart.setTag(null);
        this.iconNotify.setTag(null);
        this.mContentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mContentLayout.setTag(null);
        this.mDetailLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mDetailLayout.setTag(null);
        this.iconIndicator.setTag(null);
        this.detailGroup.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.noteText.setTag(null);
        this.actionText.setTag(null);
        // Tags the root, then invalidates last so every field above is assigned before the first
        // pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4000, which every mask in executeBindings includes, so the next pass
     * re-reads all nine LiveData. The four children are invalidated before the rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        sliderSection.invalidateAll();
        footerSection.invalidateAll();
        bannerSection.invalidateAll();
        headerSection.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or any child still has pending work. Children are
     * checked in the same order as in invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sliderSection.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (bannerSection.hasPendingBindings()) {
            return true;
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 is in every value mask, so a new model re-reads and re-registers all nine
     * LiveData on the next pass. A null model unregisters them and leaves visibility at 0 and text
     * and drawables null.
     */
    @Override
    public void setOrderViewModel(@Nullable com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel OrderViewModel) {
        this.orderViewModel = OrderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Every handler sets bit 1 shifted left by its slot number, so slot n always maps to bit n.
     * Field ids other than 0 are ignored, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemQuantity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeItemImageDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeGcItemState((ListScreenBinding) object, fieldId);
            case 3 :
                return onChangeItemPriceText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemCountVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeItemVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeCondimentsState((GiftCardsListBinding) object, fieldId);
            case 7 :
                return onChangeItemNameText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemCaloriesText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeItemDiscountVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeShimmerCardsState((ShimmerCardsBinding2) object, fieldId);
            case 11 :
                return onChangeAddonsState((TableBindingBase) object, fieldId);
            case 12 :
                return onChangeItemSubtitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered to the empty-state visibility LiveData. Bit 0x1 matches only mask
     * 0x6001 among the view updates, so just iconShare visibility is refreshed.
     */
    private boolean onChangeItemQuantity(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the veg icon LiveData; bit 0x2 sets its drawable on both iconNotify and
     * iconIndicator.
     */
    private boolean onChangeItemImageDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ItemImageDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is outside the outer mask 0x73bb, so it re-reads no LiveData. The pass it triggers
     * only runs the four included bindings.
     */
    private boolean onChangeGcItemState(ListScreenBinding GcItemState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 carries the product description LiveData; bit 0x8 writes the same string to dateText,
     * statusText and countText.
     */
    private boolean onChangeItemPriceText(androidx.lifecycle.MutableLiveData<java.lang.String> ItemPriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the menu visibility LiveData; bit 0x10 updates contentLayout visibility and
     * nothing else.
     */
    private boolean onChangeItemCountVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemCountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the new-launch badge visibility; bit 0x20 updates iconCart visibility.
     */
    private boolean onChangeItemVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like 0x4, bit 0x40 is outside 0x73bb and only leads to the children running.
     */
    private boolean onChangeCondimentsState(GiftCardsListBinding CondimentsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is the product name LiveData, written to titleText under bit 0x80.
     */
    private boolean onChangeItemNameText(androidx.lifecycle.MutableLiveData<java.lang.String> ItemNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds the veg text; bit 0x100 writes it to noteText and actionText.
     */
    private boolean onChangeItemCaloriesText(androidx.lifecycle.MutableLiveData<java.lang.String> ItemCaloriesText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds the customization visibility; bit 0x200 drives detailGroup visibility.
     */
    private boolean onChangeItemDiscountVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemDiscountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400, like 0x4 and 0x40, matches no value mask.
     */
    private boolean onChangeShimmerCardsState(ShimmerCardsBinding2 ShimmerCardsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 also matches no value mask and only causes child rebinding.
     */
    private boolean onChangeAddonsState(TableBindingBase AddonsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 holds the product price. Bit 0x1000 is the only data bit in mask 0x7000 and writes
     * the value to priceText and nameText.
     */
    private boolean onChangeItemSubtitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ItemSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The four children get the same owner, so their LiveData observers share this binding's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        sliderSection.setLifecycleOwner(lifecycle_owner);
        footerSection.setLifecycleOwner(lifecycle_owner);
        bannerSection.setLifecycleOwner(lifecycle_owner);
        headerSection.setLifecycleOwner(lifecycle_owner);
    }

    /**
     * Copies and zeroes the flags under the lock, so a change arriving mid-pass is kept for the
     * next pass. Only the LiveData whose own bit, the view model bit or the invalidate-all bit is
     * set are read. Each read slot is re-registered, the views for those bits are written, and the
     * four children run last in a fixed order.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or 0, which is what the views receive when the model or a value is
        // missing; 0 is View.VISIBLE.
        java.lang.String titleTextGetProductNameLive = null;
        java.lang.String actionTextGetVegTextLive = null;
        int detailGroupGetMenuVisibilityLiveInt0EV = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> menuVisibilityLive = null;
        androidx.lifecycle.LiveData<java.lang.Integer> emptyStateVisibility = null;
        java.lang.String priceText = null;
        android.graphics.drawable.Drawable iconNotifyGetVegIconLiveDrawable = null;
        androidx.lifecycle.LiveData<java.lang.Integer> menuVisibility = null;
        java.lang.String nameText = null;
        int iconShareGetEmptyStateVisibilityInt0EV = 0;
        // Read once so the whole pass works against a single view model reference.
        com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel orderViewModel = this.orderViewModel;
        androidx.lifecycle.LiveData<java.lang.String> productNameLiveData = null;
        int iconCartGetNewLaunchBadgeVisibilityInt0EV = 0;
        int contentLayoutGetMenuVisibilityInt0EV = 0;
        androidx.lifecycle.LiveData<java.lang.String> productNameLive = null;
        androidx.lifecycle.LiveData<java.lang.String> errorMessageLive = null;
        androidx.lifecycle.LiveData<java.lang.Integer> newLaunchBadgeVisibility = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> vegIconLive = null;
        androidx.lifecycle.LiveData<java.lang.String> vegTextLive = null;

        // 0x73bb is the union of every per-value mask below, so child-only bits 0x4, 0x40, 0x400
        // and 0x800 skip all reads. Example: flags 0x40 give 0x40 & 0x73bb = 0, and no LiveData is
        // touched.
        if ((dirtyFlags & 0x73bbL) != 0) {
            // Each branch mask is the value's own bit plus 0x2000 for the view model and 0x4000
            // for invalidate-all. Example: 0x6001 matches flags 0x1, 0x2000 or 0x4000.
            if ((dirtyFlags & 0x6001L) != 0) {
                if (orderViewModel != null) {
                    // read orderViewModel.emptyStateVisibility
                    emptyStateVisibility = orderViewModel.getEmptyStateVisibility();
                }
                // Called with null when there is no view model, which drops the observer left on
                // slot 0 from an earlier model.
                updateLiveDataRegistration(0, emptyStateVisibility);


                // safeUnbox maps a null value to 0; when the LiveData itself is null, the default
                // 0 stays.
                if (emptyStateVisibility != null) {
                    // read orderViewModel.emptyStateVisibility.getValue()
                    iconShareGetEmptyStateVisibilityInt0EV = androidx.databinding.ViewDataBinding.safeUnbox(emptyStateVisibility.getValue());
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                if (orderViewModel != null) {
                    // read orderViewModel.vegIconLive
                    vegIconLive = orderViewModel.getVegIcon();
                }
                updateLiveDataRegistration(1, vegIconLive);


                if (vegIconLive != null) {
                    // read orderViewModel.vegIconLive.getValue()
                    iconNotifyGetVegIconLiveDrawable = vegIconLive.getValue();
                }
            }
            // Slot 3 takes getProductDescription, whose value later fills three text views.
            if ((dirtyFlags & 0x6008L) != 0) {
                if (orderViewModel != null) {
                    // read orderViewModel.productNameLiveData
                    productNameLiveData = orderViewModel.getProductDescription();
                }
                updateLiveDataRegistration(3, productNameLiveData);


                if (productNameLiveData != null) {
                    // read orderViewModel.productNameLiveData.getValue()
                    titleTextGetProductNameLive = productNameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                if (orderViewModel != null) {
                    // read orderViewModel.menuVisibility
                    menuVisibility = orderViewModel.getMenuVisibility();
                }
                updateLiveDataRegistration(4, menuVisibility);


                if (menuVisibility != null) {
                    // read orderViewModel.menuVisibility.getValue()
                    contentLayoutGetMenuVisibilityInt0EV = androidx.databinding.ViewDataBinding.safeUnbox(menuVisibility.getValue());
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                if (orderViewModel != null) {
                    // read orderViewModel.newLaunchBadgeVisibility
                    newLaunchBadgeVisibility = orderViewModel.getNewLaunchBadgeVisibility();
                }
                updateLiveDataRegistration(5, newLaunchBadgeVisibility);


                if (newLaunchBadgeVisibility != null) {
                    // read orderViewModel.newLaunchBadgeVisibility.getValue()
                    iconCartGetNewLaunchBadgeVisibilityInt0EV = androidx.databinding.ViewDataBinding.safeUnbox(newLaunchBadgeVisibility.getValue());
                }
            }
            // getProductName is registered on slot 7 and feeds titleText.
            if ((dirtyFlags & 0x6080L) != 0) {
                if (orderViewModel != null) {
                    // read orderViewModel.productNameLive
                    productNameLive = orderViewModel.getProductName();
                }
                updateLiveDataRegistration(7, productNameLive);


                if (productNameLive != null) {
                    // read orderViewModel.productNameLive.getValue()
                    nameText = productNameLive.getValue();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                if (orderViewModel != null) {
                    // read orderViewModel.vegTextLive
                    vegTextLive = orderViewModel.getVegText();
                }
                updateLiveDataRegistration(8, vegTextLive);


                if (vegTextLive != null) {
                    // read orderViewModel.vegTextLive.getValue()
                    actionTextGetVegTextLive = vegTextLive.getValue();
                }
            }
            // getCustomizationVisibility goes to slot 9 and controls detailGroup.
            if ((dirtyFlags & 0x6200L) != 0) {
                if (orderViewModel != null) {
                    // read orderViewModel.menuVisibilityLive
                    menuVisibilityLive = orderViewModel.getCustomizationVisibility();
                }
                updateLiveDataRegistration(9, menuVisibilityLive);


                if (menuVisibilityLive != null) {
                    // read orderViewModel.menuVisibilityLive.getValue()
                    detailGroupGetMenuVisibilityLiveInt0EV = androidx.databinding.ViewDataBinding.safeUnbox(menuVisibilityLive.getValue());
                }
            }
            // Mask 0x7000 is bit 12 plus the two shared bits; getProductPrice is registered on
            // slot 12.
            if ((dirtyFlags & 0x7000L) != 0) {
                if (orderViewModel != null) {
                    // read orderViewModel.errorMessageLive
                    errorMessageLive = orderViewModel.getProductPrice();
                }
                updateLiveDataRegistration(12, errorMessageLive);


                if (errorMessageLive != null) {
                    // read orderViewModel.errorMessageLive.getValue()
                    priceText = errorMessageLive.getValue();
                }
            }
        }
        // Views are written after all reads, each guarded by the same mask as its read, so a value
        // is only pushed in a pass that just read it.
        if ((dirtyFlags & 0x6010L) != 0) {
            this.contentLayout.setVisibility(contentLayoutGetMenuVisibilityInt0EV);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.iconShare.setVisibility(iconShareGetEmptyStateVisibilityInt0EV);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.iconCart.setVisibility(iconCartGetNewLaunchBadgeVisibilityInt0EV);
        }
        // One drawable feeds two image views, so both always show the same icon.
        if ((dirtyFlags & 0x6002L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconNotify, iconNotifyGetVegIconLiveDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconIndicator, iconNotifyGetVegIconLiveDrawable);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.detailGroup.setVisibility(detailGroupGetMenuVisibilityLiveInt0EV);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, nameText);
        }
        // The same price string goes to priceText and to the nameText view.
        if ((dirtyFlags & 0x7000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, priceText);
        }
        // Example: flags 0x8 pass this check and push the description to three views, while every
        // other view keeps its current content.
        if ((dirtyFlags & 0x6008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, titleTextGetProductNameLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, titleTextGetProductNameLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, titleTextGetProductNameLive);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, actionTextGetVegTextLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, actionTextGetVegTextLive);
        }
        // Children run after this binding's own views on every pass, in slider, footer, banner,
        // header order.
        executeBindingsOn(sliderSection);
        executeBindingsOn(footerSection);
        executeBindingsOn(bannerSection);
        executeBindingsOn(headerSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderViewModel.emptyStateVisibility
        flag 1 (0x2L): orderViewModel.vegIconLive
        flag 2 (0x4L): sliderSection
        flag 3 (0x8L): orderViewModel.productNameLiveData
        flag 4 (0x10L): orderViewModel.menuVisibility
        flag 5 (0x20L): orderViewModel.newLaunchBadgeVisibility
        flag 6 (0x40L): bannerSection
        flag 7 (0x80L): orderViewModel.productNameLive
        flag 8 (0x100L): orderViewModel.vegTextLive
        flag 9 (0x200L): orderViewModel.menuVisibilityLive
        flag 10 (0x400L): headerSection
        flag 11 (0x800L): footerSection
        flag 12 (0x1000L): orderViewModel.errorMessageLive
        flag 13 (0x2000L): orderViewModel
        flag 14 (0x4000L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
