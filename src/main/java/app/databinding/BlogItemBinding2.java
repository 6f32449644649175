/*
 * Binds a blog item layout of nine views. mapBindings fills an array from the root and the eight
 * ids in viewsWithIds. The private constructor passes slot 0 as a ConstraintLayout and the other
 * slots to CardContentBinding, then flags a rebind. Nothing is bound by variable or observed
 * field, so a rebind just clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.R;

public class BlogItemBinding2 extends CardContentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    public BlogItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so no observable is registered.
        // Returning false means no field change ever forces a rebind.
        return false;
    }

    static {
        viewsWithIds.put(R.id.tvBlogType, 1);
        viewsWithIds.put(R.id.mcvPersonImage, 2);
        viewsWithIds.put(R.id.imgPerson, 3);
        viewsWithIds.put(R.id.tvPersonName, 4);
        viewsWithIds.put(R.id.tvReadTime, 5);
        viewsWithIds.put(R.id.tvTitle, 6);
        viewsWithIds.put(R.id.tvPublishDate, 7);
        viewsWithIds.put(R.id.imgBlogImage, 8);
    }

    private BlogItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (ImageView)bindings[8], (AppCompatImageView)bindings[3], (MaterialCardView)bindings[2], (TextView)bindings[1], (TextView)bindings[4], (TextView)bindings[7], (TextView)bindings[5], (TextView)bindings[6]);
        // rootLayout is declared in the superclass, not here. Its tag is cleared after mapBindings
        // has run.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
