/*
 * Binds a city-location row by mapping an icon, a city-name text and a forward arrow into
 * IconPairBinding. There are no variables, so binding only clears the dirty state. The flag starts
 * at -1 so a first pass is pending, invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class CityLocationBinding extends IconPairBinding {

    // region Id And View

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets its own slot in the bindings array; slot 0 is the root, so mapBindings
        // below is sized 4.
        CityLocationBinding.sViewsWithIds.put(R.id.locationIcon, 1);
        CityLocationBinding.sViewsWithIds.put(R.id.tvCityName, 2);
        CityLocationBinding.sViewsWithIds.put(R.id.forwardArrow, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // endregion

    // region Fields

    private long mDirtyFlags = -1L;

    // endregion

    // region Constructor

    public CityLocationBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                CityLocationBinding.sIncludes, CityLocationBinding.sViewsWithIds));
    }

    private CityLocationBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed out of id order to match IconPairBinding's parameters: the arrow (slot
        // 3) first, then the icon (slot 1) and the city name (slot 2). Swapping two ImageView
        // slots would compile but bind the wrong views.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    // endregion

    // region Binding

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is read from variables, so a pass only marks the binding as up to date.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable is registered, so a field change never triggers a rebind.
        return false;
    }

    // endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
