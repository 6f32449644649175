/*
 * Holds typed references to the views of a card layout, two of them cards, for an abstract
 * data-binding class whose subclasses supply every view through the protected constructor. Nothing
 * is bound here: the fields are set once and are final, and subclasses decide which views receive
 * data and how dirty state is tracked.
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

public abstract class CardLayoutBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatImageView badge;
    @NonNull
    public final MaterialCardView secondaryCard;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView caption;

    protected CardLayoutBindingBase(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.ImageView icon, com.google.android.material.card.MaterialCardView card, androidx.appcompat.widget.AppCompatImageView badge, com.google.android.material.card.MaterialCardView secondaryCard, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView priceText, android.widget.TextView label, android.widget.TextView caption) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.card = card;
        this.badge = badge;
        this.secondaryCard = secondaryCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.label = label;
        this.caption = caption;
    }

}
