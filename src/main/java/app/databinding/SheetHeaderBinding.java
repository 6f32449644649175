/*
 * Abstract base for a bottom sheet header: a drag handle view, a close icon, a title and a terms
 * text. The constructor stores the four views in public final fields and passes the root and local
 * field count to ViewDataBinding. A subclass supplies the views it found in the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SheetHeaderBinding extends ViewDataBinding {

    @NonNull
    public final View dragHandle;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView termsText;

    /**
     * Views are stored in parameter order, one field each. A subclass must pass them in this same
     * order: handle, icon, title, terms.
     */
    protected SheetHeaderBinding(Object bindingComponent, View root, int localFieldCount, View dragHandle,
        AppCompatImageView closeIcon, TextView titleText, TextView termsText) {
        super(bindingComponent, root, localFieldCount);
        this.dragHandle = dragHandle;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.termsText = termsText;
    }
}
