/*
 * Binds an event card layout made of a card view, an event image, a media player view and a video
 * thumbnail image. The binding carries no data. The private constructor passes these views up and
 * keeps the root ConstraintLayout itself. A single dirty bit, set by invalidateAll, which also
 * requests a rebind, and cleared by executeBindings, is the whole binding state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class UpcomingEventBindingImpl extends PlayerCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 keeps every bit set until the first pass clears it.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // Card, image, player and thumbnail occupy slots 1–4; the root in slot 0 makes five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mcvUpcomingEvent, 1);
        sViewsWithIds.put(R.id.imgEventImage, 2);
        sViewsWithIds.put(R.id.exoplayer, 3);
        sViewsWithIds.put(R.id.promoVideoThumbnailImage, 4);
    }

    public UpcomingEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0l;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0l) return true;

        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int vifi,
                                    Object obj, int fi) {
        return false;
    }

    private UpcomingEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is player, event image, card, thumbnail, which is slot 3, 2, 1, 4.
        super(bindingComponent, root, 0
                , (PlayerView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (MaterialCardView) bindings[1]
                , (ImageView) bindings[4]
        );
        // Root from slot 0, untagged after mapping.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first, empty, pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
