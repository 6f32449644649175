/*
 * Abstract data binding base holding two included banner bindings; a subclass supplies both when
 * it builds the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualItemBinding extends ViewDataBinding {

    @NonNull
    public final BannerLayoutBinding firstItem;

    @NonNull
    public final BannerLayoutBinding secondItem;


    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
     * subclass tracks.
     */
    protected DualItemBinding(Object bindingComponent, View root, int localFieldCount, BannerLayoutBinding firstItem, BannerLayoutBinding secondItem) {
        super(bindingComponent, root, localFieldCount);
        this.firstItem = firstItem;
        this.secondItem = secondItem;

    }
}
