/*
 * Binds an order detail layout that embeds five layouts through include tags and binds four
 * id-marked sub-layouts with their own static bind calls. Its real work is managing the five child
 * bindings registered with setContainedBinding. invalidateAll, setLifecycleOwner and
 * executeBindings forward to each of them, and hasPendingBindings asks each one. onFieldChange
 * sets one dirty bit per included binding type, and the view-model setter only stores the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;
import com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel;

public class TrackOrderDetailBinding extends TrackOrderBinding4 {

  /**
   * The include table has 32 slots. The root (slot 0) holds layout_no_order in slot 11, and the
   * view in slot 1 holds four includes in slots 7–10. mapBindings puts each included layout's
   * binding object in its slot.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(32);

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    includes.setIncludes(0, new String[]{"layout_no_order"},new int[]{11},new int[]{R.layout.layout_no_order});
    includes.setIncludes(1, new String[]{"subscription_redeem_screen", "personal_detail_refer_screen", "layout_from_detail", "layout_order_feedback"},new int[]{7, 8, 9, 10},new int[]{R.layout.subscription_redeem_screen, R.layout.personal_detail_refer_screen, R.layout.layout_from_detail, R.layout.layout_order_feedback});
    // These are id-only views. Slots 3–6 are the roots of sub-layouts that the constructor binds
    // by type.
    sViewsWithIds.put(R.id.toolbar,3);
    sViewsWithIds.put(R.id.layoutOrderData,4);
    sViewsWithIds.put(R.id.layoutBillDetail,5);
    sViewsWithIds.put(R.id.layoutShimmer,6);
    sViewsWithIds.put(R.id.scrlContentDetail,12);
    sViewsWithIds.put(R.id.clRefund,13);
    sViewsWithIds.put(R.id.tvRefundDetail,14);
    sViewsWithIds.put(R.id.viewDivider,15);
    sViewsWithIds.put(R.id.refundRecyclerDetail,16);
    sViewsWithIds.put(R.id.tvDeliveryTitle,17);
    sViewsWithIds.put(R.id.viewPick,18);
    sViewsWithIds.put(R.id.clOrderDetail,19);
    sViewsWithIds.put(R.id.tvOrderDtlTitle,20);
    sViewsWithIds.put(R.id.viewOrder,21);
    sViewsWithIds.put(R.id.rVwOrderDetail,22);
    sViewsWithIds.put(R.id.clBottom,23);
    sViewsWithIds.put(R.id.condimentsCardView,24);
    sViewsWithIds.put(R.id.llCurrentItemLGCI,25);
    sViewsWithIds.put(R.id.tvTotalItem,26);
    sViewsWithIds.put(R.id.tvTotal,27);
    sViewsWithIds.put(R.id.clCardAmtMainLGCA,28);
    sViewsWithIds.put(R.id.tvViewBill,29);
    sViewsWithIds.put(R.id.tvReOrder,30);
    sViewsWithIds.put(R.id.tvReorderShimmer,31);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final ConstraintLayout secondaryLayout;

  private long mDirtyFlags = -1L;

  public TrackOrderDetailBinding(@Nullable DataBindingComponent bindingComponent, 
      @NonNull View root) {
  this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includes, sViewsWithIds));
}
private TrackOrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
 // The 5 matches the five local ids 0–4 in onFieldChange. Slots 3–6 hold plain views, so each is
 // passed to its type's bind, or stays null if the view is absent. Slots 7–11 already hold
 // bindings and are only cast.
 super(bindingComponent, root, 5 , (ConstraintLayout) bindings[23]
 , (ConstraintLayout) bindings[28]
 , (ConstraintLayout) bindings[19]
 , (ConstraintLayout) bindings[13]
 , (MaterialCardView) bindings[24]
 , bindings[5]!=null? BillSummaryBinding.bind((View)bindings[5]):null
 , (AbstractRatingFormBinding) bindings[10]
 , (CardLayoutBinding2) bindings[9]
 , (OrderSummaryBinding5) bindings[11]
 , bindings[4]!=null? GiftCardOrderBinding.bind((View)bindings[4]):null
 , (ShimmerListBinding5) bindings[8]
 , bindings[6]!=null? OrderLocationBinding.bind((View)bindings[6]):null
 , (ShimmerHeaderBinding2) bindings[7]
 , (ConstraintLayout) bindings[25]
 , (RecyclerView) bindings[22]
 , (RecyclerView) bindings[16]
 , (NestedScrollView) bindings[12]
 , (ShimmerFrameLayout) bindings[2]
 , bindings[3]!=null? SearchToolbarBinding.bind((View)bindings[3]):null
 , (TextView) bindings[17]
 , (TextView) bindings[20]
 , (TextView) bindings[30]
 , (TextView) bindings[14]
 , (TextView) bindings[31]
 , (TextView) bindings[27]
 , (TextView) bindings[26]
 , (TextView) bindings[29]
 , (View) bindings[15]
 , (View) bindings[21]
 , (View) bindings[18]
);
  // A contained child routes its rebind requests up to this binding, so one pass here covers it.
  this.setContainedBinding(headerBinding);
  this.setContainedBinding(statusBinding);
  this.setContainedBinding(timelineBinding);
  this.setContainedBinding(errorBinding);
  this.setContainedBinding(toolbarBinding);
  // Both outer layouts are kept here and lose their binding tags.
  this.rootLayout = (ConstraintLayout)bindings[0];
  this.rootLayout.setTag(null);
  this.secondaryLayout = (ConstraintLayout)bindings[1];
  this.secondaryLayout.setTag(null);
  this.shimmerView.setTag(null);
  setRootTag(root);
  invalidateAll();
}
  /**
   * Each local id maps to one included binding type, with bits from 0x1 for
   * AbstractRatingFormBinding through 0x10 for OrderSummaryBinding5. Ids outside 0–4 return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeRatingFormBinding((AbstractRatingFormBinding) object, fieldId);
        case 1 :
            return onChangeFromDetailBinding((CardLayoutBinding2) object, fieldId);
        case 2 :
            return onChangeRedeemScreenBinding((ShimmerHeaderBinding2) object, fieldId);
        case 3 :
            return onChangeReferScreenBinding((ShimmerListBinding5) object, fieldId);
        case 4 :
            return onChangeFeedbackBinding((OrderSummaryBinding5) object, fieldId);
    }
    return false;
  }

  /**
   * All five handlers share this shape: only fieldId 0 sets the bit and returns true, and other
   * ids schedule nothing.
   */
  private boolean onChangeFeedbackBinding(OrderSummaryBinding5 FeedbackBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
      return true;
    }
    return false;
  }

  private boolean onChangeReferScreenBinding(ShimmerListBinding5 ReferScreenBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
      return true;
    }
    return false;
  }

  private boolean onChangeRatingFormBinding(AbstractRatingFormBinding RatingFormBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
      return true;
    }
    return false;
  }

  private boolean onChangeRedeemScreenBinding(ShimmerHeaderBinding2 RedeemScreenBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
      return true;
    }
    return false;
  }

  private boolean onChangeFromDetailBinding(CardLayoutBinding2 FromDetailBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
      return true;
    }
    return false;
  }

  /**
   * The owner is forwarded by hand to each of the five children, so LiveData they observe follows
   * the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
    errorBinding.setLifecycleOwner(lifecycleOwner);
    statusBinding.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
    timelineBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(@Nullable TrackOrderViewModel viewModel) {
    this.viewModel = viewModel;
  }

  /**
   * No own views are written. The pass is to clear the mask and then run each child's pending
   * bindings in turn.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(errorBinding);
        executeBindingsOn(statusBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(timelineBinding);
  }

  /**
   * Pending if this mask is nonzero or any child reports pending work. Children are checked in the
   * same order executeBindings runs them.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags !=0) {
        return true;
      }
    }
    if(toolbarBinding.hasPendingBindings()) {
      return true;
    }
    if(errorBinding.hasPendingBindings()) {
      return true;
    }
    if(statusBinding.hasPendingBindings()) {
      return true;
    }
    if(headerBinding.hasPendingBindings()) {
      return true;
    }
    if(timelineBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 sits above the five per-child bits. Each child is also invalidated before this
      // binding requests its own rebind.
      mDirtyFlags = 64L;
    }
            toolbarBinding.invalidateAll();
          errorBinding.invalidateAll();
          statusBinding.invalidateAll();
          headerBinding.invalidateAll();
          timelineBinding.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
