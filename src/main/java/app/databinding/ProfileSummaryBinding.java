package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by AddressItemBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class ProfileSummaryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView txtAddress;

    @NonNull
    public final android.view.View line;

    @NonNull
    public final android.widget.ImageView locationIcon;

    @NonNull
    public final android.widget.TextView txtAddressType;

    protected ProfileSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView txtAddress, android.view.View line, android.widget.ImageView locationIcon, android.widget.TextView txtAddressType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtAddress = txtAddress;
        this.line = line;
        this.locationIcon = locationIcon;
        this.txtAddressType = txtAddressType;
    }
}
