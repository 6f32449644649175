/*
 * Binds a popup layout with three icon images, a close button and two text views under a
 * RelativeLayout root, with no data variables. mapBindings fills a seven-slot array from
 * VIEWS_WITH_IDS. The private constructor passes slots 1 to 6 to the superclass and keeps slot 0,
 * then clears the root tag, registers the root and calls invalidateAll; executeBindings only
 * resets the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class PopupDialogBinding extends IconRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots 1 to 6 follow the id order; slot 0 is the root.
        VIEWS_WITH_IDS = new SparseIntArray();

        VIEWS_WITH_IDS.put(R.id.topIconImg, 1);

        VIEWS_WITH_IDS.put(R.id.bottomLeftIconImg, 2);

        VIEWS_WITH_IDS.put(R.id.bottomRightIconImg, 3);

        VIEWS_WITH_IDS.put(R.id.btnClose, 4);

        VIEWS_WITH_IDS.put(R.id.tvMessage, 5);

        VIEWS_WITH_IDS.put(R.id.tvAllow, 6);

    }
    // dirty flags; non-zero while a rebind is pending
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public PopupDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state without touching any view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PopupDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not argument order: bottomLeftIconImg (2) and bottomRightIconImg (3) come
        // before topIconImg (1) to match the superclass parameters. btnClose (4) must be an
        // ImageView, and the three icons must be AppCompatImageView.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                );
        // The root at slot 0 must be a RelativeLayout for this cast to succeed.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
