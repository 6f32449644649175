/*
 * Binds a screen that holds two copies of the same included progress layout and has no expressions
 * of its own. The constructor takes the two include bindings from slots 1 and 2, makes both
 * contained children, tags the root and invalidates. From then on each invalidation, pending check
 * and rebind is passed to the two children in the same order, loader first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

/**
 * Binds fragment_payment_flow: no bound expressions of its own; the two included loaders are bound
 * from their tags and rebound with it.
 */
public class FragmentPaymentFlowBindingImpl extends FragmentPaymentFlowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0 and one progress include in each of slots 1 and 2. With no id
        // map, nothing else is captured.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"circular_progress_layout", "circular_progress_layout"}, new int[]{1, 2},
                new int[]{R.layout.circular_progress_layout, R.layout.circular_progress_layout});
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public FragmentPaymentFlowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentPaymentFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observer slots, so onFieldChange never has a field to
        // handle.
        super(bindingComponent, root, 0, (CircularProgressLayoutBindingImpl) bindings[1], (CircularProgressLayoutBindingImpl) bindings[2]);
        setContainedBinding(this.loaderView);
        setContainedBinding(this.progressView);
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
        // Both children are marked too, so a full invalidation rebinds both copies.
        loaderView.invalidateAll();
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True while this binding's flags are set or either child still has work; the progress
        // child is asked only when the loader child has none.
        return loaderView.hasPendingBindings() || progressView.hasPendingBindings();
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(loaderView);
        executeBindingsOn(progressView);
    }
}
