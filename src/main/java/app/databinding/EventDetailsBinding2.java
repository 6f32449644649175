/*
 * Binds a 52-view event-details layout to an EventViewModel by copying three LiveData integers
 * into view visibilities. A long bit set records what changed. Bits 1, 4 and 8 come from the three
 * LiveData slots registered in executeBindings, bits 2 and 16 from local fields 1 and 4, bit 32
 * from setViewModel and bit 64 from invalidateAll. executeBindings takes and clears that set under
 * the object's lock and re-reads only the values whose bits are set. It then updates the matching
 * views and runs the pending bindings of the two contained child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.events.presentation.viewmodel.EventViewModel;

/**
 * Supplies the concrete view wiring and bind pass for the EventDetailsBinding views; the view
 * fields it fills, such as loadingShimmer and actionSection, come from the parent.
 */
public class EventDetailsBinding2 extends EventDetailsBinding {
    /**
     * Says which slots of the bindings array hold included layouts; it is built once in the static
     * block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to their slot in the bindings array so mapBindings can place views found by
     * id.
     */
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;
    /**
     * Bit set of pending changes; it is read and written only inside synchronized (this) and
     * cleared at the start of each executeBindings pass.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout layoutContainer;
    /**
     * Bound from slot 10 only when that slot holds a view, so it stays null if the layout has no
     * such view.
     */
    @Nullable
    private final LuckyDrawBinding2 eventInfoBinding;
    @Nullable
    private final UpgradeBinding eventActionsBinding;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Walks the view tree once with mapBindings, filling a 52-slot array whose indices the private
     * constructor casts to each view type. The count must match the INCLUDES size and cover the
     * largest slot, 51.
     */
    public EventDetailsBinding2(@Nullable DataBindingComponent parent2, @NonNull View root) {
        this(parent2, root, ViewDataBinding.mapBindings(parent2, root, 52, INCLUDES, SPARSE_VIEW_IDS));
    }

