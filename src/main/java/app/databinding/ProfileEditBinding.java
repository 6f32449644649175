package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evnemex.app.core.CustomScrollView;
import com.evnemex.app.profile.presentation.viewModel.AddressViewModel;

/**
 * Binding for a large form screen with 37 public final view and included-layout fields. All of
 * them are filled only through the constructor below.
 */
public abstract class ProfileEditBinding extends ViewDataBinding {

    /**
     * The field is named profileViewModel but its type is AddressViewModel. The constructor leaves
     * it unset.
     */
    @Bindable
    protected AddressViewModel profileViewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final IconTextBindingBase headerLayout;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText addressInput;
    @NonNull
    public final EditText cityInput;
    @NonNull
    public final EditText stateInput;
    @NonNull
    public final EditText zipInput;
    @NonNull
    public final ProfileBinding3 addressForm;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final ConstraintLayout dobLayout;
    @NonNull
    public final TextView dobText;
    @NonNull
    public final TextView dobHint;
    @NonNull
    public final TextPairBinding2 mapHolder;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ImageView mapIcon;
    @NonNull
    public final TextView mapLabel;
    @NonNull
    public final SwitchMaterial notifySwitch;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final ProfileFormBinding extraLayout;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText1;
    @NonNull
    public final TextView detailText2;
    @NonNull
    public final TextView detailText3;
    @NonNull
    public final TextView detailText4;
    @NonNull
    public final TextView detailText5;
    @NonNull
    public final CustomScrollView scrollView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final SearchToolbarBinding loadingGroup;
    @NonNull
    public final TextView footerText1;
    @NonNull
    public final TextView footerText2;
    @NonNull
    public final TextView footerText3;

    /**
     * Arguments are positional. Seventeen TextViews and seven EditTexts share a type, so swapping
     * two of them still compiles but silently wires the wrong views. The assignment order below is
     * the only contract.
     */
    protected ProfileEditBinding(Object obj, View view, int i, TextView textView, IconTextBindingBase iconTextBindingBase, TextView textView2, TextView textView3, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7, ProfileBinding3 profileBinding, ConstraintLayout constraintLayout, TextView textView4, ConstraintLayout constraintLayout2, TextView textView5, TextView textView6, TextPairBinding2 textPairBinding, MapView mapView2, ImageView imageView, TextView textView7, SwitchMaterial switchMaterial, LinearLayout linearLayout, ProfileFormBinding profileFormBinding, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, CustomScrollView customScrollView, ShimmerFrameLayout shimmerFrameLayout, SearchToolbarBinding searchToolbarBinding, TextView textView15, TextView textView16, TextView textView17) {
        super(obj, view, i);
        this.titleText = textView;
        this.headerLayout = iconTextBindingBase;
        this.emailText = textView2;
        this.phoneText = textView3;
        // The seven EditTexts map in sequence: editText to nameInput through editText7 to
        // zipInput.
        this.nameInput = editText;
        this.emailInput = editText2;
        this.phoneInput = editText3;
        this.addressInput = editText4;
        this.cityInput = editText5;
        this.stateInput = editText6;
        this.zipInput = editText7;
        this.addressForm = profileBinding;
        this.formLayout = constraintLayout;
        this.genderText = textView4;
        this.dobLayout = constraintLayout2;
        this.dobText = textView5;
        this.dobHint = textView6;
        this.mapHolder = textPairBinding;
        // The MapView is only stored. Nothing in this class forwards the lifecycle calls a MapView
        // needs.
        this.mapView = mapView2;
        this.mapIcon = imageView;
        this.mapLabel = textView7;
        this.notifySwitch = switchMaterial;
        this.optionsLayout = linearLayout;
        this.extraLayout = profileFormBinding;
        this.summaryText = textView8;
        this.subtitleText = textView9;
        this.detailText1 = textView10;
        this.detailText2 = textView11;
        this.detailText3 = textView12;
        this.detailText4 = textView13;
        this.detailText5 = textView14;
        this.scrollView = customScrollView;
        this.shimmerLayout = shimmerFrameLayout;
        this.loadingGroup = searchToolbarBinding;
        this.footerText1 = textView15;
        this.footerText2 = textView16;
        this.footerText3 = textView17;
    }

    /**
     * Null is accepted.
     */
    public abstract void setProfileViewModel(@Nullable AddressViewModel viewModel);
}
