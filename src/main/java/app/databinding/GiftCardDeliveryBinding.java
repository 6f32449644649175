/*
 * Binds a gift-card delivery layout that has no data variables: it finds its views once, hands
 * them to CardLayoutBinding2, and then keeps only a pending flag. The public constructor asks
 * ViewDataBinding.mapBindings to fill a 27-slot array, using sViewsWithIds to place views by
 * resource id, and the private constructor casts each slot and passes it up. executeBindings only
 * clears the flag, so a rebind sets no view property; hasPendingBindings is true only between
 * invalidateAll and the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class GiftCardDeliveryBinding extends CardLayoutBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings returns; slots 1 to 26 are listed
        // here, and slot 0 is not.
        sViewsWithIds = new SparseIntArray();
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.clProductOrderFrom, 1);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.clDeliveryView, 2);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.below_line, 3);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.imgDYVwCallLFD, 4);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.imgDYCircleLFD, 5);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.tvDYFromTitleLFD, 6);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.tvDYFromAddressLFD, 7);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.tvDYFromKMLFD, 8);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.below_line1, 9);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.imgVwCircleLFD, 10);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.tvFromTitleLFD, 11);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.imgVwCallLFD, 12);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.tvFromAddressLFD, 13);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.tvFromKMLFD, 14);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.tvGetDirection, 15);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.clGiftCardDeliveryDetails, 16);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.clSenderDetails, 17);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.tvSenderTitle, 18);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.tvSenderName, 19);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.tvSenderEmail, 20);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.tvSenderMobile, 21);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.clRecipientDetails, 22);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.tvRecipientTitle, 23);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.tvRecipientName, 24);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.tvRecipientEmail, 25);
        GiftCardDeliveryBinding.sViewsWithIds.put(R.id.tvRecipientMobile, 26);
    }

    /**
     * 1 while a rebind is pending and 0 after executeBindings; -1 holds only from the
     * constructor's first assignment until its call to invalidateAll.
     */
    private long dirtyFlags;

    public GiftCardDeliveryBinding(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // 27 is the array size, one more than the highest slot, 26, in sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 27, GiftCardDeliveryBinding.sIncludes, GiftCardDeliveryBinding.sViewsWithIds));
    }

    private GiftCardDeliveryBinding(final DataBindingComponent component, final View view, final Object[] array) {
        // Arguments follow the superclass constructor's order, not slot order: below_line in slot
        // 3 comes before clProductOrderFrom in slot 1. The 0 means no observable fields are
        // tracked, which is why onFieldChange returns false.
        super(component, view, 0, (View)array[3], (View)array[9], (ConstraintLayout)array[2], (MaterialCardView)array[16], (ConstraintLayout)array[1], (ConstraintLayout)array[22], (ConstraintLayout)array[17], (ConstraintLayout)array[0], (AppCompatImageView)array[5], (AppCompatImageView)array[4], (AppCompatImageView)array[12], (AppCompatImageView)array[10], (TextView)array[7], (TextView)array[8], (TextView)array[6], (TextView)array[13], (TextView)array[14], (TextView)array[11], (TextView)array[15], (TextView)array[25], (TextView)array[26], (TextView)array[24], (TextView)array[23], (TextView)array[20], (TextView)array[21], (TextView)array[19], (TextView)array[18]);
        this.dirtyFlags = -1L;
        this.footerLayout.setTag((Object)null);
        // setRootTag records this binding on the root view after the footer layout's own tag has
        // been cleared.
        this.setRootTag(view);
        // Sets the pending bit and calls requestRebind, so the first executeBindings run clears
        // it.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
