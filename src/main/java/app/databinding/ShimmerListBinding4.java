/*
 * Holds the views of a list screen with two shimmer loading layouts, a RecyclerView, several
 * labels and a divider, plus two bindable values: a ProfileViewModel and a ProfileData. getProfile
 * reads the stored profile directly, while storing either value is left to a subclass through
 * setViewModel and setProfile.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.api.model.ProfileData;
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel;

/**
 * Shimmer-loading list.
 */
public abstract class ShimmerListBinding4 extends ViewDataBinding {
    // Recyclerview
    @NonNull
    public final RecyclerView itemsList;
    // Main shimmer layout
    @NonNull
    public final ShimmerFrameLayout secondaryShimmer;
    // Details shimmer layout
    @NonNull
    public final ShimmerFrameLayout shimmerTakePhotoBtn;
    @NonNull
    public final TextView emptyText;
    // Title label
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView labelMsg;
    @NonNull
    public final TextView tvTakePhotoBtn;
    @NonNull
    public final View divider;
    // View model
    @Bindable
    protected ProfileViewModel viewModel;
    @Bindable
    protected ProfileData viewModelProfile;

    /**
     * Binding constructor.
     */
    protected ShimmerListBinding4(Object component, View root, int fieldCount,
                                     RecyclerView list, ShimmerFrameLayout main, ShimmerFrameLayout details, TextView spsSubtitle, TextView spsTitle, TextView label, TextView message, View separator) {
        // Views are assigned by position, as fragment_change_profile's binding passes them: take-photo shimmer,
        // template shimmer, cancel, title, choose-from-gallery.
        super(component, root, fieldCount);
        this.itemsList = list;
        // Parameters cross over here: details fills secondaryShimmer and main fills
        // shimmerTakePhotoBtn.
        this.secondaryShimmer = details;
        this.shimmerTakePhotoBtn = main;
        // Likewise, label fills emptyText, spsSubtitle fills titleText, spsTitle fills labelMsg
        // and message fills tvTakePhotoBtn, so callers must follow the parameter order, not the
        // names.
        this.emptyText = label;
        this.titleText = spsSubtitle;
        this.labelMsg = spsTitle;
        this.tvTakePhotoBtn = message;
        this.divider = separator;
    }

    public abstract void setViewModel(@Nullable ProfileViewModel newVm);
    /**
     * Returns what the subclass last stored in viewModelProfile; before any store the field is
     * null.
     */
    @Nullable
    public ProfileData getProfile() { return viewModelProfile; }

    /**
     * Abstract, like setViewModel; the subclass decides how a new profile reaches the layout.
     */
    public abstract void setProfile(@Nullable ProfileData newData);
}
