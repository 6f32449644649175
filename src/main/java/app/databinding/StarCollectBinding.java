/*
 * Plain view binding for a layout whose root LinearLayoutCompat holds an indicator image, a nested
 * LinearLayoutCompat and a RecyclerView. bind looks up each child by id and either builds the
 * binding or throws, naming the first id it could not find. There is no dirty state or rebinding,
 * and getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evnemex.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the collect-star layout.
 */
public final class StarCollectBinding implements ViewBinding {

    // region Fields

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llCollectStarWrapper;
    /**
     * Same object as llCollectStarWrapper, since bind passes the root for both.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    @NonNull
    public final android.widget.ImageView imgIndicator;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llCollectStar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCollectStar;

    // endregion

    // region Constructor

    private StarCollectBinding(@NonNull final androidx.appcompat.widget.LinearLayoutCompat rootLayout,
                               @NonNull final android.widget.ImageView imgIndicator,
                               @NonNull final androidx.appcompat.widget.LinearLayoutCompat llCollectStar,
                               @NonNull final androidx.appcompat.widget.LinearLayoutCompat llCollectStarWrapper,
                               @NonNull final androidx.recyclerview.widget.RecyclerView rvCollectStar) {
        this.rootLayout = rootLayout;
        this.imgIndicator = imgIndicator;
        this.llCollectStar = llCollectStar;
        this.llCollectStarWrapper = llCollectStarWrapper;
        this.rvCollectStar = rvCollectStar;
    }

    // endregion

    // region Bind

    @Override
    @NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    /**
     * The root must be a LinearLayoutCompat. The cast happens only after the first two lookups
     * succeed, so a wrong root type fails with a ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public static StarCollectBinding bind(@NonNull final View root) {
        // Leaving the block early means the child view with the current id is missing.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it names the view that was
            // missing.
            id = R.id.imgIndicator;
            final android.widget.ImageView imgIndicator = (android.widget.ImageView) ViewBindings.findChildViewById(root, R.id.imgIndicator);
            if (imgIndicator == null) break missingId;

            id = R.id.llCollectStar;
            final androidx.appcompat.widget.LinearLayoutCompat llCollectStar = (androidx.appcompat.widget.LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.llCollectStar);
            if (llCollectStar == null) break missingId;

            // The wrapper is the root itself, so no lookup or id update is needed.
            final androidx.appcompat.widget.LinearLayoutCompat llCollectStarWrapper = (androidx.appcompat.widget.LinearLayoutCompat) root;

            id = R.id.rvCollectStar;
            final androidx.recyclerview.widget.RecyclerView rvCollectStar = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(root, R.id.rvCollectStar);
            if (rvCollectStar == null) break missingId;

            return new StarCollectBinding((androidx.appcompat.widget.LinearLayoutCompat) root, imgIndicator, llCollectStar, llCollectStarWrapper, rvCollectStar);
        }
        // getResourceName returns the id in full package:type/entry form, which goes into the
        // exception message.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // endregion
}
