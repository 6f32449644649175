/*
 * Holds final references to a header text, an action text, a container and a root layout, for a
 * subclass that inflates the matching layout; there are no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final LinearLayoutCompat layoutContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvAction;

    /**
     * tvHeader and tvAction share a type, so swapped arguments compile but reach the wrong field.
     * rootLayout is whichever view the subclass passes, since nothing here ties it to _root.
     */
    protected ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvHeader, LinearLayoutCompat layoutContainer, ConstraintLayout rootLayout, TextView tvAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHeader = tvHeader;
        this.layoutContainer = layoutContainer;
        this.rootLayout = rootLayout;
        this.tvAction = tvAction;
    }
}
