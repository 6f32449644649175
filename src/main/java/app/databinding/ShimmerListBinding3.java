/*
 * Gives final references to a list layout's views: an icon, two LinearLayoutCompat rows, a
 * MaterialCardView, a RecyclerView, a ShimmerFrameLayout and six title TextViews. A subclass
 * passes them all once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of a list layout with a shimmer loading placeholder.
 */
public abstract class ShimmerListBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    /**
     * chipsRow and infoRow share the type LinearLayoutCompat and are the second and fourth
     * constructor arguments. Swapping them compiles but swaps the rows.
     */
    @NonNull
    public final LinearLayoutCompat chipsRow;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final LinearLayoutCompat infoRow;

    @NonNull
    public final RecyclerView list;

    /**
     * Only a reference is kept; starting or stopping the shimmer animation is left to code that
     * uses this binding.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;
    /**
     * titleOne to titleSix are six TextViews passed as the last six constructor arguments, in that
     * order.
     */
    @NonNull
    public final TextView titleOne;

    @NonNull
    public final TextView titleTwo;

    @NonNull
    public final TextView titleThree;

    @NonNull
    public final TextView titleFour;

    @NonNull
    public final TextView titleFive;

    @NonNull
    public final TextView titleSix;
    protected ShimmerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView icon,
                                  LinearLayoutCompat chipsRow,
                                  MaterialCardView card,
                                  LinearLayoutCompat infoRow,
                                  RecyclerView list,
                                  ShimmerFrameLayout shimmer,
                                  TextView titleOne,
                                  TextView titleTwo,
                                  TextView titleThree,
                                  TextView titleFour,
                                  TextView titleFive,
                                  TextView titleSix) {
        // Assigns each argument to its same-named field once, after the superclass call has stored
        // the root and local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.chipsRow = chipsRow;
        this.card = card;
        this.infoRow = infoRow;
        this.list = list;
        this.shimmer = shimmer;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
        this.titleFive = titleFive;
        this.titleSix = titleSix;
    }
}
