/*
 * Holds final references to the views of a form layout for subclasses: two input rows with their
 * icons, a card, an item list, a footer and six labels. The constructor only forwards the binding
 * component, root and local field count to ViewDataBinding and stores each view. It defines no
 * variables, and the abstract binding methods of ViewDataBinding are left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class FormBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout containerFooter;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final EditText editTextFirst;

    @NonNull
    public final EditText editTextSecond;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final LinearLayoutCompat formRowFirst;

    @NonNull
    public final LinearLayoutCompat formRowSecond;

    @NonNull
    public final MaterialCardView formCard;

    @NonNull
    public final RecyclerView recyclerItems;

    @NonNull
    public final TextView labelFirst;

    @NonNull
    public final TextView labelFifth;

    @NonNull
    public final TextView labelFourth;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final TextView labelSixth;

    @NonNull
    public final TextView labelThird;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field order:
     * formCard sits between the two form rows, and containerFooter comes right after
     * recyclerItems. Swapping two views of the same type still compiles but stores the wrong view
     * in each field.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText editTextFirst, EditText editTextSecond, ImageView iconFirst,
            ImageView iconSecond, LinearLayoutCompat formRowFirst, MaterialCardView formCard,
            LinearLayoutCompat formRowSecond, ConstraintLayout containerLayout,
            RecyclerView recyclerItems, ConstraintLayout containerFooter, TextView labelFirst,
            TextView labelSecond, TextView labelThird, TextView labelFourth, TextView labelFifth,
            TextView labelSixth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextFirst = editTextFirst;
        this.editTextSecond = editTextSecond;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.formRowFirst = formRowFirst;
        this.formCard = formCard;
        this.formRowSecond = formRowSecond;
        this.containerLayout = containerLayout;
        this.recyclerItems = recyclerItems;
        this.containerFooter = containerFooter;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
    }
}
