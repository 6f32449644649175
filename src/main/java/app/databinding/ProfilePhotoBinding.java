package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel;

import app.api.model.ProfileData;

/**
 * Binds a profile photo picker sheet with a template list, two shimmer placeholders, text buttons
 * and a divider view. mapBindings fills nine slots, slot 0 stays here as the coordinator root, and
 * slots 1 to 8 go to the ShimmerListBinding4 base. The view model and profile setters only store
 * their values, and executeBindings reads neither, so setting them changes no view and requests no
 * rebind.
 */
public class ProfilePhotoBinding extends ShimmerListBinding4 {

    // region Objects
    @NonNull
    private final CoordinatorLayout rootLayout;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts at -1 so the binding counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // endregion

    // region Constructors
    public ProfilePhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // endregion

    // region Methods
    @Override
    public void setViewModel(@Nullable ProfileViewModel pvm) {
        // Stores the value in the base field only; no dirty bit is set and requestRebind is not
        // called.
        this.viewModel = pvm;
    }

    @Override
    public void setProfile(@Nullable ProfileData pd) {
        // The profile goes into the base field viewModelProfile, not into a field named after the
        // setter.
        this.viewModelProfile = pd;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 << 2 is 4. Any nonzero value makes hasPendingBindings return true until
            // executeBindings resets it to 0.
            mDirtyFlags = 1 << 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ProfilePhotoBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Base order: recycler from slot 4, take-photo shimmer from 6, template shimmer from 5,
        // cancel and change-profile texts from 2 and 3, gallery and take-photo buttons from 8 and
        // 7, and the divider view from 1.
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (ShimmerFrameLayout) bindings[6], (ShimmerFrameLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[7], (View) bindings[1]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // endregion

    // region View ids
    static {
        sIncludes = null;
        // The indexes here must match the slot casts in the private constructor and stay below the
        // count of nine passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.tvChangeProfile, 3);
        sViewsWithIds.put(R.id.profileTemplateRecycler, 4);
        sViewsWithIds.put(R.id.shimmerTemplate, 5);
        sViewsWithIds.put(R.id.shimmerTakePhotoBtn, 6);
        sViewsWithIds.put(R.id.tvTakePhotoBtn, 7);
        sViewsWithIds.put(R.id.tvChooseFromGalleryBtn, 8);
    }
    // endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
