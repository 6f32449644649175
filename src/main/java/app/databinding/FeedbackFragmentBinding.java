/*
 * Concrete binding for a feedback layout, extending AbstractRatingFormBinding. mapBindings fills a
 * thirteen-slot array from a table of twelve ids at slots 1 to 12, plus the root at slot 0. The
 * private constructor passes slots 1 to 12 to the superclass and keeps the root ConstraintLayout
 * in a field of its own. There are no variables, so dirtyFlags, guarded by the object lock, only
 * records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public class FeedbackFragmentBinding extends AbstractRatingFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdsMap;

    static {
        includes = null;
        // The numbers are the array slots cast in the constructor; for example, R.id.ratingBar
        // maps to 3, so bindings[3] becomes the AppCompatRatingBar argument.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.clTakeFeedback, 1);
        viewIdsMap.put(R.id.tvFeedbackTitle, 2);
        viewIdsMap.put(R.id.ratingBar, 3);
        viewIdsMap.put(R.id.tvRatingTxt, 4);
        viewIdsMap.put(R.id.edtComment, 5);
        viewIdsMap.put(R.id.tvChatWithUs, 6);
        viewIdsMap.put(R.id.tvSubmit, 7);
        viewIdsMap.put(R.id.clThankYou, 8);
        viewIdsMap.put(R.id.tvThankMsg, 9);
        viewIdsMap.put(R.id.imgRating, 10);
        viewIdsMap.put(R.id.tvRatingNumber, 11);
        viewIdsMap.put(R.id.tvComment, 12);
    }

    private long dirtyFlags = -1L;

    /**
     * Holds the root, for which the superclass takes no parameter; this class uses it only to
     * clear its tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public FeedbackFragmentBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent,
                                                         _root,
                                                         13,
                                                         includes,
                                                         viewIdsMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        return false;
    }

    private FeedbackFragmentBinding(DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // Arguments follow the superclass parameter order: first the two ConstraintLayouts at
        // slots 1 and 8, then the EditText, the image and the rating bar, then seven TextViews
        // from slots 6, 12, 2, 11, 4, 7 and 9.
        super(bindingComponent,
              root, 0, (ConstraintLayout) bindings[1],
              (ConstraintLayout) bindings[8],
              (EditText) bindings[5],
              (AppCompatImageView) bindings[10],
              (AppCompatRatingBar) bindings[3],
              (TextView) bindings[6],
              (TextView) bindings[12],
              (TextView) bindings[2],
              (TextView) bindings[11],
              (TextView) bindings[4],
              (TextView) bindings[7],
              (TextView) bindings[9]
        );

        // Slot 0 of the mapped array is the root, and this cast requires the layout root to be a
        // ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
