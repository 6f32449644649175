/*
 * Holds the views shared by bindings built on this type: two ConstraintLayout containers and two
 * TextViews, all non-null and fixed once construction ends. A subclass maps its own views and
 * passes them in here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Subclass constructors hand over views they have already mapped, so nothing is looked up
     * here.
     */
    protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerLayout,
            ConstraintLayout contentLayout, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
