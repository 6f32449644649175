/*
 * Holds the views of a form layout with seven EditTexts, a MapView and a SwitchMaterial, plus one
 * bindable AddressViewModel. The constructor takes thirty-seven view arguments and stores each in
 * one final field by position, and a subclass must implement setProfileViewModel. No method here
 * reads input, touches the map or changes a view.
 */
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

public abstract class ProfileEditBinding extends ViewDataBinding {

    /**
     * The constructor leaves it null.
     */
    @Bindable
    protected AddressViewModel profileViewModel;
    @NonNull
    public final TextView tvLocality;
    /**
     * Several fields hold included layouts' bindings rather than Views: currentLocationLayout,
     * searchLayout, mapHolder, otherAddressDetailsLayout and toolbar.
     */
    @NonNull
    public final IconTextBindingBase currentLocationLayout;
    @NonNull
    public final TextView confirmBtn;
    @NonNull
    public final TextView tvAddressDetail;
    @NonNull
    public final EditText etHouseNo;
    @NonNull
    public final EditText etOptionalAddress;
    @NonNull
    public final EditText etLandmark;
    @NonNull
    public final EditText etReceiverName;
    @NonNull
    public final EditText etReceiverNameElse;
    @NonNull
    public final EditText etReceiverPhoneNo;
    @NonNull
    public final EditText etReceiverPhoneNoElse;
    @NonNull
    public final ProfileBinding3 searchLayout;
    @NonNull
    public final ConstraintLayout guestDetailsLayout;
    @NonNull
    public final TextView btnHome;
    @NonNull
    public final ConstraintLayout receiverDetailsLayout;
    @NonNull
    public final TextView dobText;
    @NonNull
    public final TextView btnEditAddress;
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
    public final LinearLayout otherAddressCard;
    @NonNull
    public final ProfileFormBinding otherAddressDetailsLayout;
    @NonNull
    public final TextView btnOther;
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
    public final TextView tvSaveAs;
    @NonNull
    public final CustomScrollView scrollView;
    @NonNull
    public final ShimmerFrameLayout progressBar;
    @NonNull
    public final SearchToolbarBinding toolbar;
    @NonNull
    public final TextView ivContactPicker;
    @NonNull
    public final TextView tvContactPicker;
    @NonNull
    public final TextView btnOffice;

    /**
     * Seventeen TextViews, seven EditTexts and two ConstraintLayouts share types, so only argument
     * order keeps them apart, and a swap compiles while filling the wrong field. For example,
     * textView2 fills confirmBtn, while textView17, the last parameter, fills btnOffice.
     */
    protected ProfileEditBinding(Object obj, View view, int i, TextView textView, IconTextBindingBase iconTextBindingBase, TextView textView2, TextView textView3, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7, ProfileBinding3 profileBinding, ConstraintLayout constraintLayout, TextView textView4, ConstraintLayout constraintLayout2, TextView textView5, TextView textView6, TextPairBinding2 textPairBinding, MapView mapView2, ImageView imageView, TextView textView7, SwitchMaterial switchMaterial, LinearLayout linearLayout, ProfileFormBinding profileFormBinding, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, CustomScrollView customScrollView, ShimmerFrameLayout shimmerFrameLayout, SearchToolbarBinding searchToolbarBinding, TextView textView15, TextView textView16, TextView textView17) {
        super(obj, view, i);
        this.tvLocality = textView;
        this.currentLocationLayout = iconTextBindingBase;
        this.confirmBtn = textView2;
        this.tvAddressDetail = textView3;
        // The seven EditTexts map in sequence: editText to etHouseNo through editText7 to
        // etReceiverPhoneNoElse.
        this.etHouseNo = editText;
        this.etOptionalAddress = editText2;
        this.etLandmark = editText3;
        this.etReceiverName = editText4;
        this.etReceiverNameElse = editText5;
        this.etReceiverPhoneNo = editText6;
        this.etReceiverPhoneNoElse = editText7;
        this.searchLayout = profileBinding;
        this.guestDetailsLayout = constraintLayout;
        // textView4 lands between the two ConstraintLayouts: constraintLayout fills
        // guestDetailsLayout above and constraintLayout2 fills receiverDetailsLayout below.
        this.btnHome = textView4;
        this.receiverDetailsLayout = constraintLayout2;
        this.dobText = textView5;
        this.btnEditAddress = textView6;
        this.mapHolder = textPairBinding;
        // The mapView2 parameter fills the mapView field; imageView and textView7 right after it
        // fill mapIcon and mapLabel.
        this.mapView = mapView2;
        this.mapIcon = imageView;
        this.mapLabel = textView7;
        this.notifySwitch = switchMaterial;
        // otherAddressCard takes the only LinearLayout argument; the ProfileFormBinding after it
        // fills otherAddressDetailsLayout.
        this.otherAddressCard = linearLayout;
        this.otherAddressDetailsLayout = profileFormBinding;
        // textView8 to textView14 run in sequence: btnOther, subtitleText, detailText1 to
        // detailText4, then tvSaveAs.
        this.btnOther = textView8;
        this.subtitleText = textView9;
        this.detailText1 = textView10;
        this.detailText2 = textView11;
        this.detailText3 = textView12;
        this.detailText4 = textView13;
        this.tvSaveAs = textView14;
        this.scrollView = customScrollView;
        this.progressBar = shimmerFrameLayout;
        this.toolbar = searchToolbarBinding;
        // The last three TextViews, textView15 to textView17, fill ivContactPicker,
        // tvContactPicker and btnOffice.
        this.ivContactPicker = textView15;
        this.tvContactPicker = textView16;
        this.btnOffice = textView17;
    }

    public abstract void setProfileViewModel(@Nullable AddressViewModel viewModel);
}
