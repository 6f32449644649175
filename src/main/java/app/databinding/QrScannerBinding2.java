/*
 * Exposes the views of a QR scanning screen: a CameraX PreviewView, the ViewFinderOverlay drawn
 * over it, a card, a frame, an image button, two TextViews, the root ConstraintLayout and a nested
 * SearchToolbarBinding. It declares no variables or setters. The protected constructor initialises
 * ViewDataBinding and then stores each view, so the camera and overlay must be driven by whatever
 * holds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.core.qr_code_scanner.ViewFinderOverlay;

public abstract class QrScannerBinding2 extends ViewDataBinding {
    /**
     * A CameraX PreviewView, which shows frames only after a Preview use case is given its surface
     * provider.
     */
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView imageButton;
    /**
     * Kept separately from previewView, so the two must be sized and positioned together by the
     * layout.
     */
    @NonNull
    public final ViewFinderOverlay overlayView;
    /**
     * A nested binding; the toolbar's views are reached through its fields.
     */
    @NonNull
    public final SearchToolbarBinding toolbarBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;

    protected QrScannerBinding2(Object _bindingComponent, View _root, int _localFieldCount, PreviewView previewView,
                                ConstraintLayout rootLayout, MaterialCardView cardView, FrameLayout frameLayout,
                                AppCompatImageView imageButton, ViewFinderOverlay overlayView,
                                SearchToolbarBinding toolbarBinding, TextView titleText, TextView hintText) {
        // ViewDataBinding is initialised before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.previewView = previewView;
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.imageButton = imageButton;
        this.overlayView = overlayView;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.hintText = hintText;
    }
}
