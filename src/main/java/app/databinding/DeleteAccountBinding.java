/*
 * Wires the delete-account screen's views into the fields of ActionHeaderBinding. The static id
 * map gives each view id a slot in the array that mapBindings fills, and the private constructor
 * casts those slots into the superclass fields. No value is observed or bound here, so the dirty
 * flag is only a pending marker: invalidateAll sets it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;
import com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel;

public class DeleteAccountBinding extends ActionHeaderBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIdsMap = new SparseIntArray();
    static {
        // Slot numbers must match the indices the private constructor reads; slot 0 is the root
        // layout, and slot 1 is wrapped by SearchToolbarBinding.bind only when it is present.
        sViewIdsMap.put(R.id.toolbar, 1);
        sViewIdsMap.put(R.id.tvTitle, 2);
        sViewIdsMap.put(R.id.titleUnderLine, 3);
        sViewIdsMap.put(R.id.ivDeleteAccount, 4);
        sViewIdsMap.put(R.id.tvHeading, 5);
        sViewIdsMap.put(R.id.tvMessage, 6);
        sViewIdsMap.put(R.id.btnDeleteAccount, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public DeleteAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers the root at slot 0 plus the seven mapped views at slots 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewIdsMap));
    }
    private DeleteAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for observation, which is why
        // onFieldChange always reports no change.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.view.View) bindings[3]
            , bindings[1] != null ? SearchToolbarBinding.bind((View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-bits -1 start value with 0x2, which still counts as pending until the
        // first executeBindings clears it.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProfileSettingsViewModel ViewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
