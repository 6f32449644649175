/*
 * Holds final references to three views of a layout bound to an AddressViewModel, which a subclass
 * sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.profile.presentation.viewModel.AddressViewModel;

public abstract class ProfileBinding3 extends ViewDataBinding {

    /**
     * EditText is a subclass of TextView, so an EditText passed in the placeNameView slot would
     * still compile.
     */
    @NonNull
    public final EditText areaEditText;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final TextView placeNameView;

    @Bindable
    protected AddressViewModel viewModel;

    protected ProfileBinding3(final Object _bindingComponent,
                              final View _root,
                              final int _localFieldCount,
                              final EditText areaEditText,
                              final ImageView clearButton,
                              final TextView placeNameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaEditText = areaEditText;
        this.clearButton = clearButton;
        this.placeNameView = placeNameView;
    }

    public abstract void setViewModel(@Nullable final AddressViewModel viewModel);

}
