/*
 * Binds a LinearLayoutCompat root that includes the item_shimmer_news_list layout four times, each
 * as its own ImageWithDividersBinding. The static include table tells mapBindings to put those
 * child bindings in slots 1 to 4 and the root in slot 0. The private constructor stores them and
 * registers each child with setContainedBinding. This binding has no variables of its own, so
 * executeBindings, hasPendingBindings and invalidateAll work on dirtyFlags and then forward to the
 * four children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class NewsShimmerBinding extends BaseDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdsMap;

    static {
        // Five slots hold the root plus the four includes. setIncludes is keyed by the index of
        // the parent view, 0 here, and lists each include's layout name, destination slot and
        // layout id in matching positions.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0,
                   new String[]{"item_shimmer_news_list",
                           "item_shimmer_news_list",
                           "item_shimmer_news_list",
                           "item_shimmer_news_list"},
                   new int[]{1, 2, 3, 4},
                   new int[]{R.layout.item_shimmer_news_list,
                           R.layout.item_shimmer_news_list,
                           R.layout.item_shimmer_news_list,
                           R.layout.item_shimmer_news_list}
        );
        viewIdsMap = null;
    }

    private long dirtyFlags = -1L;

    @Nullable
    private final ImageWithDividersBinding shimmerFirst;

    @NonNull
    private final LinearLayoutCompat rootLayout;

    @Nullable
    private final ImageWithDividersBinding shimmerSecond;

    @Nullable
    private final ImageWithDividersBinding shimmerFourth;

    @Nullable
    private final ImageWithDividersBinding shimmerThird;

    public NewsShimmerBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent,
                                                         _root,
                                                         5,
                                                         includes,
                                                         viewIdsMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs each included binding's pending work after this binding has cleared its own flag.
        ViewDataBinding.executeBindingsOn(this.shimmerFirst);
        ViewDataBinding.executeBindingsOn(this.shimmerSecond);
        ViewDataBinding.executeBindingsOn(this.shimmerThird);
        ViewDataBinding.executeBindingsOn(this.shimmerFourth);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The checks stop at the first dirty child, so the result is true if this binding or any
        // of the four children has pending work.
        if (shimmerFirst.hasPendingBindings()) {
            return true;
        }
        if (shimmerSecond.hasPendingBindings()) {
            return true;
        }
        if (shimmerThird.hasPendingBindings()) {
            return true;
        }
        if (shimmerFourth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Each child is invalidated before this binding requests its own rebind.
        shimmerFirst.invalidateAll();
        shimmerSecond.invalidateAll();
        shimmerThird.invalidateAll();
        shimmerFourth.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        return false;
    }

    private NewsShimmerBinding(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0);

        this.shimmerFirst = (ImageWithDividersBinding) bindings[1];
        // Linking the include as a contained binding routes any rebind it requests to this
        // binding, whose executeBindings then runs it.
        setContainedBinding(this.shimmerFirst);

        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);

        this.shimmerSecond = (ImageWithDividersBinding) bindings[2];
        setContainedBinding(this.shimmerSecond);

        this.shimmerThird = (ImageWithDividersBinding) bindings[3];
        setContainedBinding(this.shimmerThird);

        this.shimmerFourth = (ImageWithDividersBinding) bindings[4];
        setContainedBinding(this.shimmerFourth);

        setRootTag(root);
        // This must come after all four children are assigned, because invalidateAll calls
        // invalidateAll on each child field.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
