/*
 * Binds the payment methods screen to PaymentViewModel: six visibility or text LiveData values
 * drive sections of the layout, and six included child bindings (headerBar, footerBar and four
 * shimmer placeholders) are kept in step. Each LiveData has an observer slot whose handler sets
 * one dirty bit, and bits 256 and 512 stand for a new view model and a full refresh.
 * executeBindings snapshots the bits, re-reads and re-registers only the LiveData whose mask
 * matches, applies the values, then runs each child's pending bindings. invalidateAll and
 * hasPendingBindings cover the children as well as this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public class PaymentMethodsBinding extends PaymentBinding3 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final TextView mTitleText;
    @Nullable
    private final CardBinding mShimmerOne;
    @Nullable
    private final CardBinding mShimmerTwo;
    @Nullable
    private final CardBinding mShimmerThree;
    @Nullable
    private final CardBinding mShimmerFour;
    @NonNull
    private final LinearLayout mLinearLayout;
    @NonNull
    private final ShimmerFrameLayout mShimmerFrame;
    /**
     * Bits 1, 2, 4, 8, 16 and 128 belong to LiveData slots 0 to 4 and 7, bits 32 and 64 to the
     * included bindings in slots 5 and 6, 256 to the view model and 512 to a full refresh.
     */
    private long mDirtyFlags = -1L;

    public PaymentMethodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    static {
        // Includes are declared per parent slot: slot 3 holds rewards_tip at slot 12, slot 7 holds
        // item_paywith_other_card at slot 17, and slot 10 holds four copies of the shimmer layout
        // at slots 13 to 16.
        sIncludes = new IncludedLayouts(26);
        sIncludes.setIncludes(3, new String[]{"rewards_tip"}, new int[]{12}, new int[]{R.layout.rewards_tip});
        sIncludes.setIncludes(7, new String[]{"item_paywith_other_card"}, new int[]{17}, new int[]{R.layout.item_paywith_other_card});
        sIncludes.setIncludes(10, new String[]{"saved_card_shimmer_layout", "saved_card_shimmer_layout", "saved_card_shimmer_layout", "saved_card_shimmer_layout"}, new int[]{13, 14, 15, 16}, new int[]{R.layout.saved_card_shimmer_layout, R.layout.saved_card_shimmer_layout, R.layout.saved_card_shimmer_layout, R.layout.saved_card_shimmer_layout});
        // Slots 18 to 25 are found by id; the remaining slots below 12 have no entry and are found
        // by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clHeader, 18);
        sViewsWithIds.put(R.id.imgBack, 19);
        sViewsWithIds.put(R.id.tvTitle, 20);
        sViewsWithIds.put(R.id.toplayout, 21);
        sViewsWithIds.put(R.id.ivStar, 22);
        sViewsWithIds.put(R.id.tvMyCardTitle, 23);
        sViewsWithIds.put(R.id.tvOtherCardTitle, 24);
        sViewsWithIds.put(R.id.viewCard, 25);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner so that its own LiveData observers follow this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBar.setLifecycleOwner(lifecycleOwner);
        this.mShimmerOne.setLifecycleOwner(lifecycleOwner);
        this.mShimmerTwo.setLifecycleOwner(lifecycleOwner);
        this.mShimmerThree.setLifecycleOwner(lifecycleOwner);
        this.mShimmerFour.setLifecycleOwner(lifecycleOwner);
        this.headerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int i2) {
        // Slots 0 to 4 and 7 are LiveData, and slots 5 and 6 are the two included bindings; any
        // other slot is ignored.
        switch (i) {
            case 0:
                return this.onChangeMyCardAmount((MutableLiveData<Integer>) object, i2);
            case 1:
                return this.onChangeOtherCardAmount((MutableLiveData<Integer>) object, i2);
            case 2:
                return this.onChangeOtherCardLabel((MutableLiveData<Integer>) object, i2);
            case 3:
                return this.onChangeTitleText((MutableLiveData<String>) object, i2);
            case 4:
                return this.onChangeSavedCardCount((MutableLiveData<Integer>) object, i2);
            case 5:
                return this.onChangeCardItem((CardItemBinding4) object, i2);
            case 6:
                return this.onChangeOtherCardItem((RewardsBinding2) object, i2);
            case 7:
                return this.onChangeCardCount((MutableLiveData<Integer>) object, i2);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable final PaymentViewModel viewModel) {
        // Bit 256 is in every LiveData mask, so the next pass re-reads all six values from the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps changes that arrive mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PaymentViewModel viewModel = this.viewModel;
        // When the view model is null, safeUnbox yields 0 (View.VISIBLE) for each visibility, and
        // titleText stays null.
        int savedItemsVisibility = 0;
        int offersVisibility = 0;
        String titleText = null;
        int summaryVisibility = 0;
        int paymentVisibility = 0;
        int loadingVisibility = 0;

        // 927 is 512|256|128|16|8|4|2|1, every LiveData bit; 32 and 64 are absent, so a change
        // from an included binding skips this block and only re-runs the children at the end.
        if ((dirtyFlags & 927L) != 0L) {
            // 769 is 512|256|1: slot 0, read from getYouHaveVisibility, drives
            // clNavigateOtherCard.
            if ((dirtyFlags & 769L) != 0L) {
                LiveData<Integer> allItemCount = null;

                if (viewModel != null) {
                    allItemCount = viewModel.getYouHaveVisibility();
                }
                // Re-points observer slot 0 at the current LiveData so later changes reach
                // onChangeMyCardAmount.
                updateLiveDataRegistration(0, allItemCount);

                int value = ViewDataBinding.safeUnbox(allItemCount != null ? allItemCount.getValue() : null);
                savedItemsVisibility = value;
            }

            // 770 is 512|256|2 for slot 1, which drives layoutPayment.
            if ((dirtyFlags & 770L) != 0L) {
                LiveData<Integer> addPaymentVisibility = null;

                if (viewModel != null) {
                    addPaymentVisibility = viewModel.getContentVisibility();
                }
                updateLiveDataRegistration(1, addPaymentVisibility);

                int value = ViewDataBinding.safeUnbox(addPaymentVisibility != null ? addPaymentVisibility.getValue() : null);
                paymentVisibility = value;
            }

            // 772 is 512|256|4 for slot 2, shared by recyclerMethods and noteText.
            if ((dirtyFlags & 772L) != 0L) {
                LiveData<Integer> offersCount = null;

                if (viewModel != null) {
                    offersCount = viewModel.getPickupVisibility();
                }
                updateLiveDataRegistration(2, offersCount);

                int value = ViewDataBinding.safeUnbox(offersCount != null ? offersCount.getValue() : null);
                offersVisibility = value;
            }

            // 776 is 512|256|8 for slot 3, the only String value, shown in mTitleText.
            if ((dirtyFlags & 776L) != 0L) {
                LiveData<String> titleTextData = null;

                if (viewModel != null) {
                    titleTextData = viewModel.getYouHaveText();
                }
                updateLiveDataRegistration(3, titleTextData);

                String value = titleTextData != null ? titleTextData.getValue() : null;
                titleText = value;
            }

            // 784 is 512|256|16 for slot 4, which toggles the shimmer frame.
            if ((dirtyFlags & 784L) != 0L) {
                LiveData<Integer> loadingData = null;

                if (viewModel != null) {
                    loadingData = viewModel.getShimmerVisibility();
                }
                updateLiveDataRegistration(4, loadingData);

                int value = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                loadingVisibility = value;
            }

            // 896 is 512|256|128; this LiveData uses slot 7, leaving slots 5 and 6 to the included
            // bindings.
            if ((dirtyFlags & 896L) != 0L) {
                LiveData<Integer> cta2Text = null;

                if (viewModel != null) {
                    cta2Text = viewModel.getDeliveryVisibility();
                }
                updateLiveDataRegistration(7, cta2Text);

                int value = ViewDataBinding.safeUnbox(cta2Text != null ? cta2Text.getValue() : null);
                summaryVisibility = value;
            }
        }

        // One value sets four views together; for example, 8 (View.GONE) from
        // getDeliveryVisibility hides the summary, the totals, the card list and the amount.
        if ((dirtyFlags & 896L) != 0L) {
            this.layoutSummary.setVisibility(summaryVisibility);
            this.layoutTotals.setVisibility(summaryVisibility);
            this.rVwStarbuckCards.setVisibility(summaryVisibility);
            this.amountText.setVisibility(summaryVisibility);
        }

        if ((dirtyFlags & 770L) != 0L) {
            this.layoutPayment.setVisibility(paymentVisibility);
        }

        if ((dirtyFlags & 776L) != 0L) {
            TextViewBindingAdapter.setText(this.mTitleText, titleText);
        }

        // For example, a change in slot 4 sets only bit 16: 16 & 784 is nonzero and every other
        // setter mask gives zero, so only the shimmer frame is touched.
        if ((dirtyFlags & 784L) != 0L) {
            this.mShimmerFrame.setVisibility(loadingVisibility);
        }

        if ((dirtyFlags & 769L) != 0L) {
            this.clNavigateOtherCard.setVisibility(savedItemsVisibility);
        }

        if ((dirtyFlags & 772L) != 0L) {
            this.recyclerMethods.setVisibility(offersVisibility);
            this.noteText.setVisibility(offersVisibility);
        }

        // Children run after this binding's own setters on every pass, even when no bit of this
        // binding matched.
        executeBindingsOn(this.footerBar);
        executeBindingsOn(this.mShimmerOne);
        executeBindingsOn(this.mShimmerTwo);
        executeBindingsOn(this.mShimmerThree);
        executeBindingsOn(this.mShimmerFour);
        executeBindingsOn(this.headerBar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the own flags are read under the lock; the children are then asked one by one, and
        // the first pending one ends the check.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.footerBar.hasPendingBindings()) {
            return true;
        }
        if (this.mShimmerOne.hasPendingBindings()) {
            return true;
        }
        if (this.mShimmerTwo.hasPendingBindings()) {
            return true;
        }
        if (this.mShimmerThree.hasPendingBindings()) {
            return true;
        }
        if (this.mShimmerFour.hasPendingBindings()) {
            return true;
        }
        if (this.headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is in every mask, so the next pass recomputes all views; the children are
            // invalidated too so they also rebind fully.
            mDirtyFlags = 512L;
        }
        this.footerBar.invalidateAll();
        this.mShimmerOne.invalidateAll();
        this.mShimmerTwo.invalidateAll();
        this.mShimmerThree.invalidateAll();
        this.mShimmerFour.invalidateAll();
        this.headerBar.invalidateAll();
        requestRebind();
    }

    private boolean onChangeCardCount(MutableLiveData<Integer> model, int fieldId) {
        // Field id 0 means the whole LiveData value changed, and other ids are ignored; slot 7
        // maps to bit 128.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        return true;
    }

    private boolean onChangeCardItem(CardItemBinding4 model, int fieldId) {
        // Bit 32 appears in no executeBindings mask, so this only marks the binding pending.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeMyCardAmount(MutableLiveData<Integer> model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeOtherCardAmount(MutableLiveData<Integer> model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeOtherCardItem(RewardsBinding2 model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeOtherCardLabel(MutableLiveData<Integer> model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeSavedCardCount(MutableLiveData<Integer> model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeTitleText(MutableLiveData<String> model, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        return true;
    }

    private PaymentMethodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observer slots; casts must follow the slot layout, with slots 12 and
        // 17 being the included RewardsBinding2 and CardItemBinding4.
        super(bindingComponent, root, 8, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[3], (CardItemBinding4) bindings[17], (ImageView) bindings[19], (RewardsBinding2) bindings[12], (ImageView) bindings[22], (ConstraintLayout) bindings[7], (RecyclerView) bindings[4], (RecyclerView) bindings[11], (ConstraintLayout) bindings[21], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[20], (View) bindings[25]);
        this.layoutSummary.setTag(null);
        this.layoutPayment.setTag(null);
        this.layoutTotals.setTag(null);
        // Registering the children as contained ties them to this binding as their parent.
        this.setContainedBinding(this.headerBar);
        this.setContainedBinding(this.footerBar);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Slot 10 is the LinearLayout that holds the four shimmer includes.
        this.mLinearLayout = (LinearLayout) bindings[10];
        this.mLinearLayout.setTag(null);
        this.mShimmerOne = (CardBinding) bindings[13];
        this.setContainedBinding(this.mShimmerOne);
        this.mShimmerTwo = (CardBinding) bindings[14];
        this.setContainedBinding(this.mShimmerTwo);
        this.mShimmerThree = (CardBinding) bindings[15];
        this.setContainedBinding(this.mShimmerThree);
        this.mShimmerFour = (CardBinding) bindings[16];
        this.setContainedBinding(this.mShimmerFour);
        this.mTitleText = (TextView) bindings[6];
        this.mTitleText.setTag(null);
        this.mShimmerFrame = (ShimmerFrameLayout) bindings[9];
        this.mShimmerFrame.setTag(null);
        this.clNavigateOtherCard.setTag(null);
        this.rVwStarbuckCards.setTag(null);
        this.recyclerMethods.setTag(null);
        this.amountText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
