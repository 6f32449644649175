/*
 * Binds a layout with an image, a frame holding a media3 PlayerView, and a thumbnail image inside
 * a ConstraintLayout root, passing the four views to the VideoBannerBinding base. No expressions
 * or observed values exist, so the binding only tracks whether a pass is pending; the player and
 * images are never set from here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.evnemex.app.R;

public class EventVideoBinding extends VideoBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        // The four views take slots 1 to 4 and the root takes slot 0, which gives the 5 entries
        // requested from mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imgEventImage, 1);
        VIEW_IDS.put(R.id.main_media_frame, 2);
        VIEW_IDS.put(R.id.exoplayer, 3);
        VIEW_IDS.put(R.id.blogVideoThumbnailImage, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so all bits are set and a first pass is reported as pending.
     */
    private long mDirtyFlags = -1;

    public EventVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound by expression, so a pass only clears the flag and leaves every view
            // as it is.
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private EventVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the thumbnail from slot
        // 4, the PlayerView from slot 3, the image from slot 1, then the frame from slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (PlayerView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (FrameLayout) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag used to find the root during mapping; setRootTag then stores this binding
        // on the view so it can be looked up from it.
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
