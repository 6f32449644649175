/*
 * Holds final references to a root layout, three icons, four titles and a subtitle, for a subclass
 * that inflates the matching layout. It declares no bindable variables, and the constructor only
 * stores the views after passing the first three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RewardBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imgIconA;

    @NonNull
    public final AppCompatImageView imgIconB;

    @NonNull
    public final AppCompatImageView imgIconC;

    @NonNull
    public final TextView tvTitleA;

    @NonNull
    public final TextView tvTitleB;

    @NonNull
    public final TextView tvTitleC;

    @NonNull
    public final TextView tvTitleD;

    @NonNull
    public final TextView tvSubtitle;

    /**
     * The three icons share a type, as do the five text views, so arguments swapped within either
     * group compile but fill the wrong field. Values are stored with no null check.
     */
    protected RewardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView imgIconA, AppCompatImageView imgIconB, AppCompatImageView imgIconC, TextView tvTitleA, TextView tvTitleB, TextView tvTitleC, TextView tvTitleD, TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imgIconA = imgIconA;
        this.imgIconB = imgIconB;
        this.imgIconC = imgIconC;
        this.tvTitleA = tvTitleA;
        this.tvTitleB = tvTitleB;
        this.tvTitleC = tvTitleC;
        this.tvTitleD = tvTitleD;
        this.tvSubtitle = tvSubtitle;
    }
}
