/*
 * View binding for a one-view layout. bind casts the given view to LinearLayoutCompat and builds
 * the binding from it, or throws a NullPointerException with the message rootView when given null.
 * getRoot returns that view. No child lookups take place, so binding cannot fail on a missing id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout that is only a LinearLayoutCompat. The root doubles as shimmerContent.
 */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat shimmerContent;
    @NonNull
    private final LinearLayoutCompat rootView;

    private ToolbarBinding(@NonNull final LinearLayoutCompat rootView,
                           @NonNull final LinearLayoutCompat shimmerContent) {
        this.rootView = rootView;
        this.shimmerContent = shimmerContent;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull final View view) {
        // Apart from this null check, the only failure is a ClassCastException for a view of
        // another type.
        if (view != null) {
            final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
            return new ToolbarBinding(linearLayoutCompat, linearLayoutCompat);
        }
        throw new NullPointerException("rootView");
    }
}
