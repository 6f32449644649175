/*
 * Binds a tabbed rewards layout rooted at a ConstraintLayout. It holds two inner layouts, a
 * barcode image, a pay-at-store container, three shimmer tab layouts, several plain Views, a
 * LinearLayout of cards and a page indicator. bind looks each view up by id in a fixed order, and
 * the first absent one stops the lookups and is reported in a NullPointerException. shimmerContent
 * comes from casting the root rather than from a lookup. getRoot returns the root passed to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator;

import androidx.viewbinding.ViewBindings;

public final class RewardsTabsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clView1;

    @NonNull
    public final ConstraintLayout clView2;

    @NonNull
    public final View greenView;

    @NonNull
    public final ImageView imgBarcode;

    @NonNull
    public final LinearLayoutCompat llPayAtStoreParent;

    @NonNull
    public final ConstraintLayout shimmerContent;

    @NonNull
    public final View tabRoundedGreenBg;

    @NonNull
    public final View topCornorRoundView;

    @NonNull
    public final ShimmerFrameLayout tvLordCardTab;

    @NonNull
    public final View tvOtherCardView;

    @NonNull
    public final ShimmerFrameLayout tvPastTransactionsTab;

    @NonNull
    public final ShimmerFrameLayout tvPayAtStoreTab;

    @NonNull
    public final LinearLayout vpCards;

    @NonNull
    public final UnderlinePageIndicator vpCardsIndicator;

    /**
     * shimmerContent and rootView receive the same instance from bind.
     */
    private RewardsTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clView1,
            @NonNull ConstraintLayout clView2, @NonNull View greenView, @NonNull ImageView imgBarcode,
            @NonNull LinearLayoutCompat llPayAtStoreParent, @NonNull ConstraintLayout shimmerContent,
            @NonNull View tabRoundedGreenBg, @NonNull View topCornorRoundView,
            @NonNull ShimmerFrameLayout tvLordCardTab, @NonNull View tvOtherCardView,
            @NonNull ShimmerFrameLayout tvPastTransactionsTab,
            @NonNull ShimmerFrameLayout tvPayAtStoreTab, @NonNull LinearLayout vpCards,
            @NonNull UnderlinePageIndicator vpCardsIndicator) {
        // Every argument is stored as passed. The constructor is private, so bind is the only
        // place that decides which views go where.
        this.rootView = rootView;
        this.clView1 = clView1;
        this.clView2 = clView2;
        this.greenView = greenView;
        this.imgBarcode = imgBarcode;
        this.llPayAtStoreParent = llPayAtStoreParent;
        this.shimmerContent = shimmerContent;
        this.tabRoundedGreenBg = tabRoundedGreenBg;
        this.topCornorRoundView = topCornorRoundView;
        this.tvLordCardTab = tvLordCardTab;
        this.tvOtherCardView = tvOtherCardView;
        this.tvPastTransactionsTab = tvPastTransactionsTab;
        this.tvPayAtStoreTab = tvPayAtStoreTab;
        this.vpCards = vpCards;
        this.vpCardsIndicator = vpCardsIndicator;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardsTabsBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it still holds the id that was not
        // found.
        int id;
        // Each failed check breaks out of this block to the error code after it, and success
        // leaves only through the return.
        missingId: {
            id = R.id.clView1;
            // Lookups run in a fixed sequence, so when several views are missing the message names
            // the earliest one, e.g. clView1 before clView2.
            ConstraintLayout clView1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clView1);
            if (clView1 == null) {
                break missingId;
            }

            id = R.id.clView2;
            ConstraintLayout clView2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clView2);
            if (clView2 == null) {
                break missingId;
            }

            id = R.id.greenView;
            View greenView = ViewBindings.findChildViewById(rootView, R.id.greenView);
            if (greenView == null) {
                break missingId;
            }

            id = R.id.imgBarcode;
            // Casts like this one throw ClassCastException if a view with this id exists but has
            // another type, which is a different path from the missing-view error.
            ImageView imgBarcode = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgBarcode);
            if (imgBarcode == null) {
                break missingId;
            }

            id = R.id.llPayAtStoreParent;
            LinearLayoutCompat llPayAtStoreParent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView,
                    R.id.llPayAtStoreParent);
            if (llPayAtStoreParent == null) {
                break missingId;
            }

            // Cast without a lookup and without setting id, so no missing-view message can name
            // shimmerContent. A root that is not a ConstraintLayout fails here with
            // ClassCastException before any later lookup runs.
            ConstraintLayout shimmerContent = (ConstraintLayout) rootView;

            id = R.id.tabRoundedGreenBg;
            View tabRoundedGreenBg = ViewBindings.findChildViewById(rootView, R.id.tabRoundedGreenBg);
            if (tabRoundedGreenBg == null) {
                break missingId;
            }

            id = R.id.topCornorRoundView;
            View topCornorRoundView = ViewBindings.findChildViewById(rootView, R.id.topCornorRoundView);
            if (topCornorRoundView == null) {
                break missingId;
            }

            id = R.id.tvLordCardTab;
            // This tab and the two shimmer tabs after it must be ShimmerFrameLayout instances, or
            // the cast fails.
            ShimmerFrameLayout tvLordCardTab = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView,
                    R.id.tvLordCardTab);
            if (tvLordCardTab == null) {
                break missingId;
            }

            id = R.id.tvOtherCardView;
            // Kept as a plain View, so a view of any type with this id is accepted.
            View tvOtherCardView = ViewBindings.findChildViewById(rootView, R.id.tvOtherCardView);
            if (tvOtherCardView == null) {
                break missingId;
            }

            id = R.id.tvPastTransactionsTab;
            ShimmerFrameLayout tvPastTransactionsTab = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView,
                    R.id.tvPastTransactionsTab);
            if (tvPastTransactionsTab == null) {
                break missingId;
            }

            id = R.id.tvPayAtStoreTab;
            ShimmerFrameLayout tvPayAtStoreTab = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView,
                    R.id.tvPayAtStoreTab);
            if (tvPayAtStoreTab == null) {
                break missingId;
            }

            id = R.id.vpCards;
            LinearLayout vpCards = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.vpCards);
            if (vpCards == null) {
                break missingId;
            }

            id = R.id.vpCardsIndicator;
            // The cast requires this view to be an UnderlinePageIndicator or a subclass of it.
            UnderlinePageIndicator vpCardsIndicator = (UnderlinePageIndicator) ViewBindings.findChildViewById(
                    rootView, R.id.vpCardsIndicator);
            if (vpCardsIndicator == null) {
                break missingId;
            }

            // rootView and shimmerContent are the same object, so getRoot and shimmerContent return one view.
            return new RewardsTabsBinding((ConstraintLayout) rootView, clView1, clView2, greenView,
                    imgBarcode, llPayAtStoreParent, shimmerContent, tabRoundedGreenBg, topCornorRoundView,
                    tvLordCardTab, tvOtherCardView, tvPastTransactionsTab, tvPayAtStoreTab, vpCards,
                    vpCardsIndicator);
        }
        // getResourceName turns the stored id into its full resource name; e.g. a missing
        // tvPayAtStoreTab yields a message ending with the name of R.id.tvPayAtStoreTab.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers of bind receive either a binding with all
        // fields non-null or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
