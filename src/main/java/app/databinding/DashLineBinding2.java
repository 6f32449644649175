/*
 * Wraps a layout whose root is a ConstraintLayout holding one required child view, which bind
 * finds by id and exposes as dashLine1.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnemex.app.R;

import androidx.viewbinding.ViewBindings;

public final class DashLineBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View dashLine1;

    private DashLineBinding2(@NonNull ConstraintLayout rootView, @NonNull View dashLine1) {
        this.rootView = rootView;
        this.dashLine1 = dashLine1;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashLineBinding2 bind(@NonNull View rootView) {
        // If the child is missing, bind throws a NullPointerException naming the resource id
        // instead of returning a binding with a null view.
        View dashLine1 = ViewBindings.findChildViewById(rootView, R.id.dashLine1);
        if (dashLine1 != null) {
            // The cast requires the root passed in to be a ConstraintLayout.
            return new DashLineBinding2((ConstraintLayout) rootView, dashLine1);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(R.id.dashLine1)));
    }
}
