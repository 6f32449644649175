/*
 * Abstract binding for a login layout with a content area, a progress container, a submit button,
 * a shimmer layout, a WebView and an included toolbar, plus a LoginViewModel variable. The
 * protected constructor stores each view, and subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel;

public abstract class LoginBinding4 extends ViewDataBinding {

    @Bindable
    protected LoginViewModel viewModel;

    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    @androidx.annotation.NonNull
    public final FrameLayout progressContainer;

    @androidx.annotation.NonNull
    public final MaterialButton submitButton;

    /**
     * This is a nested binding for an included layout, not a view; reach the toolbar's views
     * through its own fields.
     */
    @androidx.annotation.NonNull
    public final SearchToolbarBinding toolbarInclude;

    @androidx.annotation.NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @androidx.annotation.NonNull
    public final WebView webView;

    /**
     * The parameter order, with the button first, differs from the field order, and callers must
     * follow the parameters.
     */
    protected LoginBinding4(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton submitButton, ConstraintLayout contentLayout, FrameLayout progressContainer, ShimmerFrameLayout shimmerLayout, SearchToolbarBinding toolbarInclude, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.progressContainer = progressContainer;
        this.shimmerLayout = shimmerLayout;
        this.toolbarInclude = toolbarInclude;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

}
