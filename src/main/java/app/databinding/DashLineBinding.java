/*
 * Wraps a layout whose root is a ConstraintLayout holding one required child, dashLine1, as a
 * ViewBinding. bind looks the child up by id under the given root, then either returns the wrapper
 * or throws an exception naming the absent id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnemex.app.R;

public final class DashLineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View dashLine1;

    private DashLineBinding(@NonNull ConstraintLayout rootView, @NonNull View dashLine1) {
        this.rootView = rootView;
        this.dashLine1 = dashLine1;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashLineBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the required child view was not found.
        missingId:
        {
            id = R.id.dashLine1;
            View dashLine1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dashLine1 != null) {
                // The cast requires the bound root to be a ConstraintLayout; any other root type
                // fails here with ClassCastException.
                return new DashLineBinding((ConstraintLayout) rootView, dashLine1);
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
