/*
 * Plain view binding for an item layout. The static bind method looks up six required child views
 * by id, in a fixed order, and either builds the binding or throws. An instance holds the root
 * ConstraintLayout, which getRoot returns, and final references to the six views. The constructor
 * is private, so bind is the only way to create one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds references to the views of an LFD item layout.
 */
public final class LfdItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView callIcon;

    @NonNull
    public final ImageView circleIcon;

    @NonNull
    public final View fromAddress;

    @NonNull
    public final View fromKm;

    @NonNull
    public final View fromTitle;

    @NonNull
    public final ShimmerFrameLayout pickupTitle;

    private LfdItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callIcon,
            @NonNull ImageView circleIcon, @NonNull View fromAddress, @NonNull View fromKm,
            @NonNull View fromTitle, @NonNull ShimmerFrameLayout pickupTitle) {
        this.rootView = rootView;
        this.callIcon = callIcon;
        this.circleIcon = circleIcon;
        this.fromAddress = fromAddress;
        this.fromKm = fromKm;
        this.fromTitle = fromTitle;
        this.pickupTitle = pickupTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in declaration order and stop at the first missing view, so only one missing id
     * is reported even when several are absent.
     */
    @NonNull
    public static LfdItemBinding bind(@NonNull View view) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block lets each null check jump straight to the error path while id still
        // holds the lookup that failed.
        missingId: {
            id = R.id.imgVwCallLFD;
            ImageView callIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgVwCallLFD);
            if (callIcon == null) {
                break missingId;
            }

            id = R.id.imgVwCircleLFD;
            ImageView circleIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgVwCircleLFD);
            if (circleIcon == null) {
                break missingId;
            }

            id = R.id.tvFromAddressLFD;
            View fromAddress = ViewBindings.findChildViewById(view, R.id.tvFromAddressLFD);
            if (fromAddress == null) {
                break missingId;
            }

            id = R.id.tvFromKMLFD;
            View fromKm = ViewBindings.findChildViewById(view, R.id.tvFromKMLFD);
            if (fromKm == null) {
                break missingId;
            }

            id = R.id.tvFromTitleLFD;
            View fromTitle = ViewBindings.findChildViewById(view, R.id.tvFromTitleLFD);
            if (fromTitle == null) {
                break missingId;
            }

            id = R.id.tvPickupTitle;
            ShimmerFrameLayout pickupTitle = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.tvPickupTitle);
            if (pickupTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root view itself must be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new LfdItemBinding((ConstraintLayout) view, callIcon, circleIcon, fromAddress,
                    fromKm, fromTitle, pickupTitle);
        }
        // For example, if the tvFromKMLFD view is absent, the three earlier lookups have succeeded
        // and the last two are skipped. id still holds R.id.tvFromKMLFD, and the exception message
        // ends with its full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
