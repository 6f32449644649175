/*
 * Binds a condiments row that holds a label and an included add/remove counter; the counter is
 * wrapped in its own binding when present. The row has no expressions. invalidateAll sets one
 * dirty bit and schedules a pass, and executeBindings clears it without touching the counter
 * binding, so the counter's updates run through that binding alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

/**
 * Binds item_condiments_list_row. It holds no bound expressions, so a rebind only clears the flags.
 */
public class ItemCondimentsListRowBindingImpl extends HeaderIncludeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 1);
        // The include is located by id here rather than through sIncludes, so mapBindings returns
        // its plain root view in slot 2 and the constructor creates the binding for it.
        sViewsWithIds.put(R.id.addRemoveInclude, 2);
    }

    @NonNull
    private final View mboundView0;
    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public ItemCondimentsListRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCondimentsListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout lacks the include, slot 2 is null and the superclass receives null instead
        // of a counter binding.
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? AddonCounterBinding.bind((View) bindings[2]) : null
            , (TextView) bindings[1]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only this row's flag is reset; the counter binding is not registered with
        // setContainedBinding, so it is not rebound here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
