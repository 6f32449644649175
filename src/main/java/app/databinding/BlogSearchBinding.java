/*
 * Binds a layout whose root ConstraintLayout holds one included layout, and passes a BlogViewModel
 * down into that include. setViewModel and a change on the include each set a bit in dirtyFlags
 * and ask for a rebind. executeBindings then takes and clears the flags under the object's lock,
 * hands the view model to the include when bit 2 or bit 4 is set, and always runs the include's
 * own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach through
 * to the include, so this binding and the include refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnemex.app.R;
import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel;

public class BlogSearchBinding extends BlogDetailBindingBase {

    /**
     * View slot 0 holds one include, layout_search_blog, whose binding lands in slot 1 of the
     * array that mapBindings returns, so that array has two slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(
                0,
                new String[]{"layout_search_blog"},
                new int[]{1},
                new int[]{R.layout.layout_search_blog});
        VIEW_ID_MAP = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a change on the include, bit 2 a new view model and bit 4 a full invalidation;
     * after construction each read and write happens under synchronized (this).
     */
    private long dirtyFlags;

    public BlogSearchBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View androidRoot) {
        this(bindingComponent, androidRoot, ViewDataBinding.mapBindings(bindingComponent, androidRoot, 2, INCLUDES, VIEW_ID_MAP));
    }

    private BlogSearchBinding(
            DataBindingComponent bindingComponent,
            View androidRoot,
            Object[] bindings) {
        super(bindingComponent, androidRoot, 1, (BlogBinding2) bindings[1]);
        this.dirtyFlags = -1L;
        // Makes this the include's containing binding, so a rebind the include requests is carried
        // out through this binding.
        this.setContainedBinding(this.headerBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(androidRoot);
        // Replaces the -1 start value with bit 4 and invalidates the include as well, so the first
        // executeBindings pushes the current view model into the include.
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any LiveData it observes follows this binding's
        // lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with one local field, so only id 0 is routed; any other id returns
        // false, which requests no rebind.
        if (localFieldId == 0) {
            return this.onChangeHeaderBinding((BlogBinding2) object, fieldId);
        } else {
            return false;
        }
    }

    private boolean onChangeHeaderBinding(
            BlogBinding2 iBlogBinding2,
            int fieldId) {
        // Field id 0 signals a change to any property of the include; returning true makes the
        // library schedule a rebind, while other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable BlogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        // Schedules executeBindings rather than running it at once, so several setter calls before
        // the pass are merged into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        BlogViewModel viewModel1;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a change that arrives
            // during the pass sets a fresh bit and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        viewModel1 = this.mViewModel;
        // 6 is bit 2 plus bit 4: after setViewModel the flags are 2, and 2 & 6 = 2, so the include
        // gets the model; after only an include change they are 1, and 1 & 6 = 0, so the setter is
        // skipped.
        if ((dirtyFlags & 6L) != 0L) {
            this.headerBinding.setBlogViewModel(viewModel1);
        }
        // Runs whatever the flags are, so pending work inside the include is flushed on every
        // pass.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are clear here, so the answer depends only on whether the include still has
        // unbound changes.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
