/*
 * Wraps an inflated ConstraintLayout and exposes its list, image and title children as fields. The
 * static bind method looks each child up by id in a fixed order and either builds the binding with
 * all three found or throws.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnemex.app.R;

public final class CrossSellBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final RecyclerView crossSellList;
    @NonNull
    public final ImageView rightImg;
    @NonNull
    public final TextView title;

    private CrossSellBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView rvwCrossSellProduct, @NonNull ImageView rightImg,
                              @NonNull TextView title) {
        rootLayout = rootView;
        this.containerLayout = containerLayout;
        crossSellList = rvwCrossSellProduct;
        this.rightImg = rightImg;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CrossSellBinding2 bind(@NonNull View rootView) {
        ConstraintLayout layoutContainer = (ConstraintLayout) rootView;
        // id always holds the id currently being looked up, so the exception below names the first
        // view not found; e.g. a found list but a missing image reports R.id.rightImg.
        int id = R.id.rVwCrossSellProduct;
        RecyclerView rvwCrossSellProduct = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rVwCrossSellProduct);
        if (rvwCrossSellProduct != null) {
            id = R.id.rightImg;
            ImageView rightImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rightImg);
            if (rightImg != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null) {
                    return new CrossSellBinding2((ConstraintLayout) rootView, layoutContainer, rvwCrossSellProduct,
                            rightImg, title);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }

}
