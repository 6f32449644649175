/*
 * Binds the location rows by looking up the header text and the autofill text by id, under a root
 * that must be a ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnemex.app.R;

/**
 * Plain view binding of the "use current location" rows of fragment_order (searchContainer and
 * cardAutoFillCta).
 */
public final class AutoFillLocationBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull public final TextView predictionSearchHeaderText;
    @NonNull public final TextView searchByAutoFillText;

    /**
     * Private, so instances come only from bind.
     */
    private AutoFillLocationBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView predictionSearchHeaderText,
            @NonNull TextView searchByAutoFillText) {
        this.rootLayout = rootLayout;
        this.predictionSearchHeaderText = predictionSearchHeaderText;
        this.searchByAutoFillText = searchByAutoFillText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AutoFillLocationBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the root is any other view type, and an id missing
        // from the layout yields null despite the @NonNull fields.
        return new AutoFillLocationBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.predictionSearchHeaderText), rootView.findViewById(R.id.searchByAutoFillText));
    }
}
