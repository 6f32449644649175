/*
 * Abstract holder for three TextViews, firstLabel, secondLabel and thirdLabel, each set once from
 * the constructor arguments in that order. It declares no variables, so the concrete binding only
 * needs to locate these views and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;

    protected LabelRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstLabel
            , TextView secondLabel
            , TextView thirdLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
