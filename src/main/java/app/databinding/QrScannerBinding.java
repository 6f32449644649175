/*
 * Holds the views of a QR scanner layout: a camera preview inside a frame, a finder overlay, a
 * flash icon, a manual-entry area with its texts, and a toolbar wrapped as a nested binding. It
 * has no variables and observes nothing, so its bind cycle only sets and clears one dirty bit.
 * invalidateAll sets 0x1 and requests a rebind, and executeBindings resets the flags to 0, which
 * makes hasPendingBindings false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class QrScannerBinding extends QrScannerBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. mapBindings fills a 10-slot array with the root at 0 and
        // the nine ids below at indices 1 to 9.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evnemex.app.R.id.toolbar, 1);
        sViewsWithIds.put(com.evnemex.app.R.id.flCamera, 2);
        sViewsWithIds.put(com.evnemex.app.R.id.cameraPreview, 3);
        sViewsWithIds.put(com.evnemex.app.R.id.overLay, 4);
        sViewsWithIds.put(com.evnemex.app.R.id.ivFlash, 5);
        sViewsWithIds.put(com.evnemex.app.R.id.clManually, 6);
        sViewsWithIds.put(com.evnemex.app.R.id.condimentsCardView, 7);
        sViewsWithIds.put(com.evnemex.app.R.id.tvMessage, 8);
        sViewsWithIds.put(com.evnemex.app.R.id.tvManually, 9);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;
    /**
     * All ones until the constructor calls invalidateAll, which replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public QrScannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 10 must be one more than the highest index used in sViewsWithIds, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private QrScannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields since nothing is observed. The toolbar is bound only when its view
        // was found; otherwise null is passed.
        super(bindingComponent, root, 0
                , (androidx.camera.view.PreviewView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.google.android.material.card.MaterialCardView) bindings[7]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (com.evnemex.app.core.qr_code_scanner.ViewFinderOverlay) bindings[4]
                , (bindings[1] != null) ? app.databinding.SearchToolbarBinding.bind((android.view.View) bindings[1]) : null
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
        );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root after the lookup has used it.
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed fields whose changes could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work done, since no view takes a value from data.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
