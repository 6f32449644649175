package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel;

/**
 * Holds references to the layout's views for ProfileEditBinding2.
 */
public abstract class ProfileEditBinding2 extends ViewDataBinding {

    @NonNull
    public final EditText firstName;

    @NonNull
    public final EditText lastName;

    @NonNull
    public final EditText email;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final AppCompatImageView editButton;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView hint;

    /**
     * phoneField, dobField and genderField share one type, so only the constructor's argument
     * order decides which is which.
     */
    @NonNull
    public final InputTextErrorLayoutBinding phoneField;

    @NonNull
    public final TextView phoneError;

    @NonNull
    public final InputTextErrorLayoutBinding dobField;

    @NonNull
    public final TextView dobError;

    @NonNull
    public final TextView genderLabel;

    @NonNull
    public final InputTextErrorLayoutBinding genderField;

    @NonNull
    public final TextView saveLabel;

    @NonNull
    public final TextView cancelLabel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Set through setViewModel. Holds null until a view model is assigned.
     */
    @Bindable
    protected ProfileSettingsViewModel viewModel;

    /**
     * Declared last but passed seventh in the constructor; callers follow parameter order, not
     * field order.
     */
    @NonNull
    public final SearchToolbarBinding progress;

    /**
     * Abstract; the concrete binding subclass supplies the body, and the argument may be null.
     */
    public abstract void setViewModel(@Nullable ProfileSettingsViewModel settingsViewModel);

    /**
     * Many arguments share a type: three EditTexts and nine TextViews. A swapped argument compiles
     * but fills the wrong field.
     */
    protected ProfileEditBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  EditText firstName,
                                  EditText lastName,
                                  EditText email,
                                  ImageView avatar,
                                  AppCompatImageView editButton,
                                  View divider,
                                  SearchToolbarBinding progress,
                                  TextView errorText,
                                  TextView hint,
                                  InputTextErrorLayoutBinding phoneField,
                                  TextView phoneError,
                                  InputTextErrorLayoutBinding dobField,
                                  TextView dobError,
                                  TextView genderLabel,
                                  InputTextErrorLayoutBinding genderField,
                                  TextView saveLabel,
                                  TextView cancelLabel,
                                  TextView titleText,
                                  TextView subtitleText) {
        // localFieldCount tells the base class how many observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.avatar = avatar;
        this.editButton = editButton;
        this.divider = divider;
        this.progress = progress;
        this.errorText = errorText;
        this.hint = hint;
        this.phoneField = phoneField;
        this.phoneError = phoneError;
        this.dobField = dobField;
        this.dobError = dobError;
        this.genderLabel = genderLabel;
        this.genderField = genderField;
        this.saveLabel = saveLabel;
        this.cancelLabel = cancelLabel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
