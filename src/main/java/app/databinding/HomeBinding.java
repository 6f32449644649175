/*
 * Holds final references to six views of a home layout and a bindable SetPinViewModel slot. The
 * constructor first hands the component, root and field count to ViewDataBinding, then stores each
 * view. Nothing in this class reads or writes the views afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.home.presentation.viewmodel.SetPinViewModel;

/**
 * Abstract binding for the home layout. setViewModel takes a SetPinViewModel and is implemented by
 * the subclass.
 */
public abstract class HomeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * avatarImage and bannerImage are both ImageView, so swapping their constructor arguments
     * still compiles.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final RecyclerView offersList;

    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final TextView greetingText;

    @Bindable
    protected SetPinViewModel viewModel;

    /**
     * Parameter order matches field order. Of the six view parameters, only the two ImageView
     * slots share a declared type.
     */
    protected HomeBinding(final Object _bindingComponent,
                          final View _root,
                          final int _localFieldCount,
                          final ConstraintLayout contentLayout,
                          final ImageView avatarImage,
                          final ImageView bannerImage,
                          final RecyclerView offersList,
                          final ShimmerFrameLayout loadingShimmer,
                          final TextView greetingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.bannerImage = bannerImage;
        this.offersList = offersList;
        this.loadingShimmer = loadingShimmer;
        this.greetingText = greetingText;
    }

    public abstract void setViewModel(@Nullable final SetPinViewModel viewModel);

}
