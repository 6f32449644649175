/*
 * Data-binding implementation for a card layout whose root is a MaterialCardView holding seven
 * id-found children. Construction maps the eight views into an array and passes slots 1 to 7 to
 * the superclass in that class's argument order. It then keeps the root locally, tags it and marks
 * the binding dirty. No variables or observable data are bound, so executeBindings only clears the
 * dirty flags, and onFieldChange and setVariable always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class CardBindingImpl extends CardBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.parent, 1);
        CardBindingImpl.sViewsWithIds.put(R.id.cVwcardImage, 2);
        CardBindingImpl.sViewsWithIds.put(R.id.imgVwCard, 3);
        CardBindingImpl.sViewsWithIds.put(R.id.tvCardName, 4);
        CardBindingImpl.sViewsWithIds.put(R.id.tvCardCurrentBalance, 5);
        CardBindingImpl.sViewsWithIds.put(R.id.tvReload, 6);
        CardBindingImpl.sViewsWithIds.put(R.id.ivCheck, 7);
    }

    /**
     * The root is kept here because the superclass receives only the children.
     */
    @NonNull
    private final MaterialCardView cardView;
    private long mDirtyFlags;

    {
        this.mDirtyFlags = -1L;
    }

    public CardBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 8 is the root plus the seven mapped children.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, CardBindingImpl.sIncludes, CardBindingImpl.sViewsWithIds));
    }

    private CardBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
    // Arguments follow the superclass parameter order, not slot order: slot 2 (card image
    // container) comes first and slot 1 (parent layout) fourth.
    super(dataBindingComponent, view, 0, (CardView) array[2], (ImageView) array[3], (ImageView) array[7], (ConstraintLayout) array[1], (TextView) array[5], (TextView) array[4], (TextView) array[6]);
        this.cardView = (MaterialCardView) array[0];
        // The root tag is cleared so setRootTag can put this binding there.
        this.cardView.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit; executeBindings clears it without touching any view.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
