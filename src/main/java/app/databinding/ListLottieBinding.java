/*
 * Abstract base for a layout holding a root ConstraintLayout, three images, a Lottie animation, a
 * RecyclerView, three text views and a divider. The constructor stores each view in a public final
 * field for callers to use, and passes the local field count up to ViewDataBinding so a subclass
 * can observe that many data sources. Subclasses must resolve the views and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ListLottieBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageStart;

    @NonNull
    public final ImageView imageEnd;

    @NonNull
    public final ImageView imageCenter;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final View dividerView;

    /**
     * Parameters are stored one to one in the fields of the same name. The order here is the order
     * a subclass must follow when it passes views.
     */
    protected ListLottieBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
        ImageView imageStart, ImageView imageEnd, ImageView imageCenter, LottieAnimationView animationView,
        RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView descriptionText,
        View dividerView) {
        // localFieldCount sets how many observable sources the subclass can register. A subclass
        // that observes nothing passes 0.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.imageCenter = imageCenter;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.dividerView = dividerView;
    }
}
