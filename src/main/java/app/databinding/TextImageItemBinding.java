/*
 * Abstract base that holds a nested ItemCardBaseBinding, a plain View, a TextView and an ImageView
 * for a subclass binding, which locates them and passes them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageItemBinding extends ViewDataBinding {

    @NonNull
    public final ItemCardBaseBinding noStoreLayout;

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView btnEnableLocation;

    @NonNull
    public final ImageView tvLocationMessage;

    protected TextImageItemBinding(
            Object obj,
            View androidRoot,
            int i,
            ItemCardBaseBinding itemCardBaseBinding,
            View view,
            TextView textView,
            ImageView imageView) {
        // obj and i go unchanged to ViewDataBinding as the binding component and the count of
        // local fields the subclass observes.
        super(obj, androidRoot, i);
        this.noStoreLayout = itemCardBaseBinding;
        this.rootView = view;
        this.btnEnableLocation = textView;
        this.tvLocationMessage = imageView;
    }
}
