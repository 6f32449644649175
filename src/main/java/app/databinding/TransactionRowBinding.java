/*
 * Holds the views of a transaction row: an AppCompatImageView icon and four TextViews for title,
 * subtitle, amount and date. The constructor passes the binding component, root and observed-field
 * count to ViewDataBinding, then stores each view in a final field that the annotations mark
 * non-null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionRowBinding extends ViewDataBinding {


    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    protected TransactionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iconImage, TextView titleText, TextView subtitleText,
            TextView amountText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
    }

}
