package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the card detail views. Subclasses resolve each view and pass it in, so every
 * field is set once construction finishes.
 */
public abstract class CardDetailsBaseBinding extends ViewDataBinding
{
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final Group detailsGroup;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView addressView;
    @NonNull
    public final TextView distanceView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView headerView;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final TextView dateView;

    /**
     * n is the number of observable field slots the subclass uses. imageView comes last here
     * although it is declared first, so callers must follow this parameter order and not the field
     * order.
     */
    protected CardDetailsBaseBinding(final Object o, final View view, final int n, final ConstraintLayout headerLayout, final Group detailsGroup, final ConstraintLayout contentLayout, final TextView titleView, final TextView subtitleView, final TextView addressView, final TextView distanceView, final TextView nameView, final TextView headerView, final TextView tagView, final TextView dateView, final AppCompatImageView imageView) {
        super(o, view, n);
        this.headerLayout = headerLayout;
        this.detailsGroup = detailsGroup;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.addressView = addressView;
        this.distanceView = distanceView;
        this.nameView = nameView;
        this.headerView = headerView;
        this.tagView = tagView;
        this.dateView = dateView;
        this.imageView = imageView;
    }
}
