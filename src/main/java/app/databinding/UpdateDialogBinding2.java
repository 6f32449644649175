/*
 * Binds an update dialog under a MaterialCardView root. It has a progress indicator, three status
 * TextViews, a button row and two button TextViews, all located by id and passed to
 * InAppUpdateBinding. No variables or observed fields exist, so executeBindings writes nothing to
 * the views. The dirty flag is raised by invalidateAll, lowered by executeBindings and read by
 * hasPendingBindings.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.evnemex.app.R;

public class UpdateDialogBinding2 extends InAppUpdateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids take slots 1 to 7 and the root takes slot 0, giving the 8 slots passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pb_download_progress, 1);
        sViewsWithIds.put(R.id.tv_progress, 2);
        sViewsWithIds.put(R.id.tv_update_status, 3);
        sViewsWithIds.put(R.id.tvDownloading, 4);
        sViewsWithIds.put(R.id.ll_buttons, 5);
        sViewsWithIds.put(R.id.btn_later, 6);
        sViewsWithIds.put(R.id.btn_download_now, 7);
    }

    /**
     * All bits start set, so the dialog counts as pending until the first executeBindings. The
     * constructor's invalidateAll narrows this to 1.
     */
    private long mDirtyFlags = -1L;

    public UpdateDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UpdateDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slot numbers. For example,
        // btn_download_now in slot 7 comes first, btn_later in slot 6 second and the root card
        // from slot 0 third.
        super(bindingComponent, root, 0,
                (TextView) bindings[7],
                (TextView) bindings[6],
                (MaterialCardView) bindings[0],
                (ConstraintLayout) bindings[5],
                (LinearProgressIndicator) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        // Clears the tag on the parent's cardView field, the marker mapBindings used while
        // locating views.
        this.cardView.setTag(null);
        // Tags the root view with this binding so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag, since no view value depends on data.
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
        // Queues executeBindings for later instead of calling it directly.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered, so every change notification is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
