/*
 * Abstract base that holds four views of a card layout for a subclass binding, which finds those
 * views and passes them in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatImageView cardIcon;

    protected ItemCardBaseBinding2(
            Object obj, View androidRoot,
            int i, ConstraintLayout constraintLayout,
            TextView textView, TextView textView2,
            AppCompatImageView appCompatImageView) {
        // obj is the binding component and i is the number of local fields the subclass observes;
        // both go unchanged to ViewDataBinding.
        super(obj,androidRoot,i);
        this.cardLayout = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.cardIcon = appCompatImageView;
    }
}
