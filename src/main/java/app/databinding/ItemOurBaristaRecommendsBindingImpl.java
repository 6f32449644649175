/*
 * Wraps an inflated item_our_barista_recommends tree that contains one included layout with its
 * own binding. The constructor maps eight views plus that nested binding, makes this binding its
 * container and queues a rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle their own part and then pass the call on to the nested binding, so
 * both stay in step. setViewModel only stores the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.search.viewholders.ProductDetailViewModel;
import com.evnemex.app.R;

/**
 * Binds item_our_barista_recommends. It holds no bound expressions, so a rebind only clears the flags.
 */
public class ItemOurBaristaRecommendsBindingImpl extends ProductCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Registers add_button_cross_sell_include as an include found under slot 0, the root, and
        // stores its binding object in slot 9.
        sIncludes.setIncludes(0, new String[]{"add_button_cross_sell_include"}, new int[]{9}, new int[]{R.layout.add_button_cross_sell_include});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.badgeImage, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.amountText, 6);
        sViewsWithIds.put(R.id.pointsText, 7);
        sViewsWithIds.put(R.id.actionText, 8);
    }

    @NonNull
    private final View mboundView0;
    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public ItemOurBaristaRecommendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10: the root at 0, eight id views at 1 to 8 and the included binding at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemOurBaristaRecommendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[9] holds a binding, not a view, so it is cast to ViewStateBinding; an include
        // of another binding class would throw here.
        super(bindingComponent, root, 0
            , (ViewStateBinding) bindings[9]
            , (ImageView) bindings[1]
            , (CardView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the include's container, so the include's rebind requests are routed
        // through this one.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, so one call marks both for a full rebind.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the include is dirty, for example after its own
        // invalidateAll.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProductDetailViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner, so its LiveData observation follows this binding's
        // lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after this binding's flag is cleared.
        executeBindingsOn(includedBinding);
    }
}
