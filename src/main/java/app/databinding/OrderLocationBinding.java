/*
 * Binds a layout through ViewBinding lookups instead of data binding. bind searches under the root
 * for eleven ids in a fixed order, wraps the included layoutOrderData view in ProductItemBinding2,
 * and builds an instance only if every lookup succeeds. Otherwise it throws NullPointerException
 * naming the first id that was not found. The root is cast to ConstraintLayout and stored twice,
 * as rootView (returned by getRoot) and as contentLayout. Seven of the fields are typed as plain
 * View, so callers must cast them to use anything more specific.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnemex.app.R;

public final class OrderLocationBinding implements ViewBinding {

    /**
     * Private and the same object as contentLayout, so getRoot and contentLayout always refer to
     * one view.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgCall;
    @NonNull
    public final ImageView imgCircle;
    @NonNull
    public final ConstraintLayout layoutFromDetail;
    /**
     * A nested binding produced by ProductItemBinding2.bind, not the raw included view.
     */
    @NonNull
    public final ProductItemBinding2 layoutOrderData;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Typed as View even though the id suggests text, so callers must cast before calling TextView
     * methods.
     */
    @NonNull
    public final View tvDeliveryTitle;
    @NonNull
    public final View tvFromAddress;
    @NonNull
    public final View tvFromKm;
    @NonNull
    public final View tvFromTitle;
    @NonNull
    public final View tvOrderDtlTitle;
    @NonNull
    public final View viewOrder;
    @NonNull
    public final View viewPick;

    /**
     * Private: instances come only from bind, which passes a non-null value for every parameter.
     */
    private OrderLocationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCall,
                                 @NonNull ImageView imgCircle, @NonNull ConstraintLayout layoutFromDetail, @NonNull ProductItemBinding2 layoutOrderData,
                                 @NonNull ConstraintLayout contentLayout, @NonNull View tvDeliveryTitle,
                                 @NonNull View tvFromAddress, @NonNull View tvFromKm, @NonNull View tvFromTitle,
                                 @NonNull View tvOrderDtlTitle, @NonNull View viewOrder, @NonNull View viewPick) {
        this.rootView = rootView;
        this.imgCall = imgCall;
        this.imgCircle = imgCircle;
        this.layoutFromDetail = layoutFromDetail;
        this.layoutOrderData = layoutOrderData;
        this.contentLayout = contentLayout;
        this.tvDeliveryTitle = tvDeliveryTitle;
        this.tvFromAddress = tvFromAddress;
        this.tvFromKm = tvFromKm;
        this.tvFromTitle = tvFromTitle;
        this.tvOrderDtlTitle = tvOrderDtlTitle;
        this.viewOrder = viewOrder;
        this.viewPick = viewPick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be the root of the inflated layout. It returns a new binding or throws
     * NullPointerException naming the first missing id.
     */
    @NonNull
    public static OrderLocationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Each lookup sits inside the previous one's null check, so control leaves this block
        // normally only through the return. Any null falls through to the throw with id still set
        // to the view that was not found.
        missingId:
        {
            // The resource ids differ from the field names: imgVwCallLFD becomes imgCall, and
            // tvFromKMLFD below becomes tvFromKm.
            id = R.id.imgVwCallLFD;
            ImageView imgCall = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imgVwCallLFD);
            if (imgCall != null) {
                id = R.id.imgVwCircleLFD;
                ImageView imgCircle = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imgVwCircleLFD);
                if (imgCircle != null) {
                    id = R.id.layoutFromDetail;
                    ConstraintLayout layoutFromDetail = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layoutFromDetail);
                    if (layoutFromDetail != null) {
                        id = R.id.layoutOrderData;
                        View layoutOrderData = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layoutOrderData);
                        if (layoutOrderData != null) {
                            // The included view is turned into its own binding as soon as it is
                            // found, before the seven remaining lookups.
                            ProductItemBinding2 binding_layoutOrderData = ProductItemBinding2.bind(layoutOrderData);
                            // The root is cast, not looked up. A root of any other type throws
                            // ClassCastException here, which a missing-view message cannot report.
                            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

                            id = R.id.tvDeliveryTitle;
                            View tvDeliveryTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvDeliveryTitle);
                            if (tvDeliveryTitle != null) {
                                id = R.id.tvFromAddressLFD;
                                View tvFromAddress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvFromAddressLFD);
                                if (tvFromAddress != null) {
                                    id = R.id.tvFromKMLFD;
                                    View tvFromKm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvFromKMLFD);
                                    if (tvFromKm != null) {
                                        id = R.id.tvFromTitleLFD;
                                        View tvFromTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvFromTitleLFD);
                                        if (tvFromTitle != null) {
                                            id = R.id.tvOrderDtlTitle;
                                            View tvOrderDtlTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvOrderDtlTitle);
                                            if (tvOrderDtlTitle != null) {
                                                id = R.id.viewOrder;
                                                View viewOrder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.viewOrder);
                                                if (viewOrder != null) {
                                                    id = R.id.viewPick;
                                                    View viewPick = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.viewPick);
                                                    if (viewPick != null) {
                                                        // contentLayout fills both the rootView and
                                                        // contentLayout parameters.
                                                        return new OrderLocationBinding(contentLayout, imgCall, imgCircle, layoutFromDetail, binding_layoutOrderData, contentLayout, tvDeliveryTitle, tvFromAddress, tvFromKm, tvFromTitle, tvOrderDtlTitle, viewOrder, viewPick);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only tvFromKMLFD is absent, the six earlier lookups pass, id holds
        // R.id.tvFromKMLFD, and the message ends with that id's full resource name in
        // package:id/tvFromKMLFD form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
