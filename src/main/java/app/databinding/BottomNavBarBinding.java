/*
 * Binds the bottom navigation layout to typed fields for its floating action button and navigation
 * view, and the layout's root must be a CoordinatorLayout. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each child by id and builds the binding only
 * when every child is found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evnemex.app.R;

public final class BottomNavBarBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final BottomNavigationView navView;

    private BottomNavBarBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton floatingActionButton, @NonNull BottomNavigationView bottomNavigationView) {
        this.rootView = coordinatorLayout;
        this.fab = floatingActionButton;
        this.navView = bottomNavigationView;
    }

    @NonNull
    public static BottomNavBarBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported if it is missing
        int id = R.id.fab;
        // Each lookup runs only after the previous one succeeded, so id always names the first
        // missing view. For example, if the button is found but nav_view is absent, id is nav_view
        // when the exception is built.
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.fab);
        if (floatingActionButton != null) {
            id = R.id.nav_view;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.nav_view);
            if (bottomNavigationView != null) {
                // This cast throws a ClassCastException if the bound view is not a
                // CoordinatorLayout.
                return new BottomNavBarBinding((CoordinatorLayout) view, floatingActionButton, bottomNavigationView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BottomNavBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and leaves the view detached.
        return BottomNavBarBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BottomNavBarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        // Inflation never attaches the view itself; when bl is true the view is added to viewGroup
        // afterwards, so viewGroup must then be non-null.
        View view = layoutInflater.inflate(R.layout.bottom_nav_bar, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }
        return BottomNavBarBinding.bind(view);
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
