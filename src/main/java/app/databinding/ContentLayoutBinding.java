/*
 * Groups the views of one card content section as final fields set once by the protected
 * constructor: two texts, three icons, a divider, two guidelines and the binding of an included
 * layout. It is abstract over ViewDataBinding, so it is only created through a subclass that
 * passes the views in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Content section of a card.
 */
public abstract class ContentLayoutBinding extends ViewDataBinding {
    // Title text
    @NonNull
    public final TextView titleText;
    // Subtitle text
    @NonNull
    public final TextView subtitleText;
    // Start guideline
    @NonNull
    public final Guideline startGuideline;
    // Main icon
    @NonNull
    public final AppCompatImageView mainIcon;
    // Action icon
    @NonNull
    public final ImageView actionIcon;
    // Close icon
    @NonNull
    public final ImageView closeIcon;
    // Divider line
    @NonNull
    public final View divider;
    // End guideline
    @NonNull
    public final Guideline endGuideline;
    // Included layout
    @NonNull
    public final BaristaCardBinding statusIncludeLayout;

    /**
     * Binding constructor.
     */
    protected ContentLayoutBinding(Object component, View root, int fieldCount,
                                  BaristaCardBinding status, View div, Guideline start, AppCompatImageView main, ImageView action, ImageView close, Guideline end, TextView awayText, TextView earnedText) {
        super(component, root, fieldCount);
        // statusIncludeLayout is the binding of an included layout rather than a view, so that
        // layout's own views are reached through it.
        this.statusIncludeLayout = status;
        this.divider = div;
        this.startGuideline = start;
        this.mainIcon = main;
        this.actionIcon = action;
        this.closeIcon = close;
        this.endGuideline = end;
        // Assignment follows position: awayText fills subtitleText and earnedText fills titleText,
        // so callers must keep this parameter order.
        this.subtitleText = awayText;
        this.titleText = earnedText;
    }
}
