/*
 * Binds a row layout that has four views located by id and no bindable variables. The constructor
 * has mapBindings fill a 5-slot array and passes the typed views to ItemRowBinding2. After that,
 * the rebind cycle only sets and clears one dirty bit, because there is nothing to copy into the
 * views.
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

/**
 * The four id-located views are handed to the superclass, and nothing here reads or changes them
 * after construction.
 */
public class EventItemBinding extends ItemRowBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids fill slots 1 to 4 of the binding array and the root takes slot 0, which is why
        // mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.video_icon, 1);
        sViewsWithIds.put(R.id.tvEventName, 2);
        sViewsWithIds.put(R.id.text2, 3);
        sViewsWithIds.put(R.id.tvJoinEvent, 4);
    }

    public EventItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EventItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed slots are reserved, so no LiveData or observable field can route a change
        // through onFieldChange.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[1]
            );
        // The tag was only needed so that mapBindings could locate this view while filling the
        // array.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 is the only flag, and it just records that a bind is due.
        synchronized(this) {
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
        // With no variables or observed fields, a bind only clears the flag and writes nothing to
        // any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
