/*
 * Abstract base that stores a layout's two icon images, root container and two text views as
 * public fields supplied by a subclass. The constructor passes the binding component, root and
 * local field count to ViewDataBinding, then assigns each view, so every field is set once and
 * never changes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ImageTextBinding5 extends androidx.databinding.ViewDataBinding {

    @NonNull  public final android.widget.ImageView leftIconImage;


    @NonNull  public final android.widget.ImageView rightIconImage;


    @NonNull  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    @NonNull  public final TextView titleText;


    @NonNull  public final TextView messageText;


    /**
     * The view arguments arrive in the order the subclass maps them, and each is assigned to its
     * field one to one with no checks.
     */
    protected ImageTextBinding5(Object bindingComponent, View root, int localFieldCount
                               ,android.widget.ImageView leftIconImage
                               ,android.widget.ImageView rightIconImage
                               ,androidx.constraintlayout.widget.ConstraintLayout rootLayout
                               ,TextView titleText
                               ,TextView messageText
) {
        super(bindingComponent, root, localFieldCount);
               this.leftIconImage = leftIconImage;
                  this.rightIconImage = rightIconImage;
                  this.rootLayout = rootLayout;
                  this.titleText = titleText;
                  this.messageText = messageText;
                }

}
