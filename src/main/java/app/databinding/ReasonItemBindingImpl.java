/*
 * Binds a selectable row layout (a radio button and a reason text) to RadioSelectionBinding's
 * fields, with no bound expressions. The public constructor gathers three views through
 * mapBindings, and the private constructor casts them and keeps the ConstraintLayout root.
 * executeBindings just clears the flag that invalidateAll sets to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class ReasonItemBindingImpl extends RadioSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Any nonzero value means a rebind is pending, so hasPendingBindings returns true from
     * construction until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ReasonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the root, slot 1 the radio button and slot 2 the text, as the
        // static block maps them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ReasonItemBindingImpl.sIncludes, ReasonItemBindingImpl.sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    private ReasonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (RadioButton)bindings[1],
            (TextView)bindings[2]
        );
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the tag on the root layout view; setRootTag then records this binding on the root
        // that was passed in.
        this.rootLayout.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_icon, 1);
        sViewsWithIds.put(R.id.reason_text, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
