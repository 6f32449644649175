/*
 * Binds the bill block in two tiers. bind looks up fourteen required views by id, in one fixed
 * order, and throws if any is absent. The constructor stores them by array index, then looks up
 * twenty-four further cart bill views with findViewById without any check. getRoot returns the
 * root that bind cast to ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnemex.app.R;

/**
 * View binding of the bill block (layout event_bill_detail, included as layoutBillDetail by the event cart and the
 * booked-event screens). Written from its callers: the totals, the tax lines and the charge rows they hide.
 */
public final class BillDetailBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final TextView tvSubTotalLabel;
    @NonNull public final TextView tvSubTotal;
    @NonNull public final TextView tvTotalLabel;
    @NonNull public final TextView tvTotal;
    @NonNull public final TextView tvDiscount;
    @NonNull public final TextView tvStoreCredit;
    @NonNull public final TextView tvTax;
    @NonNull public final TextView tvCgst;
    @NonNull public final TextView tvSgst;
    @NonNull public final TextView tvBillHint;
    @NonNull public final View layoutDeliveryCharge;
    @NonNull public final View layoutPackingCharge;
    @NonNull public final View layoutCoupon;
    @NonNull public final View layoutTip;
    // The cart bill (layoutBillDetail of fragment_view_cart) rows; null where a layout lacks them.
    public final TextView subTotalLabel, subTotalValue, discountLabel, discountValue, taxLabel, taxValue, totalLabel, totalValue, packagingChargeLabel, packagingChargeValue, deliveryChargeLabel, deliveryChargeValue, minAmountText, tvBillTitle;
    public final View subTotalLayout, discountLayout, taxLayout, totalLayout, packagingChargeLayout, deliveryChargeLayout, toggleView, layoutBillDetails;
    public final androidx.recyclerview.widget.RecyclerView couponList;
    public final android.widget.ImageView arrowIcon;

    /**
     * v must come from bind, where index i holds the view for ids[i], so v[0] is tvSubTotalLabel
     * and v[13] is layoutTip. Reordering either list without the other puts views in the wrong
     * fields or fails a cast.
     */
    private BillDetailBinding(@NonNull ConstraintLayout rootView, View[] v) {
        this.rootView = rootView;
        // These casts throw ClassCastException if a layout gives one of these ids to another view
        // type. Indices 10 to 13 stay plain View.
        tvSubTotalLabel = (TextView) v[0];
        tvSubTotal = (TextView) v[1];
        tvTotalLabel = (TextView) v[2];
        tvTotal = (TextView) v[3];
        tvDiscount = (TextView) v[4];
        tvStoreCredit = (TextView) v[5];
        tvTax = (TextView) v[6];
        tvCgst = (TextView) v[7];
        tvSgst = (TextView) v[8];
        tvBillHint = (TextView) v[9];
        layoutDeliveryCharge = v[10];
        layoutPackingCharge = v[11];
        layoutCoupon = v[12];
        layoutTip = v[13];
        // findViewById searches the root and all its descendants, so it also finds rows nested
        // inside included layouts.
        subTotalLabel = rootView.findViewById(R.id.subTotalLabel);
        subTotalValue = rootView.findViewById(R.id.subTotalValue);
        discountLabel = rootView.findViewById(R.id.discountLabel);
        discountValue = rootView.findViewById(R.id.discountValue);
        taxLabel = rootView.findViewById(R.id.taxLabel);
        taxValue = rootView.findViewById(R.id.taxValue);
        totalLabel = rootView.findViewById(R.id.totalLabel);
        totalValue = rootView.findViewById(R.id.totalValue);
        packagingChargeLabel = rootView.findViewById(R.id.packagingChargeLabel);
        packagingChargeValue = rootView.findViewById(R.id.packagingChargeValue);
        deliveryChargeLabel = rootView.findViewById(R.id.deliveryChargeLabel);
        deliveryChargeValue = rootView.findViewById(R.id.deliveryChargeValue);
        minAmountText = rootView.findViewById(R.id.minAmountText);
        tvBillTitle = rootView.findViewById(R.id.tvBillTitle);
        subTotalLayout = rootView.findViewById(R.id.subTotalLayout);
        discountLayout = rootView.findViewById(R.id.discountLayout);
        taxLayout = rootView.findViewById(R.id.taxLayout);
        totalLayout = rootView.findViewById(R.id.totalLayout);
        packagingChargeLayout = rootView.findViewById(R.id.packagingChargeLayout);
        deliveryChargeLayout = rootView.findViewById(R.id.deliveryChargeLayout);
        toggleView = rootView.findViewById(R.id.toggleView);
        layoutBillDetails = rootView.findViewById(R.id.layoutBillDetails);
        couponList = rootView.findViewById(R.id.couponList);
        arrowIcon = rootView.findViewById(R.id.arrowIcon);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillDetailBinding bind(@NonNull View rootView) {
        // These ids are required, and their order sets the index each view gets in the array
        // handed to the constructor.
        int[] ids = {R.id.tvSubTotalLabel, R.id.tvSubTotal, R.id.tvTotalLabel, R.id.tvTotal, R.id.tvDiscount,
                R.id.tvStoreCredit, R.id.tvTax, R.id.tvCgst, R.id.tvSgst, R.id.tvBillHint, R.id.layoutDeliveryCharge,
                R.id.layoutPackingCharge, R.id.layoutCoupon, R.id.layoutTip};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById checks each direct child of the root and that child's descendants.
            // A required view must therefore be a child or sit inside one; the root's own id does
            // not count.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first missing id. If tvCgst is absent, i is 7 and the
                // message ends with the resource name from getResourceName, in package:type/entry
                // form, so the layout and the field are easy to match.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The cast fails with ClassCastException when the bound layout's root is not a
        // ConstraintLayout.
        return new BillDetailBinding((ConstraintLayout) rootView, views);
    }
}
