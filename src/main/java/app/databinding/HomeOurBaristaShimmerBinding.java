/*
 * Declares three typed views, two images and a title text, for a barista-recommendations layout
 * binding. The subclass supplies them through the protected constructor, which stores each one in
 * a final field. The static bind method looks up a binding for an existing view through the
 * data-binding library's layout registry and casts it to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by BaristaRecommendsBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class HomeOurBaristaShimmerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageview;

    @NonNull
    public final android.widget.ImageView ourBaristaRecommendsRecycle;

    @NonNull
    public final android.widget.TextView tvOurBaristaRecommends;

    /**
     * Stores the views exactly as given. It does not look them up or check them for null.
     */
    protected HomeOurBaristaShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageview, android.widget.ImageView ourBaristaRecommendsRecycle, android.widget.TextView tvOurBaristaRecommends) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageview = imageview;
        this.ourBaristaRecommendsRecycle = ourBaristaRecommendsRecycle;
        this.tvOurBaristaRecommends = tvOurBaristaRecommends;
    }

    /** Binds the included home_our_barista_shimmer layout (HomeSectionsBinding). */
    public static HomeOurBaristaShimmerBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component. The cast succeeds only if the binding created
        // for home_our_barista_shimmer is a subclass of this type, and otherwise it throws
        // ClassCastException.
        return (HomeOurBaristaShimmerBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.evnemex.app.R.layout.home_our_barista_shimmer);
    }
}