    private EventDetailsBinding2(DataBindingComponent parent2, View root, Object[] bindings) {
        // The 5 is the number of local observable field slots, matching localFieldIds 0 to 4 in
        // onFieldChange. Slots 8, 9, 12 and 13 are wrapped with the child binding's bind only when
        // present, so a missing view gives a null child instead of a cast of null.
        super(parent2, root, 5, (AppCompatButton) bindings[29], (AppCompatButton) bindings[23], (ShimmerFrameLayout) bindings[1], (TextView) bindings[36], (TextView) bindings[37], (OrderListBinding) bindings[15], (ImageView) bindings[26], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[32], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[22], (FeedbackFormBinding) bindings[14], (AppCompatImageView) bindings[49], (AppCompatImageView) bindings[50], (AppCompatImageView) bindings[41], (AppCompatImageView) bindings[45], (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[43], (bindings[13] != null ? ErrorLayoutBinding.bind((View) bindings[13]) : null), (bindings[9] != null ? BillDetailBinding.bind((View) bindings[9]) : null), (bindings[12] != null ? OrderLocationBinding.bind((View) bindings[12]) : null), (NestedScrollView) bindings[16], (RecyclerView) bindings[40], (RecyclerView) bindings[34], (ShimmerFrameLayout) bindings[4], (ShimmerFrameLayout) bindings[7], (bindings[8] != null ? SearchToolbarBinding.bind((View) bindings[8]) : null), (TextView) bindings[27], (TextView) bindings[21], (TextView) bindings[44], (TextView) bindings[48], (TextView) bindings[19], (TextView) bindings[47], (TextView) bindings[46], (TextView) bindings[35], (TextView) bindings[20], (TextView) bindings[39], (TextView) bindings[30], (TextView) bindings[28], (TextView) bindings[31], (TextView) bindings[24], (TextView) bindings[33], (TextView) bindings[51], (TextView) bindings[25], (TextView) bindings[42], (View) bindings[38]);
        // Starts with every bit set; invalidateAll at the end of the constructor then replaces
        // this with 64.
        this.mDirtyFlags = -1;
        // Drops the tag that mapBindings used to locate this view.
        this.loadingShimmer.setTag(null);
        // Links the included child to this binding so its bind work is driven from this parent's
        // pass.
        this.setContainedBinding(this.headerSection);
        this.contentLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.reviewLayout.setTag(null);
        this.setContainedBinding(this.actionSection);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutContainer = (ConstraintLayout) bindings[2];
        this.layoutContainer.setTag(null);
        this.eventInfoBinding = (bindings[10] != null ? LuckyDrawBinding2.bind((View) bindings[10]) : null);
        this.eventActionsBinding = (bindings[11] != null ? UpgradeBinding.bind((View) bindings[11]) : null);
        this.relatedShimmer.setTag(null);
        this.reviewShimmer.setTag(null);
        // Tags the root view with this binding so a lookup from the root returns this object.
        this.setRootTag(root);
        // Runs last because it touches actionSection and headerSection, which must already be
        // assigned, and schedules the first bind.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock; the children are asked outside it, and only once
        // this binding's own bits are found clear.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.actionSection.hasPendingBindings()) {
            return true;
        }
        if (this.headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is in every mask executeBindings tests (0x61, 0x64, 0x68, 0x6D), so a full
            // invalidate re-reads all three LiveData values.
            this.mDirtyFlags = 64L;
        }
        // Children are invalidated here because executeBindings only runs their pending bindings
        // and pushes no values into them.
        this.actionSection.invalidateAll();
        this.headerSection.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reached through onFieldChange for local field 4; fieldId 0 means the whole object changed,
     * and only then is bit 16 set.
     */
    private boolean onChangeOrderList(OrderListBinding binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEventFeedback(FeedbackFormBinding binding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 2, the slot where executeBindings registers the register-visibility
     * LiveData; bit 4 makes the 0x64 test re-read that value.
     */
    private boolean onChangeViewModelNextCount(MutableLiveData<Integer> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCancelCount(MutableLiveData<Integer> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 0, the slot where executeBindings registers the list-visibility
     * LiveData; bit 1 is tested by the 0x61 and 0x6D masks.
     */
    private boolean onChangeViewModelUpdateCount(MutableLiveData<Integer> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Routes an observer callback by local field slot to the handler that sets that slot's bit;
     * returning true asks the library to schedule a rebind. Unknown slots return false and set
     * nothing.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return this.onChangeViewModelUpdateCount((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return this.onChangeEventFeedback((FeedbackFormBinding) object, fieldId);
            case 2:
                return this.onChangeViewModelNextCount((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return this.onChangeViewModelCancelCount((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return this.onChangeOrderList((OrderListBinding) object, fieldId);
        }
    }

    /**
     * Passes the owner on to both children so their LiveData observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionSection.setLifecycleOwner(lifecycleOwner);
        this.headerSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable final EventViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every mask, so a new model forces all three values to be re-read and
            // their LiveData re-registered against the new model.
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so a change that arrives while
            // the views are being updated sets a fresh bit for another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final EventViewModel viewModel = this.viewModel;
        // 0x6D joins every bit that feeds any of the three values; 0x61 is the list-visibility
        // subset, bits 1, 32 and 64.
        long visibilityDirty = 0x6DL & mDirtyFlags;
        long listVisibilityDirty = 0x61L & mDirtyFlags;
        // The visibility ints default to 0, which is View.VISIBLE.
        int listVisibilityValue = 0;
        int registerVisibilityValue = 0;
        int sendEmailVisibilityValue = 0;
        if (visibilityDirty != 0L) {
            LiveData<?> listVisibility = null;
            Integer registerVisibility = null;
            if (listVisibilityDirty != 0L) {
                if (viewModel != null) {
                    listVisibility = viewModel.getListVisibility();
                }
                // Registers an observer on slot 0 so a later value change reaches onFieldChange;
                // passing null, as when no model is set, drops any earlier observer on that slot.
                this.updateLiveDataRegistration(0, listVisibility);
                Integer listValue;
                if (listVisibility != null) {
                    listValue = (Integer) listVisibility.getValue();
                } else {
                    listValue = null;
                }
                // safeUnbox turns a null Integer into 0, so a missing model or unset value leaves
                // the view VISIBLE rather than throwing.
                listVisibilityValue = ViewDataBinding.safeUnbox(listValue);
            }
            // Example: if only bit 4 is set, 0x6D & 4 and 0x64 & 4 are non-zero while 0x61 & 4 and
            // 0x68 & 4 are 0. So only the register value is re-read and only loadingShimmer is
            // updated.
            if ((mDirtyFlags & 0x64L) != 0x0L) {
                LiveData<?> registerVisibility2 = null;
                if (viewModel != null) {
                    registerVisibility2 = viewModel.getRegisterVisibility();
                }
                this.updateLiveDataRegistration(2, registerVisibility2);
                if (registerVisibility2 != null) {
                    registerVisibility = (Integer) registerVisibility2.getValue();
                }
                registerVisibilityValue = ViewDataBinding.safeUnbox(registerVisibility);
            }
            if ((mDirtyFlags & 0x68L) != 0x0L) {
                LiveData<?> sendEmailVisibility = null;
                if (viewModel != null) {
                    sendEmailVisibility = viewModel.getSendEmailVisibility();
                }
                this.updateLiveDataRegistration(3, sendEmailVisibility);
                Integer sendEmailValue = null;
                if (sendEmailVisibility != null) {
                    sendEmailValue = (Integer) sendEmailVisibility.getValue();
                }
                sendEmailVisibilityValue = ViewDataBinding.safeUnbox(sendEmailValue);
            }
        }
        // Each view is written only when its own mask matches, so views whose inputs did not
        // change keep their current visibility.
        if ((0x64L & mDirtyFlags) != 0x0L) {
            this.loadingShimmer.setVisibility(registerVisibilityValue);
        }
        if (listVisibilityDirty != 0L) {
            this.actionSection.getRoot().setVisibility(listVisibilityValue);
        }
        if ((mDirtyFlags & 0x68L) != 0x0L) {
            this.relatedShimmer.setVisibility(sendEmailVisibilityValue);
        }
        // Children run their own pending bindings on every pass, whether or not any bit was set
        // above.
        ViewDataBinding.executeBindingsOn(this.actionSection);
        ViewDataBinding.executeBindingsOn(this.headerSection);
    }

    static {
        // The size 52 must equal the count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(52);
        // Slot 2, the view stored as layoutContainer, holds two included layouts bound into slots
        // 14 and 15; the names, slots and layout ids are paired by position.
        EventDetailsBinding2.INCLUDES.setIncludes(2, new String[] { "layout_event_feedback", "cart_items_layout" }, new int[] { 14, 15 }, new int[] { R.layout.layout_event_feedback, R.layout.cart_items_layout });
        SPARSE_VIEW_IDS = new SparseIntArray();
        // Each entry places a view found by id into the given slot; slots 8, 9, 12 and 13 are
        // later wrapped by a child binding's bind in the constructor.
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.toolbar, 8);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.layoutBillDetail, 9);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.layoutShimmer, 12);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.includedEmptyCart, 13);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.nsvMain, 16);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.clGroupLay, 17);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.img_event_group, 18);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.tvDateAndTime, 19);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.tvEventNumber, 20);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.tvAmount, 21);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.clTabOption, 22);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.btn_whatsapp_opt, 23);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.tvOptWhatsapp, 24);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.tvWhatOnTop, 25);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.checkBoxAddEvent, 26);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.tv_add_event, 27);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.tvGetUpdate, 28);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.btn_get_siri_or_alexa, 29);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.tv_get_siri, 30);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.tv_get_updated_siri, 31);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.clRefund, 32);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.tvRefundDetail, 33);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.refundRecycler, 34);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.tvEventDetails, 35);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.cancel_registration_text, 36);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.cancelled_text, 37);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.viewDivider, 38);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.tvEvent_title, 39);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.recylerTags, 40);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.img_calendar, 41);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.txtCalendar, 42);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.img_online, 43);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.tvAttendOnline, 44);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.img_clock, 45);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.tvDuration, 46);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.tvDescription, 47);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.tvBillDetails, 48);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.imgBillDownload, 49);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.imgBillEmail, 50);
        EventDetailsBinding2.SPARSE_VIEW_IDS.put(R.id.tvRewardsUnlocked, 51);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
