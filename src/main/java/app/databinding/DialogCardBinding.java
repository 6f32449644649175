/*
 * Binds a card dialog layout with one image and three text views, but with no expressions and no
 * observed data. The public constructor maps the inflated tree into a slot array, and the private
 * one passes those views to the superclass and schedules a first pass. After that, the binding
 * methods only track and clear one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class DialogCardBinding extends ImageAndThreeTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * invalidateAll in the constructor replaces this start value with 0x1, the only bit this class
     * uses.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgCloseDialog, 1);
        sViewsWithIds.put(R.id.tvPageTitle, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.tvExploreMenuBtn, 4);
    }
    @NonNull
    private final MaterialCardView cardView;

    public DialogCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: slot 0 is the root card and slots 1 to 4 follow the id table
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order the superclass constructor expects, not in slot order: the image
        // is slot 1, then text views 4, 3 and 2.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();

    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
