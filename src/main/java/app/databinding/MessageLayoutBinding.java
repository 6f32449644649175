/*
 * Abstract data binding base for a message layout, holding its container and message text view. A
 * subclass supplies both views and the local field count at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MessageLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView messageText;


    /**
     * Stores the two views after the superclass has been set up with the local field count.
     */
    protected MessageLayoutBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout containerLayout, TextView messageText) {
        super(bindingComponent, root, localFieldCount);

        this.containerLayout = containerLayout;
        this.messageText = messageText;


    }

}
