/*
 * Binds a layout rooted at a ConstraintLayout through view binding rather than data binding, so
 * there are no variables and no rebind cycle. The static bind looks up five required children by
 * id, in a fixed order. It either builds an instance holding them or throws with the name of the
 * first view it could not find. getRoot returns the root that was passed to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnemex.app.R;

public final class LuckyDrawBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout constLayLuckyDraw;
    @androidx.annotation.NonNull
    public final ConstraintLayout constLayLuckyRegistered;
    @androidx.annotation.NonNull
    public final ConstraintLayout constLuckyDrawLayout;
    @androidx.annotation.NonNull
    private final ConstraintLayout root;
    @androidx.annotation.NonNull
    public final TextView registeredText;
    @androidx.annotation.NonNull
    public final TextView textView;

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * present.
     */
    private LuckyDrawBinding(@androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull ConstraintLayout constLayLuckyDraw, @androidx.annotation.NonNull ConstraintLayout constLayLuckyRegistered, @androidx.annotation.NonNull ConstraintLayout constLuckyDrawLayout, @androidx.annotation.NonNull TextView textView, @androidx.annotation.NonNull TextView registeredText) {
        this.root = root;
        this.constLayLuckyDraw = constLayLuckyDraw;
        this.constLayLuckyRegistered = constLayLuckyRegistered;
        this.constLuckyDrawLayout = constLuckyDrawLayout;
        this.textView = textView;
        this.registeredText = registeredText;
    }

    @androidx.annotation.NonNull
    public static LuckyDrawBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the id currently being looked up, so when the block is left early it names the
        // missing view.
        int id;
        // A break leaves this labeled block, skips the return and falls through to the throw; the
        // normal path returns from inside the block.
        missingId:
        {
            id = R.id.constLay_luckyDraw;
            ConstraintLayout constLayLuckyDraw = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constLay_luckyDraw);
            if (constLayLuckyDraw == null) {
                break missingId;
            }

            id = R.id.constLay_lucky_registered;
            ConstraintLayout constLayLuckyRegistered = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constLay_lucky_registered);
            if (constLayLuckyRegistered == null) {
                break missingId;
            }

            id = R.id.constLuckyDrawLayout;
            ConstraintLayout constLuckyDrawLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constLuckyDrawLayout);
            if (constLuckyDrawLayout == null) {
                break missingId;
            }

            // Each lookup searches only rootView's descendants; if R.id.textView were absent, id
            // would still hold R.id.textView at the break, and the exception message would name
            // it.
            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tvLuckyRegistered;
            TextView registeredText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLuckyRegistered);
            if (registeredText == null) {
                break missingId;
            }

            // The root itself is cast to ConstraintLayout, so binding a layout with a different
            // root type throws ClassCastException.
            return new LuckyDrawBinding((ConstraintLayout) rootView, constLayLuckyDraw, constLayLuckyRegistered, constLuckyDrawLayout, textView, registeredText);
        }
        // getResourceName turns the numeric id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
