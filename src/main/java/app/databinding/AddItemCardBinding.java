/*
 * Binds a layout whose root is a ConstraintLayout holding one image view and three text views,
 * with no variables or expressions to evaluate. The public constructor has mapBindings fill a
 * five-slot array, with slot 0 the root and slots 1 to 4 taken from sViewsWithIds, and the private
 * constructor hands that array to the superclass. A binding pass only clears the dirty flag, so
 * hasPendingBindings stays true from invalidateAll until executeBindings runs.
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

public class AddItemCardBinding extends ImageTextsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    public AddItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in reverse order: imgVwCard (4) first, then tvAddItem (3),
        // tvDesc (2) and tvTitle (1). The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then stores this
        // binding on the root view so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has, and requestRebind schedules the
                // executeBindings pass that clears it.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDesc, 2);
        sViewsWithIds.put(R.id.tvAddItem, 3);
        sViewsWithIds.put(R.id.imgVwCard, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
