/*
 * Holds seventeen views of a detail layout that includes a ShimmerFrameLayout and a
 * ProductSummaryBinding; it has no bindable variable and no setter, and the constructor only
 * stores each argument in its final field by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView roleText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ProductSummaryBinding headerLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView taxText;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView detailText1;
    @NonNull
    public final TextView detailText2;

    /**
     * Thirteen TextView parameters share one type, so order alone decides which field each fills;
     * for example textView6 becomes statusText and textView13 becomes detailText2.
     */
    protected ShimmerDetailBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, NestedScrollView nestedScrollView, ProductSummaryBinding productSummaryBinding, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, ShimmerFrameLayout shimmerFrameLayout, TextView textView12, TextView textView13) {
        super(obj, view, i);
        this.avatarImage = imageView;
        // textView to textView5 fill nameText, roleText, emailText, phoneText and addressText in
        // order.
        this.nameText = textView;
        this.roleText = textView2;
        this.emailText = textView3;
        this.phoneText = textView4;
        this.addressText = textView5;
        this.scrollView = nestedScrollView;
        // headerLayout holds the included layout's binding, not a View.
        this.headerLayout = productSummaryBinding;
        this.statusText = textView6;
        // textView7 to textView11 continue the sequence: timeText, priceText, totalText,
        // discountText, taxText.
        this.timeText = textView7;
        this.priceText = textView8;
        this.totalText = textView9;
        this.discountText = textView10;
        this.taxText = textView11;
        this.shimmerLayout = shimmerFrameLayout;
        // After the shimmerFrameLayout argument come the last two TextViews, textView12 and
        // textView13.
        this.detailText1 = textView12;
        this.detailText2 = textView13;
    }
}
