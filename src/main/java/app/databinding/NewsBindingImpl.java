/*
 * Binds a news section layout whose five views are found once by mapBindings and handed to the
 * superclass. No data reaches them, because executeBindings only clears the dirty flag, and with
 * no variable or observed field only invalidateAll can mark the binding dirty again.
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

/**
 * Implementation for {@link HomeNewsShimmerBinding}, to be used with the data binding library.
 */
public class NewsBindingImpl extends HomeNewsShimmerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        SparseIntArray temp = new SparseIntArray();
        // Values are array slots 1 to 4; slot 0 holds the root.
        temp.put(R.id.tvTitle, 1);
        temp.put(R.id.newsRecycle, 2);
        temp.put(R.id.newsRecycleitem, 3);
        temp.put(R.id.tvDiscoverMore, 4);
        sViewsWithIds = temp;
    }

    private long mDirtyFlags = -1L;

    public NewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the array: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind() runs outside the synchronized block.
        requestRebind();
    }

    private NewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] args) {
        // Slots go up in the order 0, 2, 3, 4, 1: the ImageViews from newsRecycle and
        // newsRecycleitem come before tvDiscoverMore, and tvTitle is last.
        super(bindingComponent, root, 0, (ConstraintLayout) args[0], (ImageView) args[2], (ImageView) args[3], (TextView) args[4], (TextView) args[1]);
        // rootLayout is the inherited field just filled from slot 0; clearing its tag drops the
        // marker mapBindings used.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int previousValue, Object changedValue, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
