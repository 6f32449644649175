/*
 * Abstract holder for the views of an order summary row: a title, a status icon, a logo image, and
 * date, amount, count and note texts. All are non-null and fixed at construction. No variables or
 * binding logic are declared; a concrete subclass finds the views and passes them in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OrderSummaryBinding7 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView noteText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusIcon;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.TextView dateText;

    /**
     * Views are passed in parameter order, which differs from field order; only the assignments
     * tie each argument to its field.
     */
    protected OrderSummaryBinding7(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView titleText
            , androidx.appcompat.widget.AppCompatImageView statusIcon
            , android.widget.ImageView logoImage
            , android.widget.TextView dateText
            , android.widget.TextView amountText
            , android.widget.TextView countText
            , android.widget.TextView noteText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.statusIcon = statusIcon;
        this.logoImage = logoImage;
        this.dateText = dateText;
        this.amountText = amountText;
        this.countText = countText;
        this.noteText = noteText;
    }
}
