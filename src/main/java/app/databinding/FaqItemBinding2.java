/*
 * Binds an FAQ row rooted in a LinearLayoutCompat with a question container, a title, an indicator
 * image, an expandable area and a description, and passes them to FaqBaseBinding. mapBindings
 * fills a six-slot array from the root, and the private constructor casts the slots into
 * superclass fields. mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears
 * it, and nothing is written to the views.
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

import com.evnemex.app.R;

public class FaqItemBinding2 extends FaqBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id maps to its slot in the bindings array; slot 0 is the LinearLayoutCompat root, which
     * is why the count passed to mapBindings is 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llQuestionContainer, 1);
        sViewsWithIds.put(R.id.tvFaqTitle, 2);
        sViewsWithIds.put(R.id.imgFaqIndicator, 3);
        sViewsWithIds.put(R.id.expanded_view, 4);
        sViewsWithIds.put(R.id.tvDescription, 5);
    }

    @NonNull
    private final LinearLayoutCompat rootLayout;

    private long mDirtyFlags;

    public FaqItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
        }

    private FaqItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass signature: expanded_view (slot 4), the indicator image
        // (slot 3), the question container (slot 1), the description (slot 5), then the title
        // (slot 2).
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (LinearLayoutCompat) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            }
        }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
                }
            }
        return false;
        }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
            }
        requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
