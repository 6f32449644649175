/*
 * Binds a bill-summary layout whose root is a ConstraintLayout to typed references for its rows,
 * its amount and title text views, its download and email icons, a shimmer wrapper and two plain
 * views. The static bind method looks up every child by id beneath the supplied root. Only when
 * all 26 lookups succeed does it call the private constructor, which just stores them. The first
 * lookup that returns null ends the search, and bind then throws with the name of the missing id.
 * After construction the fields never change, and getRoot returns the root that was passed to
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;

public final class BillSummaryBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy. It is private and exposed through getRoot with its concrete
     * ConstraintLayout type rather than as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Row containers, one per bill line. Like every public field here, each is final and non-null
     * once bind returns, so callers need no null checks.
     */
    @NonNull
    public final ConstraintLayout clBillTitle;

    @NonNull
    public final ConstraintLayout clDiscount;

    @NonNull
    public final ConstraintLayout clGrandTotal;

    @NonNull
    public final ConstraintLayout clItemTotal;

    @NonNull
    public final ConstraintLayout clPackagingCharge;

    @NonNull
    public final ConstraintLayout clServiceCharge;

    @NonNull
    public final ConstraintLayout clTax;

    /**
     * Download and email icons. bind only stores them and attaches no listeners.
     */
    @NonNull
    public final AppCompatImageView imgDownload;

    @NonNull
    public final AppCompatImageView imgEmail;

    /**
     * Shimmer wrapper, found by id like the other views. bind neither starts nor stops any
     * animation on it.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerEmail;

    @NonNull
    public final TextView tvAppliedDiscount;

    @NonNull
    public final TextView tvBillTitle;

    @NonNull
    public final TextView tvDiscountAmt;

    @NonNull
    public final TextView tvDiscountTitle;

    @NonNull
    public final TextView tvGrandTotalAmt;

    @NonNull
    public final TextView tvGrandTotalTitle;

    @NonNull
    public final TextView tvItemTotalAmt;

    @NonNull
    public final TextView tvItemTotalTitle;

    @NonNull
    public final TextView tvPackagingChargeAmt;

    @NonNull
    public final TextView tvPackagingChargeTitle;

    @NonNull
    public final TextView tvServiceChargeAmt;

    @NonNull
    public final TextView tvServiceChargeTitle;

    @NonNull
    public final TextView tvTaxTitle;

    @NonNull
    public final TextView tvTaxeAmt;

    @NonNull
    public final View view1;

    @NonNull
    public final View viewPick;

    /**
     * Private, so an instance can only be built through bind, which passes views found in the same
     * hierarchy. The constructor itself checks nothing.
     */
    private BillSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBillTitle, @NonNull ConstraintLayout clDiscount,
            @NonNull ConstraintLayout clGrandTotal, @NonNull ConstraintLayout clItemTotal,
            @NonNull ConstraintLayout clPackagingCharge, @NonNull ConstraintLayout clServiceCharge,
            @NonNull ConstraintLayout clTax, @NonNull AppCompatImageView imgDownload,
            @NonNull AppCompatImageView imgEmail, @NonNull ShimmerFrameLayout shimmerEmail,
            @NonNull TextView tvAppliedDiscount, @NonNull TextView tvBillTitle,
            @NonNull TextView tvDiscountAmt, @NonNull TextView tvDiscountTitle,
            @NonNull TextView tvGrandTotalAmt, @NonNull TextView tvGrandTotalTitle,
            @NonNull TextView tvItemTotalAmt, @NonNull TextView tvItemTotalTitle,
            @NonNull TextView tvPackagingChargeAmt, @NonNull TextView tvPackagingChargeTitle,
            @NonNull TextView tvServiceChargeAmt, @NonNull TextView tvServiceChargeTitle,
            @NonNull TextView tvTaxTitle, @NonNull TextView tvTaxeAmt, @NonNull View view1,
            @NonNull View viewPick) {
        this.rootView = rootView;
        this.clBillTitle = clBillTitle;
        this.clDiscount = clDiscount;
        this.clGrandTotal = clGrandTotal;
        this.clItemTotal = clItemTotal;
        this.clPackagingCharge = clPackagingCharge;
        this.clServiceCharge = clServiceCharge;
        this.clTax = clTax;
        this.imgDownload = imgDownload;
        this.imgEmail = imgEmail;
        this.shimmerEmail = shimmerEmail;
        this.tvAppliedDiscount = tvAppliedDiscount;
        this.tvBillTitle = tvBillTitle;
        this.tvDiscountAmt = tvDiscountAmt;
        this.tvDiscountTitle = tvDiscountTitle;
        this.tvGrandTotalAmt = tvGrandTotalAmt;
        this.tvGrandTotalTitle = tvGrandTotalTitle;
        this.tvItemTotalAmt = tvItemTotalAmt;
        this.tvItemTotalTitle = tvItemTotalTitle;
        this.tvPackagingChargeAmt = tvPackagingChargeAmt;
        this.tvPackagingChargeTitle = tvPackagingChargeTitle;
        this.tvServiceChargeAmt = tvServiceChargeAmt;
        this.tvServiceChargeTitle = tvServiceChargeTitle;
        this.tvTaxTitle = tvTaxTitle;
        this.tvTaxeAmt = tvTaxeAmt;
        this.view1 = view1;
        this.viewPick = viewPick;
    }

    /**
     * Overrides ViewBinding.getRoot with a covariant ConstraintLayout return type, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be a ConstraintLayout that holds every listed id beneath it. A
     * missing id throws NullPointerException. A root of another type fails with ClassCastException
     * at the final cast.
     */
    @NonNull
    public static BillSummaryBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. It is set before each lookup so that, after a
        // break, it names exactly the view that was not found.
        int id;
        // Labeled block used as a structured jump. Any break missingId goes straight past the
        // return to the error path and skips all later lookups.
        missingId: {
            // Lookups run in a fixed order. ViewBindings.findChildViewById returns its result
            // already typed as the local variable, and returns null when no view below rootView
            // carries the id.
            id = R.id.clBillTitle;
            ConstraintLayout clBillTitle = ViewBindings.findChildViewById(rootView, id);
            if (clBillTitle == null) {
                break missingId;
            }

            id = R.id.clDiscount;
            ConstraintLayout clDiscount = ViewBindings.findChildViewById(rootView, id);
            if (clDiscount == null) {
                break missingId;
            }

            id = R.id.clGrandTotal;
            ConstraintLayout clGrandTotal = ViewBindings.findChildViewById(rootView, id);
            if (clGrandTotal == null) {
                break missingId;
            }

            id = R.id.clItemTotal;
            ConstraintLayout clItemTotal = ViewBindings.findChildViewById(rootView, id);
            if (clItemTotal == null) {
                break missingId;
            }

            id = R.id.clPackagingCharge;
            ConstraintLayout clPackagingCharge = ViewBindings.findChildViewById(rootView, id);
            if (clPackagingCharge == null) {
                break missingId;
            }

            id = R.id.clServiceCharge;
            ConstraintLayout clServiceCharge = ViewBindings.findChildViewById(rootView, id);
            if (clServiceCharge == null) {
                break missingId;
            }

            id = R.id.clTax;
            ConstraintLayout clTax = ViewBindings.findChildViewById(rootView, id);
            if (clTax == null) {
                break missingId;
            }

            id = R.id.imgDownload;
            AppCompatImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
            if (imgDownload == null) {
                break missingId;
            }

            id = R.id.imgEmail;
            AppCompatImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
            if (imgEmail == null) {
                break missingId;
            }

            id = R.id.shimmerEmail;
            ShimmerFrameLayout shimmerEmail = ViewBindings.findChildViewById(rootView, id);
            if (shimmerEmail == null) {
                break missingId;
            }

            id = R.id.tvAppliedDiscount;
            TextView tvAppliedDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvAppliedDiscount == null) {
                break missingId;
            }

            id = R.id.tvBillTitle;
            TextView tvBillTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBillTitle == null) {
                break missingId;
            }

            id = R.id.tvDiscountAmt;
            TextView tvDiscountAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountAmt == null) {
                break missingId;
            }

            id = R.id.tvDiscountTitle;
            TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountTitle == null) {
                break missingId;
            }

            id = R.id.tvGrandTotalAmt;
            TextView tvGrandTotalAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvGrandTotalAmt == null) {
                break missingId;
            }

            id = R.id.tvGrandTotalTitle;
            TextView tvGrandTotalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGrandTotalTitle == null) {
                break missingId;
            }

            id = R.id.tvItemTotalAmt;
            TextView tvItemTotalAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTotalAmt == null) {
                break missingId;
            }

            id = R.id.tvItemTotalTitle;
            TextView tvItemTotalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTotalTitle == null) {
                break missingId;
            }

            id = R.id.tvPackagingChargeAmt;
            TextView tvPackagingChargeAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvPackagingChargeAmt == null) {
                break missingId;
            }

            id = R.id.tvPackagingChargeTitle;
            TextView tvPackagingChargeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPackagingChargeTitle == null) {
                break missingId;
            }

            id = R.id.tvServiceChargeAmt;
            TextView tvServiceChargeAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceChargeAmt == null) {
                break missingId;
            }

            id = R.id.tvServiceChargeTitle;
            TextView tvServiceChargeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceChargeTitle == null) {
                break missingId;
            }

            id = R.id.tvTaxTitle;
            TextView tvTaxTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxTitle == null) {
                break missingId;
            }

            id = R.id.tvTaxeAmt;
            TextView tvTaxeAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxeAmt == null) {
                break missingId;
            }

            // view1 and viewPick are looked up as plain View, so a view of any type with those ids
            // satisfies the lookup.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.viewPick;
            View viewPick = ViewBindings.findChildViewById(rootView, id);
            if (viewPick == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded. The root is cast rather than looked
            // up, because it is the view bind was given.
            return new BillSummaryBinding((ConstraintLayout) rootView, clBillTitle, clDiscount,
                    clGrandTotal, clItemTotal, clPackagingCharge, clServiceCharge, clTax,
                    imgDownload, imgEmail, shimmerEmail, tvAppliedDiscount, tvBillTitle,
                    tvDiscountAmt, tvDiscountTitle, tvGrandTotalAmt, tvGrandTotalTitle,
                    tvItemTotalAmt, tvItemTotalTitle, tvPackagingChargeAmt, tvPackagingChargeTitle,
                    tvServiceChargeAmt, tvServiceChargeTitle, tvTaxTitle, tvTaxeAmt, view1,
                    viewPick);
        }
        // Example: if the clTax lookup returned null, id still holds R.id.clTax. getResourceName
        // then gives its full package:type/entry name, so the message ends in id/clTax.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, makes a layout that lacks a view fail at bind
        // time instead of at some later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
