/*
 * Data binding for the home news shimmer layout. It holds a root constraint layout, two images and
 * two text views, set once by a subclass constructor. Static bind methods attach to an already
 * inflated view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public abstract class HomeNewsShimmerBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    protected HomeNewsShimmerBinding(Object dataBindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView imageLeft, ImageView imageRight, TextView titleText, TextView subtitleText) {
        super(dataBindingComponent, root, localFieldCount);


        this.rootLayout = rootLayout;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Uses the default data binding component, so callers need not supply one.
     */
    public static HomeNewsShimmerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeNewsShimmerBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (HomeNewsShimmerBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.home_news_shimmer);
    }
}
