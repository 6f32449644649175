/*
 * Binds a CardView-rooted layout with five TextViews and no variables or observed fields. The
 * public constructor gathers the views by id through mapBindings, and the private one passes them
 * to TextRowBinding and then marks the binding dirty. mDirtyFlags, read and written under a lock
 * on this, is the only state. invalidateAll sets it and asks for a rebind, and executeBindings
 * clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class IgbCardBinding extends TextRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsIdMap =
            new SparseIntArray();
    static {
        // Ids map to array slots 1 through 5, and slot 0 holds the root CardView.
        sViewsIdMap.put(R.id.tvTotalIGB, 1);
        sViewsIdMap.put(R.id.tvTypeIGB, 2);
        sViewsIdMap.put(R.id.tvTitleIGB, 3);
        sViewsIdMap.put(R.id.tvDescIGB, 4);
        sViewsIdMap.put(R.id.tvSubscribeNowIGB, 5);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public IgbCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsIdMap));
    }
    private IgbCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order from their slots: bindings[4]
        // (tvDescIGB) comes first and bindings[1] (tvTotalIGB) comes fourth.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
        // No fields are observed (the count passed up is 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
