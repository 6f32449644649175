/*
 * Wraps a LinearLayoutCompat root as a ViewBinding that exposes no child views; bind is the only
 * way to create one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    private LinearContainerBinding(@NonNull LinearLayoutCompat rootView) {
        super();
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LinearContainerBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException named after the parameter; a view of
        // any other type fails at the cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LinearContainerBinding(((LinearLayoutCompat) rootView));
    }
}
