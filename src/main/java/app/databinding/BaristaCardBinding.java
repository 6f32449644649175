/*
 * Holds the views of a barista card whose root view is itself a MaterialCardView, and builds them
 * only through the static bind method. bind looks up three required children by id and returns a
 * binding only when every one is found. Otherwise it throws with the resource name of the first
 * child that is missing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public final class BaristaCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView baristaImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;


    private BaristaCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
        @NonNull ImageView baristaImage, @NonNull TextView messageText, @NonNull TextView titleText
        ) {
        this.rootView = rootView;
        this.card = card;
        this.baristaImage = baristaImage;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BaristaCardBinding bind(@NonNull View rootView) {
        // The passed view must be the card itself; any other view type fails this cast before any
        // child is looked up.
        MaterialCardView card = (MaterialCardView) rootView;

        int id;
        // id is updated before each lookup, so a break leaves it on the first missing child: if
        // tvBaristaMessage is absent, id ends as R.id.tvBaristaMessage and the title is never
        // looked up.
        missingId: {
            id = R.id.imgBarista;
            ImageView baristaImage = ViewBindings.findChildViewById(rootView, R.id.imgBarista);
            if (baristaImage == null) {
                break missingId;
            }

            id = R.id.tvBaristaMessage;
            TextView messageText = ViewBindings.findChildViewById(rootView, R.id.tvBaristaMessage);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.tvBaristaTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tvBaristaTitle);
            if (titleText == null) {
                break missingId;
            }

            // card and the root argument are the same object, so getRoot() and card return one
            // view.
            return new BaristaCardBinding((MaterialCardView) rootView, card, baristaImage, messageText,
                titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
