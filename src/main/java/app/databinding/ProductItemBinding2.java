package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the order-data block included as layoutOrderData (OrderLocationBinding). Written from its
 * callers, which only bind the included root.
 */
public final class ProductItemBinding2 implements ViewBinding {
    @NonNull
    private final View rootView;

    private ProductItemBinding2(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductItemBinding2 bind(@NonNull View rootView) {
        return new ProductItemBinding2(rootView);
    }
}
