/*
 * Binds an FAQ entry of six views. The root LinearLayoutCompat is kept as questionContainer. The
 * five id-mapped views go to OfferListBinding: a title, an indicator image, two LinearLayoutCompat
 * containers and a RecyclerView. The dirty flag is set by invalidateAll and cleared by
 * executeBindings, with no variables to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.R;

public class FaqBinding2 extends OfferListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayoutCompat questionContainer;

    public FaqBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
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
        return false;
    }

    static {
        // llQuestionContainer takes slot 1, which goes to the superclass, while the
        // questionContainer field holds slot 0, the root.
        viewsWithIds.put(R.id.llQuestionContainer, 1);
        viewsWithIds.put(R.id.tvFaqTitle, 2);
        viewsWithIds.put(R.id.imgFaqIndicator, 3);
        viewsWithIds.put(R.id.expanded_view, 4);
        viewsWithIds.put(R.id.rvFaq, 5);
    }

    private FaqBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: expanded_view (slot
        // 4) comes first and tvFaqTitle (slot 2) comes last.
        super(bindingComponent, root, 0, (LinearLayoutCompat)bindings[4], (AppCompatImageView)bindings[3], (LinearLayoutCompat)bindings[1], (RecyclerView)bindings[5], (TextView)bindings[2]);
        this.questionContainer = (LinearLayoutCompat)bindings[0];
        // A root that is not a LinearLayoutCompat fails at the cast on the line above, before its
        // tag is cleared here.
        this.questionContainer.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
