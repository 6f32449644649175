/*
 * Abstract data binding for a layout with one title text view and two image views. A subclass
 * constructor sets all three once, and the fields stay fixed afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextImagesBinding extends ViewDataBinding {


    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;

    protected TextImagesBinding(Object dataBindingComponent, View root, int localFieldCount, TextView titleText, ImageView imageFirst, ImageView imageSecond) {
        super(dataBindingComponent, root, localFieldCount);


        this.titleText = titleText;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }
}
