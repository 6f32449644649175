/*
 * Gathers the views of a content screen into final fields of an abstract binding: a header text,
 * two icons, a RecyclerView list and more text views inside a ConstraintLayout. Subclasses build
 * it by passing every view to the protected constructor. No binding logic lives here, so the
 * subclass decides what each view shows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView headerText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView footerText;

    /**
     * The argument order must match the fields a subclass expects. Seven TextView parameters sit
     * next to each other, so swapping two of them still compiles but wires the wrong view into a
     * field.
     */
    protected ContentBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.TextView headerText, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.ImageView leftIcon, android.widget.ImageView rightIcon, androidx.recyclerview.widget.RecyclerView itemsList, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView priceText, android.widget.TextView labelText, android.widget.TextView detailText, android.widget.TextView actionText, android.widget.TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.footerText = footerText;
    }

}
