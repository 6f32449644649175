/*
 * Abstract binding for a mobile-number edit screen. It holds the layout's views plus a @Bindable
 * view model and profile data, which a subclass assigns through the two abstract setters.
 * getProfileData returns the profileData field, which is null until a subclass stores a value.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel;

import app.api.model.ProfileData;

public abstract class EditProfileBinding extends ViewDataBinding {

    @Bindable
    protected ProfileViewModel viewModel;

    @Bindable
    protected ProfileData profileData;

    @NonNull
    public final EditText edNewMobileNumber;

    @NonNull
    public final ShimmerFrameLayout shimmerSendOtp;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView headerText;

    /**
     * An included error layout, received as an already built binding rather than as a raw view.
     */
    @NonNull
    public final InputTextErrorLayoutBinding errorLayoutBinding;

    @NonNull
    public final TextView tvSendOtp;

    @NonNull
    public final TextView tvTermsOfServiceInfo;

    /**
     * Fields are filled by parameter position: actionText becomes tvSendOtp and saveText becomes
     * tvTermsOfServiceInfo. A caller must pass the views in this order, whatever their names
     * suggest.
     */
    protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, ShimmerFrameLayout shimmerLayout, TextView titleText, TextView subtitleText, TextView headerText, InputTextErrorLayoutBinding errorLayoutBinding, TextView actionText, TextView saveText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edNewMobileNumber = editText;
        this.shimmerSendOtp = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerText = headerText;
        this.errorLayoutBinding = errorLayoutBinding;
        this.tvSendOtp = actionText;
        this.tvTermsOfServiceInfo = saveText;
    }

    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

    public abstract void setProfileData(@Nullable ProfileData profileData);

    @Nullable
    public ProfileData getProfileData() {
        return this.profileData;
    }

}
