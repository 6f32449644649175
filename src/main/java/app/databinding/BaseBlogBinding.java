/*
 * Exposes the views of a blog layout as final public fields and declares two abstract setters, one
 * for a BlogViewModel and one for a BlogContent, that a concrete subclass must implement. The
 * protected constructor receives every view, including two nested bindings (SearchToolbarBinding
 * and ToolbarPagerBinding). It passes the component, root and local field count to
 * ViewDataBinding, then stores each view. Nothing in this class reads or writes the two protected
 * @Bindable fields, so the subclass's setters are responsible for them.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.blog.BlogContent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel;

public abstract class BaseBlogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageBack;
    @NonNull
    public final AppCompatImageView imageShare;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final ImageView imageHero;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * A nested binding object rather than a view, so callers reach the included layout's views
     * through it.
     */
    @NonNull
    public final SearchToolbarBinding contentBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView authorText;
    /**
     * A nested ToolbarPagerBinding, reached the same way as contentBinding.
     */
    @NonNull
    public final ToolbarPagerBinding footerBinding;
    @NonNull
    public final WebView webView;

    protected BaseBlogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatImageView imageBack, AppCompatImageView imageShare, ShimmerFrameLayout shimmerLayout,
                              ImageView imageHero, AppCompatImageView imageIcon, MaterialCardView cardView,
                              NestedScrollView scrollView, SearchToolbarBinding contentBinding,
                              TextView titleText, TextView subtitleText, TextView dateText, TextView authorText,
                              ToolbarPagerBinding footerBinding, WebView webView) {
        // ViewDataBinding must be initialised before any field is assigned, so every view is
        // stored after this call.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.imageShare = imageShare;
        this.shimmerLayout = shimmerLayout;
        this.imageHero = imageHero;
        this.imageIcon = imageIcon;
        this.cardView = cardView;
        this.scrollView = scrollView;
        this.contentBinding = contentBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.footerBinding = footerBinding;
        this.webView = webView;
    }

    /**
     * Implemented by the subclass; null is allowed, so the implementation has to cope with a
     * missing view model.
     */
    public abstract void setViewModel(@Nullable BlogViewModel blogViewModel);

    @Bindable
    protected BlogViewModel viewModel;

    /**
     * Named item, but setBlogContent is the only setter declared for a BlogContent, so a subclass
     * must connect the two itself.
     */
    @Bindable
    protected BlogContent item;

    /**
     * Takes a nullable BlogContent; what reaches the views depends entirely on the subclass
     * implementation.
     */
    public abstract void setBlogContent(@Nullable BlogContent blogContent);

}
