/*
 * Abstract holder for a list section's views: a root ConstraintLayout, header and footer
 * LinearLayoutCompat rows, a RecyclerView, two dividers, left and right icons, and title,
 * subtitle, price and action texts. Every view is final and non-null after construction. No
 * binding variable is declared, so the class only gives typed access to views that a concrete
 * subclass finds. ScrollContentBinding2 exposes one of these as its listInclude.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StoreListBinding4 extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat footerLayout;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat headerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView actionText;

    /**
     * Twelve views are passed by position in this order, which differs from field order. Swapping
     * two arguments of the same type, such as the two dividers or the two icons, would still
     * compile but wire the wrong views.
     */
    protected StoreListBinding4(Object bindingComponent, View root, int localFieldCount
            , android.view.View divider
            , android.widget.ImageView leftIcon
            , android.widget.ImageView rightIcon
            , android.view.View bottomDivider
            , androidx.appcompat.widget.LinearLayoutCompat headerLayout
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.appcompat.widget.LinearLayoutCompat footerLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.TextView priceText
            , android.widget.TextView actionText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bottomDivider = bottomDivider;
        this.headerLayout = headerLayout;
        this.rootLayout = rootLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.actionText = actionText;
    }
}
