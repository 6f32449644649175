/*
 * Gives final references to the views of a profile edit and password form, three included
 * InputTextErrorLayoutBinding blocks, an included SearchToolbarBinding named progress, and one
 * @Bindable ProfileSettingsViewModel slot. A subclass fills them all through the protected
 * constructor and implements setViewModel; getViewModel returns the viewModel field.
 */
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

    /**
     * The three password EditTexts are adjacent in the constructor and share a type, so their
     * order there decides which field gets which input.
     */
    @NonNull
    public final EditText etConfirmPasswordValue;

    @NonNull
    public final EditText etNewPasswordValue;

    @NonNull
    public final EditText etOldPasswordValue;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final AppCompatImageView editButton;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvCharacterLimit;

    @NonNull
    public final TextView tvConfirmBtn;

    /**
     * tvConfirmPasswordError, tvNewPasswordError and genderField share one type, so only the constructor's argument
     * order decides which is which.
     */
    @NonNull
    public final InputTextErrorLayoutBinding tvConfirmPasswordError;

    @NonNull
    public final TextView phoneError;

    @NonNull
    public final InputTextErrorLayoutBinding tvNewPasswordError;

    @NonNull
    public final TextView dobError;

    @NonNull
    public final TextView tvNumberLimit;

    @NonNull
    public final InputTextErrorLayoutBinding genderField;

    @NonNull
    public final TextView saveLabel;

    @NonNull
    public final TextView tvSymbolLimit;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvUppercaseLimit;

    /**
     * Starts as null; it is protected so the subclass's setter can assign it.
     */
    @Bindable
    protected ProfileSettingsViewModel viewModel;

    /**
     * progress is declared last among the fields but is the seventh view argument of the
     * constructor, right after divider. Field order does not match argument order here.
     */
    @NonNull
    public final SearchToolbarBinding progress;

    /**
     * Abstract: the subclass chooses how the given model is stored and when the views refresh.
     * Null is allowed.
     */
    public abstract void setViewModel(@Nullable ProfileSettingsViewModel settingsViewModel);

    /**
     * Returns the viewModel field as it stands, possibly null.
     */
    @Nullable
    public ProfileSettingsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Counting etConfirmPasswordValue as the first view argument, progress is seventh and
     * genderField fifteenth. Nine TextViews are spread between and after them, so a swapped pair
     * of same-typed arguments compiles yet binds the wrong view.
     */
    protected ProfileEditBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  EditText etConfirmPasswordValue,
                                  EditText etNewPasswordValue,
                                  EditText etOldPasswordValue,
                                  ImageView avatar,
                                  AppCompatImageView editButton,
                                  View divider,
                                  SearchToolbarBinding progress,
                                  TextView tvCharacterLimit,
                                  TextView tvConfirmBtn,
                                  InputTextErrorLayoutBinding tvConfirmPasswordError,
                                  TextView phoneError,
                                  InputTextErrorLayoutBinding tvNewPasswordError,
                                  TextView dobError,
                                  TextView tvNumberLimit,
                                  InputTextErrorLayoutBinding genderField,
                                  TextView saveLabel,
                                  TextView tvSymbolLimit,
                                  TextView titleText,
                                  TextView tvUppercaseLimit) {
        // After the superclass call each argument goes into its same-named field, progress
        // included, in constructor order rather than declaration order.
        super(_bindingComponent, _root, _localFieldCount);
        this.etConfirmPasswordValue = etConfirmPasswordValue;
        this.etNewPasswordValue = etNewPasswordValue;
        this.etOldPasswordValue = etOldPasswordValue;
        this.avatar = avatar;
        this.editButton = editButton;
        this.divider = divider;
        this.progress = progress;
        this.tvCharacterLimit = tvCharacterLimit;
        this.tvConfirmBtn = tvConfirmBtn;
        this.tvConfirmPasswordError = tvConfirmPasswordError;
        this.phoneError = phoneError;
        this.tvNewPasswordError = tvNewPasswordError;
        this.dobError = dobError;
        this.tvNumberLimit = tvNumberLimit;
        this.genderField = genderField;
        this.saveLabel = saveLabel;
        this.tvSymbolLimit = tvSymbolLimit;
        this.titleText = titleText;
        this.tvUppercaseLimit = tvUppercaseLimit;
    }
}
