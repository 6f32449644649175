/*
 * Abstract holder for a details screen's views: two ConstraintLayouts, three AppCompatImageViews
 * and ten TextViews, all public final and set once in the constructor. It declares no bindable
 * variables. A subclass only has to locate these views and pass them in, and callers then write to
 * them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailsScreenBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final ConstraintLayout layoutBottom;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    @NonNull
    public final TextView label5;
    @NonNull
    public final TextView label6;
    @NonNull
    public final TextView label7;
    @NonNull
    public final TextView label8;
    @NonNull
    public final TextView label9;
    @NonNull
    public final TextView label10;

    protected DetailsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout layoutTop
            , ConstraintLayout layoutBottom
            , AppCompatImageView iconOne
            , AppCompatImageView iconTwo
            , AppCompatImageView iconThree
            , TextView label1
            , TextView label2
            , TextView label3
            , TextView label4
            , TextView label5
            , TextView label6
            , TextView label7
            , TextView label8
            , TextView label9
            , TextView label10
    ) {
        // ViewDataBinding takes the component, root and observer count. The fifteen views follow
        // in parameter order, so a subclass must pass label1 through label10 in sequence. Swapped
        // TextViews still compile, since they share a type.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
    }
}
