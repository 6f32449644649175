/*
 * Binds a card-item layout that has no data variables. The constructor looks up six views once,
 * passes five of them to the base class and keeps the root card here. The dirty-flag methods only
 * track whether the first pass is still due, because executeBindings writes nothing to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardItemBinding7 extends CardBinding3 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = null;
        // Views that have an id but no binding expression get slots 1 to 5 in the array that
        // mapBindings fills. Slot 0, the root, is found by its layout tag instead.
        VIEW_ID_MAP = new android.util.SparseIntArray();
        VIEW_ID_MAP.put(com.evnemex.app.R.id.cVwcardImage, 1);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.imgVwCard, 2);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.tvCardName, 3);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.tvCardCurrentBalance, 4);
        VIEW_ID_MAP.put(com.evnemex.app.R.id.tvReload, 5);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView3;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CardItemBinding7(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count: the root plus the five mapped views. A slot index at or above it
        // would never be filled.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }
    private CardItemBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers here are not in ascending order, so each cast has to stay paired with
        // its slot whenever the base constructor's parameters change.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.cardView3 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the layout tag that mapBindings used to find the root card, now that the view is
        // held in a field.
        this.cardView3.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so hasPendingBindings reports true
        // until the first pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions there is nothing to write. Clearing the flag is what turns
            // hasPendingBindings false after the first pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
