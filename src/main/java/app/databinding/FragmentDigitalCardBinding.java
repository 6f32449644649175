/*
 * Binds the digital card fragment's views to a PaymentViewModel and passes that view model on to
 * two included detail layouts. The constructor turns the inflated view tree into an array of
 * numbered slots, hands the views to the superclass and starts a full rebind. Changes from
 * LiveData and from the included bindings arrive through onFieldChange, which sets bits in
 * mDirtyFlags. executeBindings later takes those bits, reads the LiveData values and writes text
 * and visibility. Every flag update runs under the binding's own lock, so executeBindings reads
 * and clears the whole set in one step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;

public class FragmentDigitalCardBinding extends PaymentBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen is the length of the slot array mapBindings returns, so every index the private
        // constructor reads, up to 13, must stay below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The two includes hang under the view in slot 5, the CoordinatorLayout passed to super.
        // layout_digital_card_detail lands in slot 7 and is cast to
        // LayoutDigitalCardDetailBinding2; the bottom view lands in slot 8 and is cast to
        // LayoutDigitalCardDetailBinding.
        sIncludes.setIncludes(5, new String[] {"layout_digital_card_detail", "layout_digital_card_detail_bottom_view"},
            new int[] {7, 8},
            new int[] {R.layout.layout_digital_card_detail, R.layout.layout_digital_card_detail_bottom_view});
        // Maps view ids to fixed slots. Slot 6 holds the plain view of baristaInclude, which the
        // constructor wraps with BaristaCardBinding.bind itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.baristaInclude, 6);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.imgBack, 10);
        sViewsWithIds.put(R.id.imgLike, 11);
        sViewsWithIds.put(R.id.cardView, 12);
        sViewsWithIds.put(R.id.imgPortalCard, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mCardRootLayout;
    /**
     * Refers to the same view as the View that super receives from bindings[2]; it is kept here
     * with the ConstraintLayout type only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mBottomRootLayout;

    /**
     * mapBindings walks root once and returns the slot array, which the private constructor then
     * unpacks.
     */
    public FragmentDigitalCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDigitalCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local field ids this binding observes and matches cases 0 to 5 in
        // onFieldChange. The casts must follow the superclass constructor's parameter order. If
        // the layout has no baristaInclude view, slot 6 is null and super gets a null binding
        // instead of a call to bind.
        super(bindingComponent, root, 6
            , bindings[6] != null ? BaristaCardBinding.bind((View) bindings[6]) : null
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (LayoutDigitalCardDetailBinding) bindings[8]
            , (LayoutDigitalCardDetailBinding2) bindings[7]
            , (com.evnemex.app.core.ReadMoreTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (View) bindings[2]
            );
        // mapBindings found these views by their layout tags; setting the tags to null clears
        // those markers once the views are held in fields.
        this.readMoreText.setTag(null);
        // Links each included binding to this one, so a rebind the child asks for goes through
        // this binding's own rebind.
        setContainedBinding(layoutBottomSheet);
        setContainedBinding(layoutCurrentItm);
        // Slot 0 is the root ConstraintLayout, kept only here so its tag can be cleared.
        this.mCardRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mCardRootLayout.setTag(null);
        this.mBottomRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mBottomRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.cardBackgroundText.setTag(null);
        setRootTag(root);
        // Runs last because it invalidates layoutCurrentItm and layoutBottomSheet, which super has
        // set by now, and it schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Local field 4 is the slot 8 include. Field id 0 sets bit 0x10 and returns true so a rebind
     * is scheduled; any other id is ignored. executeBindings reads no view data for 0x10 and only
     * runs the child bindings.
     */
    private boolean onChangeTopCardDetail(LayoutDigitalCardDetailBinding TopCardDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;

    }
    /**
     * Same as the handler above, for local field 5 (the slot 7 include), using bit 0x20.
     */
    private boolean onChangeBottomCardDetail(LayoutDigitalCardDetailBinding2 BottomCardDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;

    }
    /**
     * Local field 3 is the LiveData from getCardName. Bit 0x8 reaches the masks 0xc8 and 0xcf in
     * executeBindings and refreshes titleText.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;

    }
    /**
     * Local field 2 is the LiveData from getCardDescription. Bit 0x4 refreshes the text of both
     * subtitleText and cardBackgroundText.
     */
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;

    }
    /**
     * Local field 0 is the LiveData from getAmountChipsVisibility. Bit 0x1 drives the visibility
     * of subtitleText.
     */
    private boolean onChangeCardBackgroundVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> CardBackgroundVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }
    /**
     * Local field 1 is the LiveData from getAmountInputVisibility. Bit 0x2 drives the visibility
     * of cardBackgroundText.
     */
    private boolean onChangeCardBackgroundColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> CardBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the id given at registration. Ids 0 to 3 are the LiveData that
        // executeBindings registers through updateLiveDataRegistration; 4 and 5 are the included
        // bindings. An unknown id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeCardBackgroundVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeCardBackgroundColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTopCardDetail((LayoutDigitalCardDetailBinding) object, fieldId);
            case 5 :
                return onChangeBottomCardDetail((LayoutDigitalCardDetailBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is also passed to both includes, so their LiveData observers follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutCurrentItm.setLifecycleOwner(lifecycleOwner);
        this.layoutBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is in every mask executeBindings tests (0xc1, 0xc2, 0xc4, 0xc8, 0xc0). A
            // new view model therefore re-reads all four LiveData values and is pushed into both
            // includes again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGetValue = null;
        int viewModelCardBackgroundVisibilityValueViewVISIBLEViewGONE = 0;
        int viewModelCardBackgroundColorValueViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelCardBackgroundVisibilityValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCardBackgroundColor = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCardBackgroundVisibility = null;
        java.lang.Integer viewModelCardBackgroundColorValue = null;

        // 0xcf joins the four LiveData bits (0x1 to 0x8) with 0x40 (new view model) and 0x80
        // (invalidateAll). If only an include changed, the reads are skipped. Example: 0x20 & 0xcf
        // = 0, so only the child bindings run.
        if ((dirtyFlags & 0xcfL) != 0) {


            // Example: after setViewModel the flags are 0x40, and 0x40 & 0xc1 = 0x40, so this
            // block runs. After a change to field 2 alone, 0x4 & 0xc1 = 0 and the block is
            // skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cardBackgroundVisibility
                        viewModelCardBackgroundVisibility = viewModel.getAmountChipsVisibility();
                    }
                // Registers the LiveData under local id 0 so its changes reach case 0 of
                // onFieldChange. With no view model the LiveData is null, which removes any
                // earlier registration for id 0.
                updateLiveDataRegistration(0, viewModelCardBackgroundVisibility);


                    // A missing LiveData or value leaves the Integer null. safeUnbox turns null
                    // into 0, which is View.VISIBLE, so subtitleText stays shown until a value
                    // arrives; a value of View.GONE (8) hides it.
                    if (viewModelCardBackgroundVisibility != null) {
                        // read viewModel.cardBackgroundVisibility.getValue()
                        viewModelCardBackgroundVisibilityValue = viewModelCardBackgroundVisibility.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cardBackgroundVisibility.getValue())
                    viewModelCardBackgroundVisibilityValueViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelCardBackgroundVisibilityValue);
            }
            // Same steps under local id 1 with getAmountInputVisibility, feeding the visibility of
            // cardBackgroundText; null again unboxes to 0, so the view is visible.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cardBackgroundColor
                        viewModelCardBackgroundColor = viewModel.getAmountInputVisibility();
                    }
                updateLiveDataRegistration(1, viewModelCardBackgroundColor);


                    if (viewModelCardBackgroundColor != null) {
                        // read viewModel.cardBackgroundColor.getValue()
                        viewModelCardBackgroundColorValue = viewModelCardBackgroundColor.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cardBackgroundColor.getValue())
                    viewModelCardBackgroundColorValueViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelCardBackgroundColorValue);
            }
            // One description string is read here and later written to two views. No unboxing is
            // needed because the value is text.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getCardDescription();
                    }
                updateLiveDataRegistration(2, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
            }
            // getCardName under local id 3; its value is used only for titleText.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getCardName();
                    }
                updateLiveDataRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
        }
        // 0xc0 means a new view model or a full invalidate. Only then are both includes given the
        // current view model, which may be null.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.layoutBottomSheet.setViewModel(viewModel);
            this.layoutCurrentItm.setViewModel(viewModel);
        }
        // Each write uses the same mask as its read above. A view is written only in a pass where
        // its value was just read; in other passes the local stays null and must not reach the
        // view.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGetValue);
            // cardBackgroundText shows the same description string as subtitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardBackgroundText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.subtitleText.setVisibility(viewModelCardBackgroundVisibilityValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.cardBackgroundText.setVisibility(viewModelCardBackgroundColorValueViewVISIBLEViewGONE);
        }
        // The child bindings run after setViewModel above, so they bind against this pass's view
        // model.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.layoutCurrentItm);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.layoutBottomSheet);
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either include still has dirty state. The children are checked
        // after the lock is released.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCurrentItm.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x80 rather than OR-ing it in. 0x80 alone meets every mask in
            // executeBindings, so all values are read again. Both includes are invalidated before
            // the single requestRebind.
            mDirtyFlags = 0x80L;
        }
        layoutCurrentItm.invalidateAll();
        layoutBottomSheet.invalidateAll();
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.cardBackgroundVisibility
        flag 1 (0x2L): viewModel.cardBackgroundColor
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): layoutCurrentItm
        flag 5 (0x20L): layoutBottomSheet
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
