/*
 * Wires the cart screen's view tree into the fields of EventsDetailBinding2 and a few private
 * fields. One mapBindings pass over 39 slots yields views, three included data-binding layouts and
 * several view-binding wrappers. No values are bound here: setViewModel only stores the model, and
 * executeBindings clears the flags and runs the pending work of the header, footer and cart-items
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each pass on to those same
 * three bindings, so they stay in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.events.presentation.viewmodel.EventViewModel;

public class CartBinding extends EventsDetailBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // Each call names the parent slot (1, 5 or 6), the layout included there and the slot (12,
        // 13 or 14) that receives its binding; 39 matches the size given to mapBindings.
        sIncludes.setIncludes(1, new String[] {"cart_items_layout"},
            new int[] {12}, new int[] {R.layout.cart_items_layout});
        sIncludes.setIncludes(5, new String[] {"layout_pay_and_place"},
            new int[] {13}, new int[] {R.layout.layout_pay_and_place});
        sIncludes.setIncludes(6, new String[] {"shimmer_cart"},
            new int[] {14}, new int[] {R.layout.shimmer_cart});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.layoutBillDetail, 8);
        sViewsWithIds.put(R.id.includedEmptyCart, 11);
        sViewsWithIds.put(R.id.nsvMain, 15);
        sViewsWithIds.put(R.id.clGroupLay, 16);
        sViewsWithIds.put(R.id.img_event_group, 17);
        sViewsWithIds.put(R.id.tvDateAndTime, 18);
        sViewsWithIds.put(R.id.tvEventNumber, 19);
        sViewsWithIds.put(R.id.tvAmount, 20);
        sViewsWithIds.put(R.id.tvEventDetails, 21);
        sViewsWithIds.put(R.id.viewDivider, 22);
        sViewsWithIds.put(R.id.tvEvent_title, 23);
        sViewsWithIds.put(R.id.recylerTags, 24);
        sViewsWithIds.put(R.id.img_calendar, 25);
        sViewsWithIds.put(R.id.txtCalendar, 26);
        sViewsWithIds.put(R.id.img_online, 27);
        sViewsWithIds.put(R.id.tvAttendOnline, 28);
        sViewsWithIds.put(R.id.img_clock, 29);
        sViewsWithIds.put(R.id.tvDuration, 30);
        sViewsWithIds.put(R.id.tvDescription, 31);
        sViewsWithIds.put(R.id.tvBillDetails, 32);
        sViewsWithIds.put(R.id.imgBillDownload, 33);
        sViewsWithIds.put(R.id.imgBillEmail, 34);
        sViewsWithIds.put(R.id.tvRewardsUnlocked, 35);
        sViewsWithIds.put(R.id.clNumbersOfItem, 36);
        sViewsWithIds.put(R.id.NumberOfItemAdded, 37);
        sViewsWithIds.put(R.id.tvAddedAmount, 38);
    }
    @NonNull
    private final ConstraintLayout cartLayout;
    @NonNull
    private final ConstraintLayout containerLayout;
    @Nullable
    private final LuckyDrawBinding2 includedBillDetails;
    @Nullable
    private final UpgradeBinding includedEmptyCart;
    @Nullable
    private final ShapeImagesBinding includedCartItems;

    public CartBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private CartBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 2 gives id 0 to the CardDetailsBaseBinding and id 1 to the
        // OrderListBinding, as onFieldChange expects. Slots 7, 8 and 11 hold plain views wrapped
        // by the static bind of a view-binding class, and null is passed when the slot is empty.
        super(bindingComponent, root, 2
            , (TextView) bindings[37]
            , (OrderListBinding) bindings[12]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[36]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (AppCompatImageView) bindings[33]
            , (AppCompatImageView) bindings[34]
            , (AppCompatImageView) bindings[25]
            , (AppCompatImageView) bindings[29]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[27]
            , (CardDetailsBaseBinding) bindings[13]
            , bindings[11] != null ? ErrorLayoutBinding.bind((android.view.View) bindings[11]) : null
            , bindings[8] != null ? BillDetailBinding.bind((android.view.View) bindings[8]) : null
            , (NestedScrollView) bindings[15]
            , (RecyclerView) bindings[24]
            , (ShimmerFrameLayout) bindings[6]
            , bindings[7] != null ? SearchToolbarBinding.bind((android.view.View) bindings[7]) : null
            , (TextView) bindings[38]
            , (TextView) bindings[20]
            , (TextView) bindings[28]
            , (TextView) bindings[32]
            , (TextView) bindings[18]
            , (TextView) bindings[31]
            , (TextView) bindings[30]
            , (TextView) bindings[21]
            , (TextView) bindings[19]
            , (TextView) bindings[23]
            , (TextView) bindings[35]
            , (TextView) bindings[26]
            , (View) bindings[22]
            );
        // The header and footer bindings are marked as contained so they rebind as part of this
        // binding.
        this.setContainedBinding(this.headerBar);
        this.eventsContainer.setTag(null);
        this.locationContainer.setTag(null);
        this.priceContainer.setTag(null);
        this.ticketContainer.setTag(null);
        this.setContainedBinding(this.footerSection);
        // Slots 0, 1, 9, 10 and 14 are not parent constructor arguments, so they are kept in this
        // class's own fields.
        this.cartLayout = (ConstraintLayout) bindings[0];
        this.cartLayout.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        // Slots 9 and 10 may be empty; the field then stays null, which its @Nullable mark allows.
        this.includedBillDetails = bindings[9] != null ? LuckyDrawBinding2.bind((android.view.View) bindings[9]) : null;
        this.includedEmptyCart = bindings[10] != null ? UpgradeBinding.bind((android.view.View) bindings[10]) : null;
        // This is the shimmer_cart binding from slot 14. It is the third binding that
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings pass calls on
        // to.
        this.includedCartItems = (ShapeImagesBinding) bindings[14];
        this.setContainedBinding(this.includedCartItems);
        this.loadingShimmer.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces all pending bits with the invalidate-all
                // bit 0x8 before the three included bindings are invalidated too.
                mDirtyFlags = 0x8L;
        }
        this.headerBar.invalidateAll();
        this.footerSection.invalidateAll();
        this.includedCartItems.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first binding with pending work, in the order header, footer,
        // cart items.
        if (this.headerBar.hasPendingBindings()) {
            return true;
        }
        if (this.footerSection.hasPendingBindings()) {
            return true;
        }
        if (this.includedCartItems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
        final int localFieldId, final Object object, final int fieldId) {
        // localFieldId matches the ids reserved by the local field count: 0 for card details and 1
        // for the cart items layout. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCardDetails((CardDetailsBaseBinding) object, fieldId);
            case 1 :
                return onChangeCartItemsLayout((OrderListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardDetails(final CardDetailsBaseBinding CardDetails, final int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole included binding, sets its bit and returns
            // true so that a rebind is scheduled.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCartItemsLayout(final OrderListBinding CartItemsLayout, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBar.setLifecycleOwner(lifecycleOwner);
        this.footerSection.setLifecycleOwner(lifecycleOwner);
        this.includedCartItems.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable EventViewModel ViewModel) {
        // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
        // here does not read it.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because no view of this class depends on
            // them; only the included bindings have work to run.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.headerBar);
        ViewDataBinding.executeBindingsOn(this.footerSection);
        ViewDataBinding.executeBindingsOn(this.includedCartItems);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card details binding
        flag 1 (0x2L): cart items layout binding
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
