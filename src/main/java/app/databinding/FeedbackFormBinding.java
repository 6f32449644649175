/*
 * Abstract data-binding base for a feedback-form layout that exposes thirteen views as public
 * final fields: two ConstraintLayouts, an EditText, an image, a rating bar and seven TextViews. A
 * subclass supplies the views in the constructor's order, along with the binding component, root
 * and observable-field count, which pass unchanged to ViewDataBinding. The class binds no data
 * itself.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FeedbackFormBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout layoutA;
    @NonNull
    public final ConstraintLayout layoutB;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final TextView textA;
    @NonNull
    public final TextView textB;
    @NonNull
    public final TextView textC;
    @NonNull
    public final TextView textD;
    @NonNull
    public final TextView textE;
    @NonNull
    public final TextView textF;
    @NonNull
    public final TextView textG;

    /**
     * The seven TextViews arrive in a row as textA to textG, and both layouts share a type, so a
     * misordered call compiles and binds the wrong views; callers must match this parameter order.
     */
    protected FeedbackFormBinding(final Object o, final View view, final int n,
                                  final ConstraintLayout layoutA, final ConstraintLayout layoutB,
                                  final EditText editText, final AppCompatImageView iconView,
                                  final AppCompatRatingBar ratingBar, final TextView textA,
                                  final TextView textB, final TextView textC, final TextView textD,
                                  final TextView textE, final TextView textF, final TextView textG) {
        super(o, view, n);
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.editText = editText;
        this.iconView = iconView;
        this.ratingBar = ratingBar;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.textG = textG;
    }
}
