/*
 * Abstract data-binding base that holds six views of a row: three AppCompatImageViews, a close
 * ImageView and two TextViews. The constructor forwards the binding component, root and
 * observable-field count to ViewDataBinding and stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvAllow;

    /**
     * The three icons share a type, as do tvMessage and tvAllow, so the compiler does not catch
     * arguments passed in the wrong order.
     */
    protected IconRowBinding(final Object o, final View view, final int n, final AppCompatImageView iconOne,
                             final AppCompatImageView iconTwo, final AppCompatImageView iconThree,
                             final ImageView btnClose, final TextView tvMessage, final TextView tvAllow) {
        super(o, view, n);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.btnClose = btnClose;
        this.tvMessage = tvMessage;
        this.tvAllow = tvAllow;
    }
}
