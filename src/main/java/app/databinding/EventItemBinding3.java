/*
 * Binds an event item layout whose views are all located by id and passed up to
 * CartSummaryBinding2, which owns the fields. It holds no variables and observes nothing, so the
 * dirty flag only records whether a rebind is still due. The constructor runs in this order: map
 * the views, clear the container's tag, tag the root, then invalidate.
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

public class EventItemBinding3 extends CartSummaryBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids take slots 1 to 7 and slot 0 is the root, which is why mapBindings is asked for 8
     * slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEventType, 1);
        sViewsWithIds.put(R.id.tvDateAndTime, 2);
        sViewsWithIds.put(R.id.tvAmount, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvPublishDate, 5);
        sViewsWithIds.put(R.id.btn_register_now, 6);
        sViewsWithIds.put(R.id.imgBlogImage, 7);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     * The constructor's invalidateAll replaces this with 1 straight away.
     */
    private long mDirtyFlags = -1L;

    public EventItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EventItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments do not follow slot order. For example, btn_register_now in slot 6 comes
        // first, the root in slot 0 second and imgBlogImage in slot 7 third. The parent's
        // parameter order decides which field each view becomes.
        super(bindingComponent, root,
                0,
                (TextView) bindings[6],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[4]
        );
        // Clears the tag on the parent's containerLayout field after mapping, so the marker used
        // to find it does not stay on the view.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Defers the actual executeBindings call instead of running it inside the constructor or
        // caller.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (count 0), so no change can arrive here that needs
        // handling.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
