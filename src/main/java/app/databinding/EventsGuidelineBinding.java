/*
 * Holds final references to an event layout's start and end guidelines, three divider views, an
 * included SearchToolbarBinding and three text views. It also keeps a bindable EventViewModel that
 * a subclass applies through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.events.presentation.viewmodel.EventViewModel;

public abstract class EventsGuidelineBinding extends ViewDataBinding {

    @Bindable
    protected EventViewModel viewModel;

    /**
     * Guidelines only position other views and draw nothing; moving them shifts whatever is
     * constrained to them.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View contentDivider;

    /**
     * Included layout exposed through its binding object; its inner views are reached through it.
     */
    @NonNull
    public final SearchToolbarBinding cardItem;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    /**
     * Forwards the binding component, root and observable field count to ViewDataBinding, then
     * stores each view as passed. Arguments of the same type, such as the three dividers or the
     * three texts, can be swapped without a compile error.
     */
    protected EventsGuidelineBinding(Object bindingComponent,View root, int localFieldCount,Guideline startGuideline,Guideline endGuideline,View topDivider,View bottomDivider,View contentDivider,SearchToolbarBinding cardItem,TextView titleText,TextView subtitleText,TextView footerText){
        super(bindingComponent,root,localFieldCount);
        this.startGuideline=startGuideline;
        this.endGuideline=endGuideline;
        this.topDivider=topDivider;
        this.bottomDivider=bottomDivider;
        this.contentDivider=contentDivider;
        this.cardItem=cardItem;
        this.titleText=titleText;
        this.subtitleText=subtitleText;
        this.footerText=footerText;
    }

    public abstract void setViewModel(@Nullable EventViewModel viewModel);
}
