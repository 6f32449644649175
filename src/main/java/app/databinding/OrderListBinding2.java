/*
 * Exposes the views of an order sheet together with a slot for the OrderMenuViewModel that goes
 * with them. The views include a product image, an ingredients RecyclerView, a shimmer layout,
 * several status and amount texts, and a few tappable texts. A concrete subclass maps the layout,
 * passes every view to the protected constructor and implements setViewModel. Other code reads the
 * model back through getViewModel, and the views through the public final fields, which never
 * change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel;

/** The repeat-order sheet (fragment_menu_repeat_order_layout): the last customisation of a product. */
public abstract class OrderListBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView addBtnShimmer;
    @NonNull
    public final View bgView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ShapeableImageView productImage;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView ingredientsRecyclerView;
    @NonNull
    public final ConstraintLayout loginSheet;
    @NonNull
    public final ShimmerFrameLayout progressBar;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView chooseAgainButton;
    @NonNull
    public final TextView tvHotSeller;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView tvRepeatLabel;
    @NonNull
    public final TextView repeatButton;
    @NonNull
    public final View view;
    @Bindable
    protected OrderMenuViewModel viewModel;

    /**
     * Each argument is stored unchanged in the field of the same name. Thirteen of them are
     * TextViews, so the subclass must keep this exact order: a swap would still compile and would
     * put text in the wrong place. _localFieldCount goes to ViewDataBinding, which uses it to size
     * its table of observed fields.
     */
    protected OrderListBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView addBtnShimmer,
            View bgView, Guideline guideline, ShapeableImageView productImage, ImageView iconView,
            RecyclerView ingredientsRecyclerView, ConstraintLayout loginSheet, ShimmerFrameLayout progressBar,
            TextView cancelButton, TextView chooseAgainButton, TextView tvHotSeller, TextView statusText,
            TextView codeText, TextView nameText, TextView addressText, TextView totalText, TextView tvRepeatLabel,
            TextView repeatButton, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBtnShimmer = addBtnShimmer;
        this.bgView = bgView;
        this.guideline = guideline;
        this.productImage = productImage;
        this.iconView = iconView;
        this.ingredientsRecyclerView = ingredientsRecyclerView;
        this.loginSheet = loginSheet;
        this.progressBar = progressBar;
        this.cancelButton = cancelButton;
        this.chooseAgainButton = chooseAgainButton;
        this.tvHotSeller = tvHotSeller;
        this.statusText = statusText;
        this.codeText = codeText;
        this.nameText = nameText;
        this.addressText = addressText;
        this.totalText = totalText;
        this.tvRepeatLabel = tvRepeatLabel;
        this.repeatButton = repeatButton;
        this.view = view;
    }

    /**
     * The subclass implements this and stores the model in viewModel. The annotation allows null,
     * which clears the model.
     */
    public abstract void setViewModel(@Nullable OrderMenuViewModel viewModel);

    /**
     * Returns the model the subclass last stored, or null before any has been set.
     */
    @Nullable
    public OrderMenuViewModel getViewModel() {
        return viewModel;
    }
}
