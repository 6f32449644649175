/*
 * Abstract holder for a list card layout: text and image views, two ConstraintLayouts, a divider,
 * a RecyclerView, a ShimmerFrameLayout and two included layouts, each exposed through its own
 * child binding. Subclasses supply every view to the constructor and implement setSelectedIndex.
 * The bindable selectedIndex field is the one value declared for the layout to react to.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class CardListBinding3 extends ViewDataBinding {

    /**
     * Protected so the concrete subclass's setSelectedIndex can store it and read it while
     * binding. It holds 0 until it is set.
     */
    @Bindable
    protected int selectedIndex;
    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView arrowView;
    /**
     * An included layout held as its own binding rather than as a view, so callers reach its views
     * through headerInclude; footerInclude works the same way.
     */
    @NonNull
    public final QuantityCounterBinding headerInclude;
    @NonNull
    public final View divider;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ItemCardBaseBinding footerInclude;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;

    protected CardListBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , ConstraintLayout contentLayout
            , ConstraintLayout footerLayout
            , ImageView iconView
            , ImageView arrowView
            , QuantityCounterBinding headerInclude
            , View divider
            , CardView cardView
            , ItemCardBaseBinding footerInclude
            , RecyclerView recyclerView
            , ShimmerFrameLayout shimmerLayout
            , TextView firstText
            , TextView secondText
            , TextView thirdText
            , TextView fourthText
            , TextView fifthText
    ) {
        // Fields are assigned right after the super call, so a subclass constructor can use them
        // as soon as super returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.headerInclude = headerInclude;
        this.divider = divider;
        this.cardView = cardView;
        this.footerInclude = footerInclude;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
    public abstract void setSelectedIndex(int selectedIndex);
}
