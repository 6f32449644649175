/*
 * Binds a card row whose root is a material card. The public constructor has mapBindings fill five
 * view slots, and the private one passes slots 1 to 4 to the CardBinding base, keeps slot 0 as the
 * root and then marks the binding dirty. No variable or observed field is bound, so the dirty flag
 * only tells hasPendingBindings whether a rebind is pending, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class CardItemBinding3 extends CardBinding {

    // region Objects
    @NonNull
    private final MaterialCardView cardView2;

    /**
     * Table from layout id to slot index that mapBindings reads. Slot 0 is not listed because it
     * holds the root card.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;
    // endregion

    // region Constructors

    public CardItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // endregion

    // region Methods

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private CardItemBinding3(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slots follow the id table: 1 image container card, 2 image, 3 name text, 4 number text.
        // A view of the wrong type in a slot fails its cast here, at construction.
        super(bindingComponent, root, 0, (CardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);

        this.cardView2 = (MaterialCardView) bindings[0];
        this.cardView2.setTag(null);

        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first executeBindings clears it.
        invalidateAll();
    }
    // endregion

    // region View ids

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cVwcardImage, 1);
        sViewsWithIds.put(R.id.imgVwCard, 2);
        sViewsWithIds.put(R.id.tvCardName, 3);
        sViewsWithIds.put(R.id.tvCardNumber, 4);
    }
    // endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
