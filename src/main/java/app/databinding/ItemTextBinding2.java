/*
 * Abstract binding base keeping a title text view, an icon image view and a subtitle text view.
 * The two text views share a type, so a subclass must pass them in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding2
extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView tvSubtitle;

    protected ItemTextBinding2(Object object, View view, int n, TextView textView, ImageView imageView, TextView textView2) {
        super(object, view, n);
        this.tvTitle = textView;
        this.imgIcon = imageView;
        this.tvSubtitle = textView2;
    }
}
