/*
 * Binds a store row with two icons and two text views by plain id lookup, with no data binding or
 * observers. bind finds each child under the given view, and only when all four are present does
 * it build the holder. getRoot returns that same view as a ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnemex.app.R;

import androidx.viewbinding.ViewBindings;

public final class StoreItemBinding3 implements ViewBinding {

    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ImageView locationIcon;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final ConstraintLayout rootView;

    private StoreItemBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon, @NonNull ImageView locationIcon, @NonNull TextView distanceText, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.locationIcon = locationIcon;
        this.distanceText = distanceText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each child in order and stops at the first missing one; a null from
     * ViewBindings.findChildViewById counts as missing. The root must be a ConstraintLayout or the cast
     * throws.
     */
    @NonNull
    public static StoreItemBinding3 bind(@NonNull View view) {
        ImageView arrowIcon;
        int id;
        // id is reused for every lookup, so when the nested checks fall through it still holds the
        // id of the first view that was not found. For example, if imgArrow exists but imgLocation
        // does not, the message names imgLocation's resource.
        id = R.id.imgArrow;
        arrowIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (arrowIcon != null) {
            ImageView locationIcon;
            id = R.id.imgLocation;
            locationIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (locationIcon != null) {
                TextView distanceText;
                id = R.id.tvStoreDistance;
                distanceText = (TextView) ViewBindings.findChildViewById(view, id);
                if (distanceText != null) {
                    TextView nameText;
                    id = R.id.tvStoreName;
                    nameText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (nameText != null) {
                        return new StoreItemBinding3((ConstraintLayout) view, arrowIcon, locationIcon, distanceText, nameText);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
