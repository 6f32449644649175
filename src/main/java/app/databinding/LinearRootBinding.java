package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the recent-orders loading shimmer (the view with id layoutShimmer), written from
 * its callers: the shimmer container is the bound view itself.
 */
public final class LinearRootBinding implements ViewBinding {
    @NonNull
    public final View shimmerContainer;

    private LinearRootBinding(@NonNull View shimmerContainer) {
        this.shimmerContainer = shimmerContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return shimmerContainer;
    }

    @NonNull
    public static LinearRootBinding bind(@NonNull View rootView) {
        return new LinearRootBinding(rootView);
    }
}
