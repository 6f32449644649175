/*
 * Holds final references to a loading layout: an included toolbar bound as DetailsScreenBinding, a
 * ConstraintLayout, a shimmer frame layout and two text views. No view model is declared, so
 * callers drive the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ShimmerListBinding2 extends ViewDataBinding {

    @NonNull
    public final DetailsScreenBinding toolbar;

    @NonNull
    public final ConstraintLayout shimmerContainer;

    /**
     * Nothing here starts or stops the shimmer animation; callers drive it.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * Stores the views as passed after ViewDataBinding is set up; titleText and subtitleText share
     * a type and must not be swapped.
     */
    protected ShimmerListBinding2(Object bindingComponent,View root, int localFieldCount,DetailsScreenBinding toolbar,ConstraintLayout shimmerContainer,com.facebook.shimmer.ShimmerFrameLayout shimmerLayout,TextView titleText,TextView subtitleText){
        super(bindingComponent,root,localFieldCount);
        this.toolbar=toolbar;
        this.shimmerContainer=shimmerContainer;
        this.shimmerLayout=shimmerLayout;
        this.titleText=titleText;
        this.subtitleText=subtitleText;
    }
}
