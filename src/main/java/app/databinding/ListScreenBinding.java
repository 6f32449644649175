/*
 * Abstract binding base that exposes the views of a screen built from a MaterialCardView, a
 * RecyclerView, two ConstraintLayouts, a TableLayout and three text views. It declares no
 * variables, so subclasses only supply the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;    @NonNull
    public final android.widget.TableLayout table;    @NonNull
    public final android.widget.TextView firstText;    @NonNull
    public final android.widget.TextView secondText;    @NonNull
    public final android.widget.TextView thirdText;

/**
 * Eight views follow the three standard arguments. Their order must match the field list, because
 * each parameter is stored in the field of the same name and none is checked for null here.
 */
protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldcount, com.google.android.material.card.MaterialCardView card, androidx.recyclerview.widget.RecyclerView recycler, androidx.constraintlayout.widget.ConstraintLayout detailsLayout, androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.widget.TableLayout table, android.widget.TextView firstText, android.widget.TextView secondText, android.widget.TextView thirdText) {
        super(_bindingComponent, _root, _localFieldcount);
        this.card = card;        this.recycler = recycler;        this.detailsLayout = detailsLayout;        this.contentLayout = contentLayout;        this.table = table;        this.firstText = firstText;        this.secondText = secondText;        this.thirdText = thirdText;
    }

}
