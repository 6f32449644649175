/*
 * Binds the video card layout: sViewsWithIds tells mapBindings which of 11 slots each view with an
 * id fills, slot 0 being the root, and the constructor hands the slots, cast, to
 * VideoCardBinding2. It observes no local fields and sets no view values. dirtyFlags only records
 * that invalidateAll ran, and executeBindings clears it.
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
import androidx.media3.ui.PlayerView;

import com.evnemex.app.R;

/**
 * Holds all the views for the video card layout.
 */
public class VideoCardBinding3 extends VideoCardBinding2 {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // For example, R.id.videoView goes to slot 3, which the constructor passes last, cast to
        // CardView. Argument order differs from slot order, so each cast must match the view in
        // that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.heading, 1);
        sViewsWithIds.put(R.id.videoCardView, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.imageThumbnail, 4);
        sViewsWithIds.put(R.id.exoplayer, 5);
        sViewsWithIds.put(R.id.audio_on, 6);
        sViewsWithIds.put(R.id.audio_off, 7);
        sViewsWithIds.put(R.id.videoTitle, 8);
        sViewsWithIds.put(R.id.video_desc, 9);
        sViewsWithIds.put(R.id.tv_learn_more, 10);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true until the first executeBindings. The
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public VideoCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private VideoCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (PlayerView) bindings[5]
                , (TextView) bindings[1]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[10]
                , (CardView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (CardView) bindings[3]
        );
        // Clears the tag on the inherited contentLayout field after mapping; setRootTag then
        // stores this binding on the root view.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
