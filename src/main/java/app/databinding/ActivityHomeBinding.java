/*
 * Holds the home activity layout's views, an included bottom-navigation binding and a coordinator
 * layout, and inflates that layout. Both inflate overloads end in one inflateInternal call, and
 * the shorter one supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavBinding appBar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    protected ActivityHomeBinding(Object bindingComponent, View root, int localFieldCount
            , BottomNavBinding appBar
            , CoordinatorLayout coordinatorLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the caller must attach the
        // returned root itself.
        return (ActivityHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, null, false, bindingComponent);
    }
}
