/*
 * Wraps item_view_search_gift_card: a card with an image, three text views and an included
 * add-button layout. The constructor maps seven slots, passes the included binding from slot 6 and
 * the five views to ItemCardBinding, and links the include as a contained binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding and then
 * addButton, so the two are dirtied, checked and rebound together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

/**
 * Binds item_view_search_gift_card. It holds no bound expressions, so a rebind only clears the flags.
 */
public class ItemViewSearchGiftCardBindingImpl extends ItemCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 to 5 the ids below, 6 the included layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // add_button_cross_sell_include sits directly under the root and lands in slot 6, after
        // the id slots; the constructor casts it to ViewStateBinding.
        sIncludes.setIncludes(0, new String[]{"add_button_cross_sell_include"}, new int[]{6}, new int[]{R.layout.add_button_cross_sell_include});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.productImage, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.subtitleText, 4);
        sViewsWithIds.put(R.id.priceText, 5);
    }

    @NonNull
    private final View mboundView0;
    // Starting at -1 keeps hasPendingBindings true until the first executeBindings.
    private long mDirtyFlags = -1;

    public ItemViewSearchGiftCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 matches the IncludedLayouts size, one more than the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemViewSearchGiftCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included binding comes first in the base constructor even though its slot is last.
        super(bindingComponent, root, 0
            , (ViewStateBinding) bindings[6]
            , (CardView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Linking addButton before invalidateAll lets that call dirty it too and makes its rebind
        // requests go through this binding.
        setContainedBinding(this.addButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The include is dirtied before the rebind request, so executeBindingsOn finds it pending.
        addButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; a pending include alone makes this item pending.
        if (addButton.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is given the same lifecycle owner as this binding.
        addButton.setLifecycleOwner(lifecycleOwner);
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
        // Runs the include's pending bindings in the same pass, right after the local flag is
        // cleared.
        executeBindingsOn(addButton);
    }
}
