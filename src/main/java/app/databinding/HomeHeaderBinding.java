/*
 * Binds a home header layout. mapBindings fills ten slots, with the root constraint layout at 0
 * and nine id-mapped views. The constructor turns slot 1 into a nested binding when it exists and
 * passes the rest to the ContentLayoutBinding base. Nothing is bound to data, so executeBindings
 * only clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class HomeHeaderBinding extends ContentLayoutBinding {

    // region Objects
    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts at -1, every bit set, so the binding counts as pending before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    // endregion

    // region Constructors
    public HomeHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and the nine ids in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    // endregion

    // region Methods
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private HomeHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slot 1 holds the included barista layout as a plain view. It is wrapped with
        // BaristaCardBinding.bind only when present; otherwise the base receives null. The other
        // arguments follow the base parameter order, not slot order.
        super(bindingComponent, root, 0, bindings[1] != null ? BaristaCardBinding.bind((View) bindings[1]) : null, (View) bindings[9], (Guideline) bindings[3], (AppCompatImageView) bindings[2], (ImageView) bindings[8], (ImageView) bindings[4], (Guideline) bindings[7], (TextView) bindings[6], (TextView) bindings[5]);
        // The root layout is kept in this class rather than in the base. Its tag is cleared after
        // mapping.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, whose executeBindings clears it.
        invalidateAll();
    }

    // endregion

    // region View ids
    static {
        // The included barista layout is registered here by id like any plain view, and sIncludes
        // stays null. That is why mapBindings puts a raw view in slot 1 and the constructor wraps
        // it itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baristaInclude, 1);
        sViewsWithIds.put(R.id.imgBg, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.tvGoodMorning, 5);
        sViewsWithIds.put(R.id.tvDescription, 6);
        sViewsWithIds.put(R.id.secondGuideline, 7);
        sViewsWithIds.put(R.id.imgSwap, 8);
        sViewsWithIds.put(R.id.bottomView, 9);
        sIncludes = null;
    }
    // endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
