/*
 * Wraps a layout whose root is a LinearLayoutCompat, exposing that root through the ViewBinding
 * interface. Instances are built only through bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearContainerBinding2 implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    private LinearContainerBinding2(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearContainerBinding2 bind(@NonNull View root) {
        // A null root fails here with a NullPointerException naming rootView, before any cast.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException here.
        return new LinearContainerBinding2((LinearLayoutCompat) root);
    }
}
