/*
 * Binds the barista card by finding its message and title TextViews among the root's children and
 * keeping them with the root. Construction goes only through bind, which fails fast when either
 * view is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnemex.app.R;

/**
 * Plain view binding of the barista message card included in the cold-login sheet
 * (layout cold_login_barista_card).
 */
public final class BaristaCardBinding2 implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvBaristaMessage;

    @NonNull
    public final TextView tvBaristaTitle;

    private BaristaCardBinding2(@NonNull View rootView, @NonNull TextView tvBaristaMessage, @NonNull TextView tvBaristaTitle) {
        this.rootView = rootView;
        this.tvBaristaMessage = tvBaristaMessage;
        this.tvBaristaTitle = tvBaristaTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BaristaCardBinding2 bind(@NonNull View rootView) {
        // findChildViewById searches the children of rootView, not rootView itself.
        TextView tvBaristaMessage = ViewBindings.findChildViewById(rootView, R.id.tvBaristaMessage);
        TextView tvBaristaTitle = ViewBindings.findChildViewById(rootView, R.id.tvBaristaTitle);
        if (tvBaristaMessage == null || tvBaristaTitle == null) {
            // Either missing view gives the same combined message, so the text does not say which
            // one was absent.
            throw new NullPointerException("Missing required view with ID: tvBaristaTitle/tvBaristaMessage");
        }
        return new BaristaCardBinding2(rootView, tvBaristaMessage, tvBaristaTitle);
    }
}
