/*
 * Binds the event screen: it exposes the included list layout's binding as layoutSearch and keeps
 * a bindable viewModel that only a subclass fills, through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.events.presentation.viewmodel.EventViewModel;

/**
 * Binding for the event screen.
 */
public abstract class EventBinding extends ViewDataBinding {
    // Content layout
    @NonNull
    public final EventListBinding layoutSearch;
    // ViewModel
    @Bindable
    protected EventViewModel viewModel;

    /**
     * Binding constructor.
     */
    protected EventBinding(Object component, View root, int fieldCount,
                          EventListBinding layout) {
        super(component, root, fieldCount);
        this.layoutSearch = layout;
    }

    /**
     * The subclass decides how the model is stored and rebound; null is allowed.
     */
    public abstract void setViewModel(@Nullable EventViewModel newVm);
}
