/*
 * Looks up five child views of a lucky-draw layout by id and wraps them, together with the root,
 * in a ViewBinding with final fields. bind is the only way to build one: it checks each id in a
 * fixed order and either returns a new instance holding every view or throws a
 * NullPointerException naming the first id that was not found. getRoot hands back the
 * ConstraintLayout that bind was given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnemex.app.R;

import androidx.viewbinding.ViewBindings;

public final class LuckyDrawBinding2 implements ViewBinding
{
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout constLayFreeUpgrade;
    @NonNull
    public final ConstraintLayout constLayLuckyRegistered;
    @NonNull
    public final ConstraintLayout constLuckyDrawLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView tvLuckyRegistered;
    
    /**
     * Private so every instance comes from bind, which has already checked that each view is
     * non-null.
     */
    private LuckyDrawBinding2(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout constLayFreeUpgrade, @NonNull final ConstraintLayout constLayLuckyRegistered, @NonNull final ConstraintLayout constLuckyDrawLayout, @NonNull final TextView textView, @NonNull final TextView tvLuckyRegistered) {
        this.rootView = rootView;
        this.constLayFreeUpgrade = constLayFreeUpgrade;
        this.constLayLuckyRegistered = constLayLuckyRegistered;
        this.constLuckyDrawLayout = constLuckyDrawLayout;
        this.textView = textView;
        this.tvLuckyRegistered = tvLuckyRegistered;
    }
    
    @NonNull
    public static LuckyDrawBinding2 bind(@NonNull final View view) {
        // id of the view being looked up; named in the error when that view is missing
        int id = R.id.constLay_freeUpgrade;
        // Each lookup runs only after the previous one succeeded, so id names the first missing
        // view. A null from ViewBindings.findChildViewById counts as missing.
        final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.constLay_lucky_registered;
            final ConstraintLayout constraintLayout2 = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
            if (constraintLayout2 != null) {
                id = R.id.constLuckyDrawLayout;
                final ConstraintLayout constraintLayout3 = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                if (constraintLayout3 != null) {
                    id = R.id.textView;
                    final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.tvLuckyRegistered;
                        final TextView textView3 = (TextView)ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            // The root view itself is cast to ConstraintLayout here, so bind
                            // throws ClassCastException if the root is another view type, even
                            // when all five children were found.
                            return new LuckyDrawBinding2((ConstraintLayout)view, constraintLayout, constraintLayout2, constraintLayout3, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; e.g. if constLuckyDrawLayout is missing, id still
        // holds R.id.constLuckyDrawLayout and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
