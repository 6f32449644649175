/*
 * Abstract data binding for a header layout. It exposes the layout's views, plus a nested
 * SearchToolbarBinding, as public final fields, and carries a bindable ProfileSettingsViewModel. A
 * concrete subclass maps the views, passes them to the protected constructor and implements
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel;

public abstract class ActionHeaderBinding extends ViewDataBinding {

    // region Fields

    @Bindable
    protected ProfileSettingsViewModel viewModel;

    /**
     * Each view field is assigned once in the constructor and is declared non-null, so callers can
     * use it without checks.
     */
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final TextView footerText;

    /**
     * Holds the binding of an included layout rather than a view; that layout's views are reached
     * through it.
     */
    @NonNull
    public final SearchToolbarBinding includedHeader;

    // endregion

    // region Constructor

    protected ActionHeaderBinding(final Object bindingComponent, final View root, final int localFieldCount, final MaterialButton actionButton, final LottieAnimationView lottieView, final View divider, final SearchToolbarBinding includedHeader, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final TextView footerText) {
        // localFieldCount sizes the base class's table of observed fields. The arguments after it
        // are positional, and includedHeader comes before titleText here even though it is
        // declared last.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.lottieView = lottieView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.includedHeader = includedHeader;
    }

    // endregion

    // region Setter

    public abstract void setViewModel(@Nullable ProfileSettingsViewModel viewModel);

    // endregion
}
