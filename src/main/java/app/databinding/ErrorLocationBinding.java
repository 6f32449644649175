/*
 * Binds a fixed error layout with no variables or observed data. mapBindings collects five slots,
 * the root at 0 and four id-mapped views at 1 to 4, and the private constructor passes them to the
 * superclass in that class's parameter order. invalidateAll queues one pass. executeBindings only
 * clears the dirty flag, so hasPendingBindings turns false after that first pass and stays false,
 * because nothing sets the flag again except another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class ErrorLocationBinding extends OrderSummaryBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 4, and slot 0 is the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgError, 1);
        sViewsWithIds.put(R.id.tvErrorText, 2);
        sViewsWithIds.put(R.id.tvErrorDescription, 3);
        sViewsWithIds.put(R.id.tvEnableLocation, 4);
    }
    private long mDirtyFlags = -1L;

    public ErrorLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ErrorLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the text views as slot 4, then 3, then 2, the reverse of the map
        // order. Changing either side means checking the other.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // clError is the superclass field that super() filled from slot 0, so it is already set
        // here.
        this.clError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
