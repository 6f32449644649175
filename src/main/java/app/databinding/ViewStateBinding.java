/*
 * Declares view references for a layout with background and overlay images, a ConstraintLayout, a
 * Group and title and subtitle texts, plus a bindable ProductDetailViewModel that a generated
 * subclass binds through setViewState.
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

import app.search.viewholders.ProductDetailViewModel;

public abstract class ViewStateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Group group;
    @NonNull
    public final ImageView overlayImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Written by subclasses through setViewState and null until then, so expressions that read it
     * must allow for a missing value.
     */
    @Bindable
    protected ProductDetailViewModel viewState;

    protected ViewStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundImage, ConstraintLayout rootLayout, Group group, ImageView overlayImage
        , TextView titleText, TextView subtitleText) {
        // The base records the root and the observed field count; the views are then stored as
        // given, in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.rootLayout = rootLayout;
        this.group = group;
        this.overlayImage = overlayImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewState(@Nullable ProductDetailViewModel viewState);

}
