/*
 * Abstract holder for the views of a card layout: a divider, an overlay, a material card, five
 * constraint layouts, four image views and fifteen text views. A subclass passes each view to the
 * protected constructor. The constructor forwards the component, root and local field count to
 * ViewDataBinding and stores each view in the final field of the same name. There are no
 * variables, so these fields only give typed access to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding2 extends ViewDataBinding {
    /**
     * Each final view field is assigned exactly once in the constructor, so adding a view means
     * adding both a parameter and an assignment, or the class will not compile.
     */
    @androidx.annotation.NonNull
    public final View divider;
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @androidx.annotation.NonNull
    public final View overlay;

    /**
     * The constructor takes the four image views in first, second, third, fourth order, which is
     * not their declaration order here.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconFourth;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconSecond;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconThird;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconFirst;

    /**
     * The constructor receives these five layouts as content, then the material card, then bottom,
     * middle, top and footer.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout bottomLayout;
    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;
    @androidx.annotation.NonNull
    public final ConstraintLayout footerLayout;
    @androidx.annotation.NonNull
    public final ConstraintLayout middleLayout;
    @androidx.annotation.NonNull
    public final ConstraintLayout topLayout;

    /**
     * In the constructor, titleText and subtitleText come first, then textFive through
     * textSeventeen in numeric order, so a subclass must pass them in that order rather than the
     * declaration order here.
     */
    @androidx.annotation.NonNull
    public final TextView textTen;
    @androidx.annotation.NonNull
    public final TextView textSix;
    @androidx.annotation.NonNull
    public final TextView textSixteen;
    @androidx.annotation.NonNull
    public final TextView textSeventeen;
    @androidx.annotation.NonNull
    public final TextView textFourteen;
    @androidx.annotation.NonNull
    public final TextView textNine;
    @androidx.annotation.NonNull
    public final TextView textTwelve;
    @androidx.annotation.NonNull
    public final TextView textThirteen;
    @androidx.annotation.NonNull
    public final TextView textEleven;
    @androidx.annotation.NonNull
    public final TextView subtitleText;
    @androidx.annotation.NonNull
    public final TextView textSeven;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final TextView textFive;
    @androidx.annotation.NonNull
    public final TextView textEight;
    @androidx.annotation.NonNull
    public final TextView textFifteen;

    /**
     * The parameter order differs from the field declaration order. Callers must pass views in
     * exactly this order. Many parameters share a type (four image views, fifteen text views, five
     * layouts), so a swap compiles but wires the wrong view.
     */
    // Views of the track screen's store / delivery card; that screen's binding finds them by id.
    public View btnGetDirection, clDeliveryDetails, constLayOutAddress, ivCallStore, ivDeliveryBoyDetail;
    public TextView tvAddressType, tvDeliveryAddressDetails, tvDeliveryTime, tvStoreName, txtStoreAddress;

    /**
     * _localFieldCount goes straight to ViewDataBinding, where it sizes the table of observed
     * fields; 0 means nothing is observed.
     */
    protected CardLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 View divider, View overlay, ConstraintLayout contentLayout, com.google.android.material.card.MaterialCardView cardView, ConstraintLayout bottomLayout, ConstraintLayout middleLayout, ConstraintLayout topLayout,
                                 ConstraintLayout footerLayout, androidx.appcompat.widget.AppCompatImageView iconFirst, androidx.appcompat.widget.AppCompatImageView iconSecond, androidx.appcompat.widget.AppCompatImageView iconThird,
                                 androidx.appcompat.widget.AppCompatImageView iconFourth, TextView titleText, TextView subtitleText, TextView textFive, TextView textSix, TextView textSeven, TextView textEight, TextView textNine, TextView textTen, TextView textEleven,
                                 TextView textTwelve, TextView textThirteen, TextView textFourteen, TextView textFifteen, TextView textSixteen, TextView textSeventeen) {
        // The superclass call must come first; the final view fields may only be assigned after
        // it.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.overlay = overlay;

        // The assignments below cover every final view field once, and their order is free because
        // none of them reads another.
        this.topLayout = topLayout;

        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;

        this.titleText = titleText;
        this.subtitleText = subtitleText;

        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.middleLayout = middleLayout;
        this.footerLayout = footerLayout;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
    }


}
