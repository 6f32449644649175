/*
 * Abstract data-binding base for a card layout that holds nine non-null view references: a root
 * ConstraintLayout, a MaterialCardView, an ImageView, an AppCompatImageView and five text views.
 * The protected constructor forwards the binding component, root and local field count to
 * ViewDataBinding. It then stores each view it is given in a public final field, so callers read
 * views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardContentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView actionText;

    /**
     * Five TextView parameters sit side by side, so a subclass must pass them in the order of the
     * fields they are meant to fill.
     */
    protected CardContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView imageView
        , AppCompatImageView iconView
        , MaterialCardView cardView
        , TextView titleText
        , TextView subtitleText
        , TextView priceText
        , TextView detailText
        , TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.iconView = iconView;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.actionText = actionText;
    }

}
