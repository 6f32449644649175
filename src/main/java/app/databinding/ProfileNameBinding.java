/*
 * Binds a single-text layout to a ProfileSettingsViewModel. setViewModel and the LiveData observer
 * each OR a bit into mDirtyFlags and request a rebind. executeBindings takes and clears the bits
 * under the lock, re-registers the String LiveData from getAppVersion at local field 0 and writes
 * its value into titleText.
 */
package app.databinding;

import androidx.annotation.Nullable;

public class ProfileNameBinding extends ProfileBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both lookup tables are null, so mapBindings finds the root and titleText by their binding
     * tags alone, filling 2 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ProfileNameBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private ProfileNameBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        // One local field slot holds the observed LiveData; slot 1 becomes the superclass's
        // titleText.
        super(bindingComponent, view, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Clears titleText's binding tag now that it has been mapped, as the line above does for
        // the root.
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 makes the first pass run even without a view model, which sets the text
                // to null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeSubtitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeSubtitleText(androidx.lifecycle.MutableLiveData<java.lang.String> SubtitleText, int fieldId) {
        // LiveData changes are reported with fieldId 0. Returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the next pass to fetch the LiveData from the new model and move the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel viewModel = this.viewModel;
        // LiveData UnWrapped variables
        androidx.lifecycle.LiveData<java.lang.String> subtitleTextValue = null;
        java.lang.String subtitleTextGetValue = null;

        // 0x7 spans all three flags, so any one of them triggers the read-and-set path.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitleText
                    subtitleTextValue = viewModel.getAppVersion();
                }
                // Re-registering with null, as when viewModel is null, drops any earlier
                // observation.
                updateLiveDataRegistration(0, subtitleTextValue);

                if (subtitleTextValue != null) {
                    // read viewModel.subtitleText.getValue()
                    subtitleTextGetValue = subtitleTextValue.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null value, from a missing model or an unset LiveData, leaves titleText showing
            // empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subtitleTextGetValue);
        }
    }

    /**
     * The constructor's invalidateAll overwrites this with 0x4 after this initializer runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subtitleText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids, so no variable is set by id.
        return false;
    }
}
