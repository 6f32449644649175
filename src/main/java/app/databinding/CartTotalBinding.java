/*
 * View binding for a total row whose root ConstraintLayout also serves as its content layout and
 * holds two TextViews. bind casts the given view, looks up each TextView among its children by id
 * and builds the binding only when both are found. Otherwise it throws a NullPointerException
 * naming the missing resource. getRoot returns that same root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnemex.app.R;

public final class CartTotalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView grandTotalAmount;
    @NonNull
    public final TextView itemAddedText;
    @NonNull
    private final ConstraintLayout rootLayout;

    private CartTotalBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final ConstraintLayout contentLayout,
                             @NonNull final TextView grandTotalAmount, @NonNull final TextView itemAddedText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.grandTotalAmount = grandTotalAmount;
        this.itemAddedText = itemAddedText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CartTotalBinding bind(@NonNull final View view) {
        // The root is cast, not looked up; a view of another type throws ClassCastException here.
        final ConstraintLayout constraintLayout = (ConstraintLayout) view;
        final int tvGrandTotalAmt = R.id.tvGrandTotalAmt;
        // Lookups run in order, so when both views are absent the error names tvGrandTotalAmt.
        final TextView textView = ViewBindings.findChildViewById(view, tvGrandTotalAmt);
        if (textView != null) {
            final int tvItemAdded = R.id.tvItemAdded;
            final TextView textView2 = ViewBindings.findChildViewById(view, tvItemAdded);
            if (textView2 != null) {
                // The same root is passed twice, once as root and once as contentLayout.
                return new CartTotalBinding(constraintLayout, constraintLayout, textView, textView2);
            }
            // getResourceName supplies the id's full package:type/name form for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(tvItemAdded)));
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(tvGrandTotalAmt)));
        }
    }
}
