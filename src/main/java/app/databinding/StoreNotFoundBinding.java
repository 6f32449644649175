/*
 * bind looks up four child views under the given root by id and stores them with the root, which
 * getRoot returns typed as ConstraintLayout. Nothing is observed or rebound.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnemex.app.R;

/**
 * Plain view binding of the "store not found" block of fragment_order (storeNotFoundContainer).
 */
public final class StoreNotFoundBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final ImageView sadIcon;
    @NonNull public final ImageView storeNotFoundImage;
    @NonNull public final TextView storeNotFoundTitle;
    @NonNull public final TextView storeNotFoundNote;

    private StoreNotFoundBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView sadIcon,
            @NonNull ImageView storeNotFoundImage, @NonNull TextView storeNotFoundTitle, @NonNull TextView storeNotFoundNote) {
        this.rootLayout = rootLayout;
        this.sadIcon = sadIcon;
        this.storeNotFoundImage = storeNotFoundImage;
        this.storeNotFoundTitle = storeNotFoundTitle;
        this.storeNotFoundNote = storeNotFoundNote;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StoreNotFoundBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout or the cast throws ClassCastException. Each
        // findViewById result is stored as returned, so an id absent from the tree leaves that
        // field null.
        return new StoreNotFoundBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.sadIcon),
                rootView.findViewById(R.id.storeNotFoundImage), rootView.findViewById(R.id.storeNotFoundTitle),
                rootView.findViewById(R.id.storeNotFoundNote));
    }
}
