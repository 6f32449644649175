/*
 * Abstract data-binding holder for a layout of two guidelines, three divider views, an included
 * toolbar binding and three text views. It also carries a bindable BlogViewModel. A concrete
 * subclass passes every reference through the protected constructor and implements
 * setBlogViewModel for the protected blogViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel;

/**
 * DataBinding holder for a blog screen.
 */
public abstract class BlogDetailBinding3 extends ViewDataBinding {

    /**
     * guidelineStart and guidelineEnd are ConstraintLayout Guideline helpers, which are never
     * drawn, so they only position other views.
     */
    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Included binding.
     */
    @NonNull
    public final SearchToolbarBinding headerBinding;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    /**
     * Several parameters share a type (three Views, three TextViews, two Guidelines), so swapping
     * two of them still compiles but wires the wrong view to a field. Keep the order equal to the
     * field declarations.
     */
    protected BlogDetailBinding3(Object bindingComponent,
            View rootView,
            int localFieldCount,
            Guideline guidelineStart,
            Guideline guidelineEnd,
            View topDivider,
            View middleDivider,
            View bottomDivider,
            SearchToolbarBinding headerBinding,
            TextView titleText,
            TextView subtitleText,
            TextView footerText) {
        // The first three arguments go to ViewDataBinding before any field is assigned, as Java
        // requires.
        super(bindingComponent, rootView, localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        // headerBinding stores the included layout's binding object, so toolbar views are reached
        // through it rather than directly.
        this.headerBinding = headerBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Sets the blog view model.
     * @param blogViewModel The view model instance.
     */
    public abstract void setBlogViewModel(@Nullable BlogViewModel blogViewModel);

    /**
     * ViewModel.
     */
    @Bindable
    protected BlogViewModel blogViewModel;
}
