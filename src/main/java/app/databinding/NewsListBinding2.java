/*
 * Binds a news-list screen whose only dynamic part is an included shimmer layout. It observes no
 * data, so each pass just clears its flags and runs the included child's pending bindings.
 * setViewModel only stores the model and schedules nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evnemex.app.R;
import com.evnemex.app.home.presentation.viewmodel.SetPinViewModel;

public class NewsListBinding2 extends HomeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final BaseDataBinding newsListBinding;

    public NewsListBinding2(@Nullable DataBindingComponent parent2, @NonNull View root) {
        // mapBindings fills 8 slots: slot 0 is the root, slot 1 the loading shimmer, slot 2 the
        // included layout, and slots 3 to 7 the views listed in SPARSE_VIEW_IDS.
        this(parent2, root, ViewDataBinding.mapBindings(parent2, root, 8, INCLUDES, SPARSE_VIEW_IDS));
    }

    private NewsListBinding2(DataBindingComponent parent2, View root, Object[] bindings) {
        // Zero local field slots are declared, matching onFieldChange, which handles none.
        super(parent2, root, 0, (ConstraintLayout) bindings[3], (ImageView) bindings[4], (ImageView) bindings[6], (RecyclerView) bindings[7], (ShimmerFrameLayout) bindings[1], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag(null);
        // Slot 2 is cast rather than wrapped with bind because it is listed in INCLUDES, so
        // mapBindings has already created its binding.
        this.setContainedBinding(this.newsListBinding = (BaseDataBinding) bindings[2]);
        this.loadingShimmer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.newsListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 only marks that a pass is pending; executeBindings never tests it.
            this.mDirtyFlags = 2L;
        }
        this.newsListBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable final SetPinViewModel viewModel) {
        // Sets no dirty bit and requests no rebind; executeBindings never reads the model.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.newsListBinding);
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        // shimmer_news_list is included inside the slot 1 view and bound into slot 2.
        NewsListBinding2.INCLUDES.setIncludes(1, new String[] { "shimmer_news_list" }, new int[] { 2 }, new int[] { R.layout.shimmer_news_list });
        SPARSE_VIEW_IDS = new SparseIntArray();
        NewsListBinding2.SPARSE_VIEW_IDS.put(R.id.clHeader, 3);
        NewsListBinding2.SPARSE_VIEW_IDS.put(R.id.imgBack, 4);
        NewsListBinding2.SPARSE_VIEW_IDS.put(R.id.tvTitle, 5);
        NewsListBinding2.SPARSE_VIEW_IDS.put(R.id.imgSearch, 6);
        NewsListBinding2.SPARSE_VIEW_IDS.put(R.id.rvNews, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
