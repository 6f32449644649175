/*
 * Abstract data-binding holder with no bindable variables. It keeps references to three
 * ImageViews, a RecyclerView and a TextView, which a subclass fills through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * DataBinding holder for image components.
 */
public abstract class ImageListBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageCenter;

    @NonNull
    public final ImageView imageRight;

    /**
     * Recycler list.
     */
    @NonNull
    public final RecyclerView recyclerItems;

    @NonNull
    public final TextView titleText;

    /**
     * The three ImageView arguments share a type, so only their position decides which becomes
     * imageLeft, imageCenter or imageRight. Swapping two still compiles.
     */
    protected ImageListBinding2(Object bindingComponent,
            View rootView,
            int localFieldCount,
            ImageView imageLeft,
            ImageView imageCenter,
            ImageView imageRight,
            RecyclerView recyclerItems,
            TextView titleText) {
        super(bindingComponent, rootView, localFieldCount);
        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.imageRight = imageRight;
        this.recyclerItems = recyclerItems;
        this.titleText = titleText;
    }
}
