/*
 * Binds the gift card fragment: a header, a pager and four included layouts held in a
 * CoordinatorLayout. executeBindings pushes the gift view model, set through setGiftViewModel,
 * into three of the includes. The fourth include receives only the lifecycle owner and its own
 * binding pass. Changes reported by the includes through onFieldChange set bits in mDirtyFlags.
 * executeBindings copies and clears those bits under the lock, and acts only on the view model bit
 * 0x10 or the full-invalidate bit 0x40.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;

public class FragmentGiftCardBinding extends GiftBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots; every index the private constructor reads, up to 17, must stay below
        // this size.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Slot 2, the CoordinatorLayout, is the parent of the four includes. They land in slots 4
        // to 7 in the order amount, recipient detail, sender detail and current item detail. The
        // constructor casts these to GiftBinding, GiftFormBinding, GiftDetailBinding2 and
        // ShimmerCardsBinding2.
        sIncludes.setIncludes(2, new String[] {"layout_gift_card_amount", "layout_gift_card_recipient_detail", "layout_gift_card_sender_detail", "layout_gc_current_item_detail"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.layout_gift_card_amount, R.layout.layout_gift_card_recipient_detail, R.layout.layout_gift_card_sender_detail, R.layout.layout_gc_current_item_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.baristaInclude, 3);
        sViewsWithIds.put(R.id.clHeader, 8);
        sViewsWithIds.put(R.id.imgBack, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.imgLike, 11);
        sViewsWithIds.put(R.id.imgVwAlpha, 12);
        sViewsWithIds.put(R.id.tvCardTitle2, 13);
        sViewsWithIds.put(R.id.clPager, 14);
        sViewsWithIds.put(R.id.tvCardTitle, 15);
        sViewsWithIds.put(R.id.tvCardDesc, 16);
        sViewsWithIds.put(R.id.vpSubCard, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mHeaderRootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mPagerRootLayout;

    public FragmentGiftCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentGiftCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local field ids and matches cases 0 to 3 in onFieldChange. Slot 3 is
        // wrapped by BaristaCardBinding.bind only when that view exists; otherwise super gets
        // null.
        super(bindingComponent, root, 4
            , bindings[3] != null ? BaristaCardBinding.bind((View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (GiftBinding) bindings[4]
            , (ShimmerCardsBinding2) bindings[7]
            , (GiftFormBinding) bindings[5]
            , (GiftDetailBinding2) bindings[6]
            , (com.evnemex.app.core.ReadMoreTextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            );
        this.coordinatorLayout.setTag(null);
        // Linking the four includes as contained routes any rebind they ask for through this
        // binding.
        setContainedBinding(layoutCardAmt);
        setContainedBinding(layoutPayment);
        setContainedBinding(layoutRecipientDtl);
        setContainedBinding(layoutSenderDtl);
        // Slots 0 and 1 are two ConstraintLayouts kept only here, so their tags can be cleared.
        this.mHeaderRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mHeaderRootLayout.setTag(null);
        this.mPagerRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mPagerRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeAmountLayout(GiftBinding AmountLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }
    private boolean onChangeCurrentItem(ShimmerCardsBinding2 CurrentItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;

    }
    private boolean onChangeRecipientDetail(GiftFormBinding RecipientDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;

    }
    private boolean onChangeSenderDetail(GiftDetailBinding2 SenderDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 map to amount (0x1), recipient detail (0x2), current item (0x4) and
        // sender detail (0x8). executeBindings tests none of these bits, so they only mark pending
        // work and lead to a pass that runs the children.
        switch (localFieldId) {
            case 0 :
                return onChangeAmountLayout((GiftBinding) object, fieldId);
            case 1 :
                return onChangeRecipientDetail((GiftFormBinding) object, fieldId);
            case 2 :
                return onChangeCurrentItem((ShimmerCardsBinding2) object, fieldId);
            case 3 :
                return onChangeSenderDetail((GiftDetailBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each of the four includes gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutCardAmt.setLifecycleOwner(lifecycleOwner);
        this.layoutRecipientDtl.setLifecycleOwner(lifecycleOwner);
        this.layoutSenderDtl.setLifecycleOwner(lifecycleOwner);
        this.layoutPayment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setGiftViewModel(@Nullable com.evnemex.app.gift.presentation.viewModel.ECardViewModel GiftViewModel) {
        this.giftViewModel = GiftViewModel;
        synchronized (this) {
            // Bit 0x10, together with notifyPropertyChanged and requestRebind, makes the next pass
            // hand the new view model to the three includes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Only stores the reference. executeBindings reads no payment view model, so no dirty bit is
     * set and no rebind is requested.
     */
    @Override
    public void setPaymentViewModel(@Nullable com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel PaymentViewModel) {
        this.paymentViewModel = PaymentViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnemex.app.gift.presentation.viewModel.ECardViewModel giftViewModel = this.giftViewModel;
        // 0x50 is 0x10 (new gift view model) plus 0x40 (invalidateAll). Example: a change from the
        // sender include gives 0x8 & 0x50 = 0, so the view model is not pushed again and only the
        // child passes run.
        if ((dirtyFlags & 0x50L) != 0) {

            this.layoutCardAmt.setViewModel(giftViewModel);
            this.layoutRecipientDtl.setViewModel(giftViewModel);
            this.layoutSenderDtl.setViewModel(giftViewModel);
        }
        // All four includes run their pending bindings in every pass, after any view model handoff
        // above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.layoutCardAmt);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.layoutRecipientDtl);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.layoutSenderDtl);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.layoutPayment);
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own bits are checked first, under the lock; then each of the four includes
        // is asked in turn.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCardAmt.hasPendingBindings()) {
            return true;
        }
        if (layoutRecipientDtl.hasPendingBindings()) {
            return true;
        }
        if (layoutSenderDtl.hasPendingBindings()) {
            return true;
        }
        if (layoutPayment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is assigned outright and meets the 0x50 mask, so the next pass pushes
            // giftViewModel again, even when it is null.
            mDirtyFlags = 0x40L;
        }
        layoutCardAmt.invalidateAll();
        layoutRecipientDtl.invalidateAll();
        layoutSenderDtl.invalidateAll();
        layoutPayment.invalidateAll();
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    
    /* flag mapping
        flag 0 (0x1L): amountLayout
        flag 1 (0x2L): recipientDetail
        flag 2 (0x4L): currentItem
        flag 3 (0x8L): senderDetail
        flag 4 (0x10L): giftViewModel
        flag 6 (0x40L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
