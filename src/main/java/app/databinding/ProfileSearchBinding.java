/*
 * Binds a search row to an AddressViewModel. The edit text shows the view model's
 * getToastMessage() live data and writes typed text back into it. Each text change is also
 * forwarded to onLocationQueryChanged, and the clear button's visibility follows
 * getLocationBannerVisibility(). Setters and live-data callbacks only mark bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose mask matches. The two live data objects are observed as local fields 0 and
 * 1, so their callbacks return through onFieldChange with those ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.evnemex.app.profile.presentation.viewModel.AddressViewModel;

public class ProfileSearchBinding extends ProfileBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps views found by id rather than by binding tag to their slot in the bindings array;
     * tvSearch goes to slot 3 and reaches the superclass as a TextView.
     */
    @Nullable
    private static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    // Writes text typed into the input back to the view model (two-way binding).
    private InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called by the watcher installed in executeBindings whenever the edit text changes;
            // if the view model or its live data is null, the typed text is dropped.
            String changedValue = TextViewBindingAdapter.getTextString(areaEditText);
            AddressViewModel model = viewModel;
            if (model != null) {
                MutableLiveData<String> liveData = model.getToastMessage();
                if (liveData != null) {
                    // Text watchers run on the main thread, which setValue requires. The write
                    // comes back as a field-1 change and a rebind, but
                    // TextViewBindingAdapter.setText returns early when the text is unchanged, so
                    // it does not loop.
                    liveData.setValue(changedValue);
                }
            }
        }
    };

    /**
     * Bits: 0x1 banner-visibility live data, 0x2 getToastMessage live data, 0x4 view model
     * replaced, 0x8 full invalidate. Starts as -1 until the constructor's invalidateAll narrows it
     * to 0x8.
     */
    private long dirtyFlags = -1L;
    /**
     * Reused across rebinds so a new view model only rebinds this watcher; stays null until a
     * non-null view model is first bound.
     */
    private SearchTextWatcher viewModelHelper;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        VIEW_INDEXES.put(R.id.tvSearch, 3);
    }

    public ProfileSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 edit text, 2 image view, 3 tvSearch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_INDEXES));
    }

    private ProfileSearchBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, matching ids 0 and 1 passed to
        // updateLiveDataRegistration.
        super(component, root, 2, (EditText) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3]);

        // Clears the tags that mapBindings used to locate these views.
        this.areaEditText.setTag(null);
        this.clearButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x8 falls inside all three masks used in executeBindings
            // (0xd, 0xc, 0xe), so every view is refreshed.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0, the banner-visibility live data. The fieldId argument actually holds the
     * change id, and only 0 marks bit 0x1. Returning true tells the base class to schedule a
     * rebind.
     */
    private boolean onChangeSearchResultCount(MutableLiveData<Integer> result, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, the edit text's live data; change id 0 marks bit 0x2.
     */
    private boolean onChangeSearchText(MutableLiveData<String> text, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observedObj, int changeId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchResultCount((MutableLiveData<Integer>) observedObj, changeId);
            case 1:
                return onChangeSearchText((MutableLiveData<String>) observedObj, changeId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during binding sets fresh
            // bits and schedules another pass instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        String text = null;
        int searchVisibility = 0;
        SearchTextWatcher watcher = null;
        AddressViewModel vm = viewModel;

        // Mask 0xd covers live data 0, a new view model or a full invalidate. Re-registering moves
        // the observer to the current view model's live data, and safeUnbox turns a null value
        // into 0, which is View.VISIBLE.
        if ((dirty & 0xdL) != 0L) {
            LiveData<Integer> result = vm != null ? vm.getLocationBannerVisibility() : null;
            updateLiveDataRegistration(0, result);
            searchVisibility = ViewDataBinding.safeUnbox(result != null ? result.getValue() : null);
        }

        // With a null view model this is skipped and watcher stays null, so the edit text gets no
        // on-change callback but still gets searchTextListener.
        if ((dirty & 0xcL) != 0L && vm != null) {
            watcher = viewModelHelper != null ? viewModelHelper : new SearchTextWatcher();
            viewModelHelper = watcher.bind(vm);
        }

        if ((dirty & 0xeL) != 0L) {
            LiveData<String> liveText = vm != null ? vm.getToastMessage() : null;
            updateLiveDataRegistration(1, liveText);
            if (liveText != null) {
                text = liveText.getValue();
            }
        }

        // Trace: with dirty = 0x2 only mask 0xe matches, so only the text is reset and the watcher
        // and button are left alone.
        if ((dirty & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.areaEditText, text);
        }
        if ((dirty & 0xcL) != 0L) {
            // Replaces any watcher from an earlier pass; searchTextListener fills the
            // attribute-changed slot that pushes edits into the view model.
            TextViewBindingAdapter.setTextWatcher(this.areaEditText, null,
                    watcher, null, searchTextListener);
        }
        if ((dirty & 0xdL) != 0L) {
            this.clearButton.setVisibility(searchVisibility);
        }
    }

    @Override
    public void setViewModel(@Nullable AddressViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Bit 0x4 lies in masks 0xd, 0xc and 0xe, so a new view model refreshes visibility,
            // watcher and text together.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public static class SearchTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private AddressViewModel viewModel;

        public SearchTextWatcher bind(AddressViewModel vm) {
            this.viewModel = vm;
            // Returning null for a null view model leaves executeBindings with no watcher to
            // install.
            return vm == null ? null : SearchTextWatcher.this;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Relies on bind having received a non-null view model, which executeBindings checks
            // before creating or rebinding the watcher.
            this.viewModel.onLocationQueryChanged(text, start, before, count);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
