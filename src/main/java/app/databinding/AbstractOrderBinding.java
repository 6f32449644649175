/*
 * Abstract data-binding base for an order row layout. It holds final references to the arrow and
 * icon images, the container, a content group, and the title and subtitle texts. It also holds a
 * bindable ProductDetailViewModel, which concrete bindings supply through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel;

public abstract class AbstractOrderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Group groupContent;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected ProductDetailViewModel viewModel;

    /**
     * Arguments arrive with titleText before subtitleText, the reverse of the field order, so
     * callers must match this signature rather than the declarations.
     */
    protected AbstractOrderBinding(Object bindingComponent, View root, int i, ImageView arrowImage,
                                   ConstraintLayout container, Group groupContent,
                                   ImageView iconImage, TextView titleText, TextView subtitleText) {
        // The int is passed through as the number of observable local fields the subclass tracks.
        super(bindingComponent, root, i);

        this.arrowImage = arrowImage;
        this.container = container;
        this.groupContent = groupContent;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable final ProductDetailViewModel t);
}
