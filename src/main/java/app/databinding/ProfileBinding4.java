/*
 * Abstract data-binding base for a profile-style layout that exposes fifteen views as public final
 * fields: two ConstraintLayouts, three AppCompatImageViews and ten TextViews. A subclass passes
 * the views in the constructor's order, along with the binding component, root and
 * observable-field count, which go straight to ViewDataBinding. Nothing is bound to data here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding4 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueFive;
    @NonNull
    public final TextView valueFour;
    @NonNull
    public final TextView valueOne;
    @NonNull
    public final TextView valueSeven;
    @NonNull
    public final TextView valueSix;
    @NonNull
    public final TextView valueThree;
    @NonNull
    public final TextView valueTwo;

    /**
     * Ten TextView parameters run in a row (title, subtitle, price, then valueOne to valueSeven),
     * so a misordered call still compiles. The field declarations follow a different order, so
     * check callers against these parameters and not against the fields.
     */
    protected ProfileBinding4(final Object o, final View view, final int n,
                              final ConstraintLayout headerLayout, final ConstraintLayout bodyLayout,
                              final AppCompatImageView iconOne, final AppCompatImageView iconTwo,
                              final AppCompatImageView iconThree, final TextView titleText,
                              final TextView subtitleText, final TextView priceText, final TextView valueOne,
                              final TextView valueTwo, final TextView valueThree, final TextView valueFour,
                              final TextView valueFive, final TextView valueSix, final TextView valueSeven) {
        super(o, view, n);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
    }
}
