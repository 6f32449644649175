/*
 * Concrete data binding for a dialog layout with four images and three texts, with no bound
 * variables and no observed fields. It maps eight views into an array, hands seven of them to the
 * ProfileIconsBinding constructor, and keeps the RelativeLayout root privately. Its binding pass
 * has nothing to apply and only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

/**
 * DataBinding holder for icon dialog.
 */
public class IconDialogBinding2 extends ProfileIconsBinding {

    /**
     * Included layouts (none for this layout).
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * View id to binding index map.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap;
    static {
        // Ids get slots 1 to 7. Slot 0 is the root, so the array holds the eight entries requested
        // from mapBindings.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.topIconImg, 1);
        viewIdsMap.put(R.id.bottomRightIconImg, 2);
        viewIdsMap.put(R.id.ivClose, 3);
        viewIdsMap.put(R.id.ivLogo, 4);
        viewIdsMap.put(R.id.tvTitle, 5);
        viewIdsMap.put(R.id.tvMessage, 6);
        viewIdsMap.put(R.id.tvBtn, 7);
    }

    /**
     * Root container.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Dirty flags used by databinding.
     */
    private long dirtyFlags = -1L;

    /**
     * Returns false for every id, since localFieldCount is 0 and nothing is registered for
     * observation.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observed, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flags.
        // hasPendingBindings then reports false until invalidateAll sets bit 0x1 again.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets bit 0x1 so hasPendingBindings() reports pending work until the next m() clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private IconDialogBinding2(DataBindingComponent component, View rootView, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; slot 1 is
        // passed fourth. Each cast must agree with the type of the view at that id.
        super(component, rootView, 0,
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[1],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[5]);

        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the root view.
        rootLayout.setTag(null);

        setRootTag(rootView);
        // dirtyFlags starts at -1; this replaces it with 0x1 and requests the first pass.
        invalidateAll();
    }

    public IconDialogBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includedLayouts, viewIdsMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
