/*
 * View binding for an upgrade layout whose root ConstraintLayout contains three ConstraintLayouts
 * and two TextViews. bind looks up each child by id in a fixed order through nested checks. Only
 * when all five are found does it cast the root and build the binding. The first missing view ends
 * the search with a NullPointerException naming its resource, and getRoot returns the cast root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnemex.app.R;

public final class UpgradeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout constLuckyDrawLayout;
    @NonNull
    public final ConstraintLayout constLayFreeUpgrade;
    @NonNull
    public final ConstraintLayout constLayLuckyRegistered;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView tvLuckyRegistered;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The parameter order (free upgrade, registered, draw layout, then the two text views) differs
     * from the field declaration order, and bind passes arguments in parameter order.
     */
    private UpgradeBinding(@NonNull final ConstraintLayout rootView,
                           @NonNull final ConstraintLayout constLayFreeUpgrade,
                           @NonNull final ConstraintLayout constLayLuckyRegistered,
                           @NonNull final ConstraintLayout constLuckyDrawLayout,
                           @NonNull final TextView textView,
                           @NonNull final TextView tvLuckyRegistered) {
        this.rootView = rootView;
        this.constLayFreeUpgrade = constLayFreeUpgrade;
        this.constLayLuckyRegistered = constLayLuckyRegistered;
        this.constLuckyDrawLayout = constLuckyDrawLayout;
        this.textView = textView;
        this.tvLuckyRegistered = tvLuckyRegistered;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeBinding bind(@NonNull final View view) {
        // Lookups run in the order free upgrade, registered, draw layout, textView,
        // tvLuckyRegistered; for example, if only the third and fifth are missing, the error names
        // constLuckyDrawLayout and the fifth is never looked up.
        final int constLayFreeUpgrade = R.id.constLay_freeUpgrade;
        // The result is cast right after lookup, so a child with this id that is not a
        // ConstraintLayout throws ClassCastException instead of the missing-view error.
        final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, constLayFreeUpgrade);
        if (constraintLayout != null) {
            final int constLayLuckyRegistered = R.id.constLay_lucky_registered;
            final ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, constLayLuckyRegistered);
            if (constraintLayout2 != null) {
                final int constLuckyDrawLayout = R.id.constLuckyDrawLayout;
                final ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, constLuckyDrawLayout);
                if (constraintLayout3 != null) {
                    final int textView = R.id.textView;
                    final TextView textView2 = ViewBindings.findChildViewById(view, textView);
                    if (textView2 != null) {
                        final int tvLuckyRegistered = R.id.tvLuckyRegistered;
                        final TextView textView3 = ViewBindings.findChildViewById(view, tvLuckyRegistered);
                        if (textView3 != null) {
                            // The root is cast only here, after every child lookup has succeeded.
                            return new UpgradeBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, constraintLayout3, textView2, textView3);
                        }
                        // Each message joins a fixed prefix with the id's full resource name in
                        // package:type/name form.
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(tvLuckyRegistered)));
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(textView)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(constLuckyDrawLayout)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(constLayLuckyRegistered)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(constLayFreeUpgrade)));
        }
    }
}
