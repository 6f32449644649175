/*
 * Binds a product card to a ProductDetailViewModel: ten LiveData values and an included header
 * binding feed text, visibility and image views. setViewModel stores the model and sets its dirty
 * bit, and a change in any observed LiveData sets that value's own bit through onFieldChange.
 * executeBindings then reads only the values whose bits are set, re-registers their observers, and
 * writes only the views that depend on them. The header binding is invalidated, checked and
 * executed along with this one and receives the same view model. All dirty state lives in
 * mDirtyFlags, guarded by the binding's lock.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import com.evnemex.app.R;
import com.evnemex.app.core.utils.ImageLoader;
import com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel;

public class ProductCardBinding7 extends OrderDetailBinding8 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 << n belongs to local field n: 0x1 is the header include, and 0x2 to 0x400 are
     * LiveData fields 1 to 10 in order. 0x1000 is set only by invalidateAll. The -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits inside slot 1, the content ConstraintLayout, and takes slot 11. Slots
        // 12 to 16 are views found only by id, and mapBindings fills the remaining slots, 0 and 2
        // to 10, from the layout itself.
        sIncludes.setIncludes(1, new String[]{"add_button_include"}, new int[]{11}, new int[]{R.layout.add_button_include});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productImageCardView, 12);
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.descTopMargin, 14);
        sViewsWithIds.put(R.id.shimmerAddItem, 15);
        sViewsWithIds.put(R.id.addBtnShimmer, 16);
    }

    public ProductCardBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ProductCardBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed local fields, ids 0 to 10, all handled in onFieldChange.
        // Slot 0, the root, is cast to MaterialCardView, so the layout's root must be one.
        super(bindingComponent, root, 11
                , (AbstractOrderBinding) bindings[11]
                , (android.widget.TextView) bindings[16]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (android.view.View) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[12]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                );
        // Marks the header binding as contained by this one, so a rebind it requests is run
        // through this binding.
        setContainedBinding(this.headerInclude);
        // Clears the binding tags mapBindings used to locate these views; the views found only by
        // id are left alone.
        this.summaryCard.setTag(null);
        this.statusIcon.setTag(null);
        this.logoImage.setTag(null);
        this.thumbnailImage.setTag(null);
        this.contentLayout.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.badgeText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A full rebind sets only 0x1000. Every mask in executeBindings includes that bit,
                // so every value is read and every view written. The header is invalidated as well
                // because it keeps its own flags.
                mDirtyFlags = 0x1000L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in the header alone is enough to report this binding as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel ViewModel) {
        // Only stores the model and sets 0x800. The LiveData observers are swapped later, in the
        // executeBindings pass that requestRebind leads to, so views keep showing values from the
        // old model until that pass runs.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so each case must match
        // the slot used for the same getter in executeBindings. For example, the title LiveData is
        // registered at slot 2, and its change sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderInclude((AbstractOrderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVisibilityE((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelVisibilityF((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelVisibilityH((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCaption((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observed object changed. Other ids are ignored and reported as no
     * change, so no rebind follows.
     */
    private boolean onChangeHeaderInclude(AbstractOrderBinding HeaderInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change reported while views are being
        // written therefore sets a fresh bit and is picked up by the next pass instead of being
        // lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductDetailViewModel ViewModel = viewModel;
        // HGet and AmountGet start with defaults because their branches below have no else, and
        // Java requires them to be assigned before use.
        int ViewModelVisibilityHGet = 0;
        String ViewModelAmountGet = null;
        int ViewModelVisibilityEGet;
        String ViewModelTitleGet;
        int ViewModelVisibilityFGet;
        String ViewModelLabelGet;
        String ViewModelDescriptionGet;
        String ViewModelSubtitleGet;
        String ViewModelCaptionGet;
        Drawable ViewModelIconGet;
        // each bit of the dirty flags stands for one observed value; 0x800 is the view model itself
        if ((dirtyFlags & 0x1ffeL) != 0) {
            // Each read happens only if its own bit, the model bit 0x800 or the full bit 0x1000 is
            // set. For example, if only VisibilityE changed, dirtyFlags is 0x2: 0x2 & 0x1802 is
            // nonzero while 0x2 & 0x1804 is zero, so only this block runs.
            if ((dirtyFlags & 0x1802L) != 0) {
                LiveData ViewModelVisibilityE;
                if (ViewModel != null) {
                    ViewModelVisibilityE = ViewModel.getNewLaunchVisibility();
                } else {
                    ViewModelVisibilityE = null;
                }
                // Re-registering with the current LiveData, or with null when there is no model,
                // points slot 1's observer at whatever the model now returns. A replaced model
                // therefore stops feeding this view.
                updateLiveDataRegistration(1, ViewModelVisibilityE);
                // safeUnbox turns a missing model, a null LiveData or a null value into 0.
                // setVisibility reads 0 as View.VISIBLE, so the view shows by default.
                ViewModelVisibilityEGet = ViewDataBinding.safeUnbox(ViewModelVisibilityE != null ? (Integer) ViewModelVisibilityE.getValue() : null);
            } else {
                ViewModelVisibilityEGet = 0;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData ViewModelTitle;
                if (ViewModel != null) {
                    ViewModelTitle = ViewModel.getTitle();
                } else {
                    ViewModelTitle = null;
                }
                updateLiveDataRegistration(2, ViewModelTitle);
                if (ViewModelTitle != null) {
                    ViewModelTitleGet = (String) ViewModelTitle.getValue();
                } else {
                    ViewModelTitleGet = null;
                }
            } else {
                ViewModelTitleGet = null;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                LiveData ViewModelIcon;
                if (ViewModel != null) {
                    ViewModelIcon = ViewModel.getVegIcon();
                } else {
                    ViewModelIcon = null;
                }
                updateLiveDataRegistration(3, ViewModelIcon);
                if (ViewModelIcon != null) {
                    ViewModelIconGet = (Drawable) ViewModelIcon.getValue();
                } else {
                    ViewModelIconGet = null;
                }
            } else {
                ViewModelIconGet = null;
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                LiveData ViewModelVisibilityF;
                if (ViewModel != null) {
                    ViewModelVisibilityF = ViewModel.getBestSellerVisibility();
                } else {
                    ViewModelVisibilityF = null;
                }
                updateLiveDataRegistration(4, ViewModelVisibilityF);
                ViewModelVisibilityFGet = ViewDataBinding.safeUnbox(ViewModelVisibilityF != null ? (Integer) ViewModelVisibilityF.getValue() : null);
            } else {
                ViewModelVisibilityFGet = 0;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                LiveData ViewModelVisibilityH;
                if (ViewModel != null) {
                    ViewModelVisibilityH = ViewModel.getCustomizationVisibility();
                } else {
                    ViewModelVisibilityH = null;
                }
                updateLiveDataRegistration(5, ViewModelVisibilityH);
                // Same unboxing as above. The result matters only when 0x1820 matched, which is
                // also the only case in which priceText's visibility is written.
                ViewModelVisibilityHGet = ViewDataBinding.safeUnbox(ViewModelVisibilityH != null ? (Integer) ViewModelVisibilityH.getValue() : null);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                LiveData ViewModelSubtitle;
                if (ViewModel != null) {
                    ViewModelSubtitle = ViewModel.getDescription();
                } else {
                    ViewModelSubtitle = null;
                }
                updateLiveDataRegistration(6, ViewModelSubtitle);
                if (ViewModelSubtitle != null) {
                    ViewModelSubtitleGet = (String) ViewModelSubtitle.getValue();
                } else {
                    ViewModelSubtitleGet = null;
                }
            } else {
                ViewModelSubtitleGet = null;
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                LiveData ViewModelLabel;
                if (ViewModel != null) {
                    ViewModelLabel = ViewModel.getCustomizationSummary();
                } else {
                    ViewModelLabel = null;
                }
                updateLiveDataRegistration(7, ViewModelLabel);
                if (ViewModelLabel != null) {
                    ViewModelLabelGet = (String) ViewModelLabel.getValue();
                } else {
                    ViewModelLabelGet = null;
                }
            } else {
                ViewModelLabelGet = null;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                LiveData ViewModelDescription;
                if (ViewModel != null) {
                    ViewModelDescription = ViewModel.getDescription();
                } else {
                    ViewModelDescription = null;
                }
                updateLiveDataRegistration(8, ViewModelDescription);
                if (ViewModelDescription != null) {
                    ViewModelDescriptionGet = (String) ViewModelDescription.getValue();
                } else {
                    ViewModelDescriptionGet = null;
                }
            } else {
                ViewModelDescriptionGet = null;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                LiveData ViewModelCaption;
                if (ViewModel != null) {
                    ViewModelCaption = ViewModel.getTitle();
                } else {
                    ViewModelCaption = null;
                }
                updateLiveDataRegistration(9, ViewModelCaption);
                if (ViewModelCaption != null) {
                    ViewModelCaptionGet = (String) ViewModelCaption.getValue();
                } else {
                    ViewModelCaptionGet = null;
                }
            } else {
                ViewModelCaptionGet = null;
            }
            // 0x1c00 is 0x1000 | 0x800 | 0x400: a full rebind, a new model, or a change in field
            // 10.
            if ((dirtyFlags & 0x1c00L) != 0) {
                LiveData ViewModelAmount;
                if (ViewModel != null) {
                    ViewModelAmount = ViewModel.getPrice();
                } else {
                    ViewModelAmount = null;
                }
                updateLiveDataRegistration(10, ViewModelAmount);
                // A null LiveData leaves AmountGet at its declared null, and badgeText is then
                // given null text.
                if (ViewModelAmount != null) {
                    ViewModelAmountGet = (String) ViewModelAmount.getValue();
                }
            }
        } else {
            // Reached when only the header bit is set, or no bit at all. These defaults are never
            // applied, because every view update below sits behind a mask without 0x1.
            ViewModelVisibilityEGet = 0;
            ViewModelVisibilityHGet = 0;
            ViewModelVisibilityFGet = 0;
            ViewModelIconGet = null;
            ViewModelAmountGet = null;
            ViewModelTitleGet = null;
            ViewModelCaptionGet = null;
            ViewModelLabelGet = null;
            ViewModelDescriptionGet = null;
            ViewModelSubtitleGet = null;
        }
        // The header gets the model only when the model itself changed or on a full rebind, not
        // when one of the model's values changes.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.headerInclude.setViewModel(ViewModel);
        }
        // Each view is written under the same mask used to read its value, so a value that was not
        // read in this pass, and so holds only its default, is never applied.
        if ((dirtyFlags & 0x1808L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, ViewModelIconGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            ImageLoader.INSTANCE.loadImage(this.logoImage, ViewModelDescriptionGet, null);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            ImageLoader.loadProductRectImage(this.thumbnailImage, ViewModelTitleGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.nameText.setVisibility(ViewModelVisibilityEGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.dateText.setVisibility(ViewModelVisibilityFGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, ViewModelAmountGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // priceText takes its text from field 7 and its visibility from field 5. The two bits
            // change independently, and each writes only its own property.
            TextViewBindingAdapter.setText(this.priceText, ViewModelLabelGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.priceText.setVisibility(ViewModelVisibilityHGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, ViewModelCaptionGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, ViewModelSubtitleGet);
        }
        // Runs the header's pending bindings after this binding's own views, on every pass,
        // whether or not 0x1 was set.
        ViewDataBinding.executeBindingsOn(headerInclude);
    }

    /**
     * Each handler below sets the bit 1 << localFieldId of the case that calls it; for example,
     * field 1 sets 0x2 and field 10 sets 0x400.
     */
    private boolean onChangeViewModelVisibilityE(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelVisibilityE, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityH(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelVisibilityH, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityF(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelVisibilityF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaption(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
