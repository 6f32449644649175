/*
 * Concrete binding for a news-item layout. The public constructor maps the inflated tree into six
 * slots, the private one casts them to the superclass views, and the dirty-flag methods give data
 * binding its rebind state. The layout has no binding expressions, so executeBindings only clears
 * the flag.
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

import com.evnemex.app.R;

public class NewsItemBinding extends ErrorStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Slot 0 is the root; the ids listed here fill slots 1 to 5, which is why mapBindings is
        // asked for 6 slots.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.imgVwNews, 1);
        VIEW_ID_MAP.put(R.id.tvTitle, 2);
        VIEW_ID_MAP.put(R.id.tvDesc, 3);
        VIEW_ID_MAP.put(R.id.tvPublishDate, 4);
        VIEW_ID_MAP.put(R.id.tvKnowMore, 5);
    }

    public NewsItemBinding(@Nullable DataBindingComponent data, @NonNull View root) {
        this(data, root, ViewDataBinding.mapBindings(data, root, 6, INCLUDES, VIEW_ID_MAP));
    }

    private NewsItemBinding(DataBindingComponent data, View root, Object[] objArr) {
        // ErrorStateBinding takes the views in its own order, so the slots go in as 1, 3, 5, 4, 2,
        // handing it tvDesc before tvKnowMore, tvPublishDate and tvTitle.
        super(data, root, 0, (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[5], (TextView) objArr[4], (TextView) objArr[2]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
