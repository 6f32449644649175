/*
 * Data binding for an error card whose three views are found through the viewIds table and passed
 * to the superclass. It has no variables and observes no fields, so a rebind only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class ErrorMessageBinding2 extends ItemCardBaseBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // Maps each layout id to its slot in the array mapBindings fills; slot 0 is read as the
        // card's ConstraintLayout, so four slots match the count 4 passed below.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ic_exclamation, 1);
        viewIds.put(R.id.error_title, 2);
        viewIds.put(R.id.error_description, 3);
    }

    /**
     * Starts with every bit set so hasPendingBindings is true until the first executeBindings; the
     * constructor then narrows it to bit 0x1 through invalidateAll.
     */
    private long dirtyFlags = -1;
    public ErrorMessageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }



    private ErrorMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) objects[0]
                , (TextView) objects[3]
                , (TextView) objects[2]
                , (AppCompatImageView) objects[1]
        );
        // Clears the binding tag on the card layout, then tags the root with this binding and
        // schedules the first bind.
        this.cardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
