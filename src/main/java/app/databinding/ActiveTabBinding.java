/*
 * Binds a layout whose root is a ConstraintLayout holding a title TextView and one more view, and
 * passes both to the ActiveTabBaseBinding superclass. The public constructor has mapBindings walk
 * the root into a three-slot array, and the private one casts the slots into superclass fields. No
 * expressions are bound, so the dirty flag is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class ActiveTabBinding extends ActiveTabBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each id to its slot for mapBindings; slot 0 holds the root, so tvTitle goes to slot 1
     * and viewActive to slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.viewActive, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    public ActiveTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the array size, and it must cover the root plus every index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }

    private ActiveTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            }
        }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
                }
            }
        return false;
        }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
            }
        requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
