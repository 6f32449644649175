/*
 * Binds a screen layout that has a toolbar, two ConstraintLayout sections, two text views and a
 * ViewPager2, all found by id. The toolbar slot is wrapped in its own SearchToolbarBinding through
 * a static bind call, not tracked as a contained include, so it takes no part in this binding's
 * passes. With no variables or observed fields, invalidateAll only sets a flag and requests a
 * rebind, executeBindings clears that flag, and hasPendingBindings reports it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evnemex.app.R;

public class LoadCardFragmentBinding extends PagerScreenBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES;
    /**
     * Slot 0 is the root and the six ids take slots 1 to 6, so mapBindings needs seven slots.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        NO_INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.toolbar, 1);
        VIEW_ID_MAP.put(R.id.clLoadCard, 2);
        VIEW_ID_MAP.put(R.id.clLoadCardTab, 3);
        VIEW_ID_MAP.put(R.id.tvManualReload, 4);
        VIEW_ID_MAP.put(R.id.tvTransferBalance, 5);
        VIEW_ID_MAP.put(R.id.vpLoadCards, 6);
    }

    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    public LoadCardFragmentBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View androidRoot) {
        this(bindingComponent, androidRoot, ViewDataBinding.mapBindings(bindingComponent, androidRoot, 7, NO_INCLUDES, VIEW_ID_MAP));
    }

    private LoadCardFragmentBinding(
            DataBindingComponent bindingComponent,
            View androidRoot,
            Object[] bindings) {
        // If no view was found for R.id.toolbar, slot 1 is null and the base receives null instead
        // of a toolbar binding.
        super(bindingComponent, androidRoot, 0, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3], bindings[1] != null ?
                SearchToolbarBinding.bind((View) bindings[1]) : null, (TextView) bindings[4], (TextView) bindings[5], (ViewPager2) bindings[6]);
        this.dirtyFlags = -1L;
        // The root stays in a private field only so that its tag can be cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(androidRoot);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no change is routed and none asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so the pass only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
