/*
 * Binds an image-and-text layout that declares no variables. The public constructor maps the view
 * tree into slots, and the private one passes the image and text views to ImageAndTextBinding. The
 * dirty-flag methods only track whether a rebind is pending: invalidateAll sets the flag,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class IngredientBinding extends ImageAndTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public IngredientBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills an array of 3: slot 0 is the root, and slots 1 and 2 come from the ids
        // registered in the static block.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private IngredientBinding(DataBindingComponent dataBindingComponent, View view, Object[] objs) {
        super(dataBindingComponent, view, 0, (ImageView) objs[1], (TextView) objs[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objs[0];
        // Clears the root layout's tag once mapping is done, then tags the view with this binding
        // before the first invalidateAll.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        // These slot numbers must match the casts in the private constructor: slot 1 is taken as
        // an ImageView and slot 2 as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgIngredients, 1);
        sViewsWithIds.put(R.id.tvIngredientsName, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
