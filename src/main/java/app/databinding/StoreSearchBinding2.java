/*
 * Binds a search EditText both ways to the MutableLiveData search text of a StoreViewModel. In the
 * forward direction, executeBindings registers that LiveData in observer slot 0 and writes its
 * value into inputText whenever the LiveData, the view model or the whole binding is marked dirty.
 * In the reverse direction, searchTextAttrChanged, which is attached as a text watcher only on
 * full rebinds, reads the typed text and sets it on the LiveData. Flags use bit 0 for the
 * LiveData, bit 1 for setViewModel and bit 2 for invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evnemex.app.R;
import com.evnemex.app.store.presentation.viewModel.StoreViewModel;

public class StoreSearchBinding2 extends StoreSearchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and reused, so each full rebind attaches the same listener.
     */
    private InverseBindingListener searchTextAttrChanged;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only tvSearch is mapped by id, into slot 2; slot 1 is cast to the EditText and slot 0 to
        // the root layout.
        StoreSearchBinding2.sViewsWithIds.put(R.id.tvSearch, 2);
    }

    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public StoreSearchBinding2(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, StoreSearchBinding2.sIncludes, StoreSearchBinding2.sViewsWithIds));
    }

    private StoreSearchBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // 1 observer slot, used for the search-text LiveData.
        super(dataBindingComponent, view, 1, (EditText) array[1], (TextView) array[2]);
        // Writes text typed into the search field back to the view model
        this.searchTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // If there is no view model, or it returns no search-text LiveData, the typed text
                // is dropped.
                final String text = TextViewBindingAdapter.getTextString(StoreSearchBinding2.this.inputText);
                final StoreViewModel viewModel = StoreSearchBinding2.this.viewModel;
                int n = 0;
                int n2;
                if (viewModel != null) {
                    n2 = 1;
                } else {
                    n2 = 0;
                }
                if (n2 != 0) {
                    final MutableLiveData<String> searchText = viewModel.getSearchText();
                    if (searchText != null) {
                        n = 1;
                    }
                    if (n != 0) {
                        // setValue must run on the main thread; the change it causes reaches
                        // onChangeSearchText through slot 0 and sets bit 0.
                        searchText.setValue(text);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        this.inputText.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        // Flags become 4, so the first executeBindings both sets the text and attaches the
        // watcher.
        this.invalidateAll();
    }

    private boolean onChangeSearchText(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StoreViewModel viewModel = this.viewModel;
        // 7 covers bits 0 to 2; for example, a setViewModel call alone (0x2) still re-reads and
        // re-registers the search text.
        final long searchTextFlags = 7L & dirtyFlags;
        String value;
        if (searchTextFlags != 0x0L) {
            LiveData<String> searchText;
            if (viewModel != null) {
                searchText = viewModel.getSearchText();
            } else {
                searchText = null;
            }
            // Moves the slot-0 observer to the current LiveData, or drops it when there is none.
            this.updateLiveDataRegistration(0, searchText);
            if (searchText != null) {
                value = searchText.getValue();
            } else {
                value = null;
            }
        } else {
            value = null;
        }
        if (searchTextFlags != 0x0L) {
            TextViewBindingAdapter.setText(this.inputText, value);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // Attaching only on bit 2 keeps setViewModel and LiveData changes from re-installing
            // the watcher; the listener reads viewModel at call time, so it still follows a new
            // view model.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, searchTextAttrChanged);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only slot 0 exists; any other slot returns false.
        return n == 0 && this.onChangeSearchText((MutableLiveData<String>) o, n2);
    }

    @Override
    public void setViewModel(@Nullable final StoreViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
