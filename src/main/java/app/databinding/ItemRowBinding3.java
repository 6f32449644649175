/*
 * Abstract data-binding base for a row with a ConstraintLayout, an ImageView and two TextViews,
 * all exposed as public final fields. A subclass passes the views from its layout, together with
 * the binding component, root view and observable-field count, which go straight to
 * ViewDataBinding. No data is bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBinding3 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView imgVwPersonIBC;

    @NonNull
    public final TextView baristaMessage;

    @NonNull
    public final TextView baristaName;

    /**
     * baristaMessage and baristaName share a type, so passing them in the wrong order is not caught by the
     * compiler.
     */
    protected ItemRowBinding3(final Object o, final View view, final int n,
                              final ConstraintLayout layout, final ImageView imgVwPersonIBC,
                              final TextView baristaMessage, final TextView baristaName) {
        super(o, view, n);
        this.layout = layout;
        this.imgVwPersonIBC = imgVwPersonIBC;
        this.baristaMessage = baristaMessage;
        this.baristaName = baristaName;
    }
}
