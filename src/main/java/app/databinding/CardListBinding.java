/*
 * Keeps eight view references of one card layout for a generated subclass: the amenities list, the
 * store image, the card container and five text views. The subclass finds the views and hands them
 * up through the constructor, which stores each in a public final field so callers read them
 * directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by StoreDetailsBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class CardListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView aminitiesRecycle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgStore;

    @NonNull
    public final com.google.android.material.card.MaterialCardView card;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView timeText;

    @NonNull
    public final android.widget.TextView actionText;

    /**
     * Arguments are stored in the order received, so a subclass must pass the views in exactly
     * this parameter order; the fields are final and cannot be reassigned after this constructor.
     */
    protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView aminitiesRecycle, androidx.appcompat.widget.AppCompatImageView imgStore, com.google.android.material.card.MaterialCardView card, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView dateText, android.widget.TextView timeText, android.widget.TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aminitiesRecycle = aminitiesRecycle;
        this.imgStore = imgStore;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.actionText = actionText;
    }
}
