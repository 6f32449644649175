/*
 * Plain view binding for a toolbar layout, with no observation or rebinding. The static bind
 * method casts the root to ConstraintLayout, looks up the back icon, the search icon and the title
 * by ID in that order, and builds an instance only when all three exist; otherwise it throws.
 * getRoot returns the stored root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnemex.app.R;

public final class SearchToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final TextView titleText;

    private SearchToolbarBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView backImage,
            @NonNull ImageView searchImage, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.backImage = backImage;
        this.searchImage = searchImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchToolbarBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout fails here with ClassCastException, before any
        // lookup runs.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // id always names the lookup in progress, so on failure the message reports the first
        // missing view. For example, if imgBack is found but searchIcon is absent, id is
        // R.id.searchIcon.
        int id = R.id.imgBack;
        ImageView backImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imgBack);
        if (backImage != null) {
            id = R.id.searchIcon;
            ImageView searchImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.searchIcon);
            if (searchImage != null) {
                id = R.id.tvTitle;
                TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                if (titleText != null) {
                    // The root view is passed for both rootLayout and contentLayout, so both
                    // fields refer to the same view.
                    return new SearchToolbarBinding(contentLayout,(ConstraintLayout) rootView, backImage, searchImage, titleText);
                }
            }
        }
        // getResourceName turns the failing ID into its resource name for the exception message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
