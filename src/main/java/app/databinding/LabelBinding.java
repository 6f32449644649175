/*
 * Keeps the container and the label view of a one-label layout as final fields, which a subclass
 * sets once through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView label;

    protected LabelBinding(Object obj, View view, int v, ConstraintLayout container, TextView label) {
        super(obj, view, v);
        this.container = container;
        this.label = label;
    }
}
