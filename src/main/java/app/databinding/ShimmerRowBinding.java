package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a row layout that wraps its content in a shimmer container. Subclasses supply the
 * views.
 */
public abstract class ShimmerRowBinding extends ViewDataBinding {


    @NonNull
    public final ImageView imageView;

    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * Every argument is kept in a final non-null field, so all four views must be passed.
     */
    // The track screen's call-us link and its progress; that screen's binding finds them by id.
    public View tvCallNowUs, pbCallNow;

    protected ShimmerRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView,
            com.facebook.shimmer.ShimmerFrameLayout shimmerLayout,
            android.widget.TextView titleText, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
