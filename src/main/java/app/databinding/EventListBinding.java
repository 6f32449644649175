/*
 * Declares the event search panel's views as public final fields, plus one bindable EventViewModel
 * that a subclass sets. The subclass finds the views, passes them up through the constructor and
 * implements setViewModel. Two of the entries are nested bindings of included layouts rather than
 * plain views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.events.presentation.viewmodel.EventViewModel;

/**
 * Views of the event search panel (layout_search_events), in the order SearchBinding2 passes them.
 */
public abstract class EventListBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout layoutHeader;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final ConstraintLayout layoutSearchInput;
    @NonNull public final EditText etSearch;
    @NonNull public final ImageView ivClear;
    @NonNull public final ImageView ivSearch;
    /**
     * layoutError and layoutMessage are bindings of included layouts, so their own views are
     * reached through them rather than held here directly.
     */
    @NonNull public final BaseLocationErrorBinding layoutError;
    @NonNull public final ItemCardBaseBinding layoutMessage;
    @NonNull public final RecyclerView rvEvents;
    @NonNull public final ScrollView layoutResults;
    @NonNull public final TextView btnClose;
    @NonNull public final TextView tvResultsTitle;
    @NonNull public final View divider;
    /**
     * Protected and bindable so the subclass can store the model in setViewModel and read it when
     * binding; it is null until set.
     */
    @Bindable protected EventViewModel viewModel;

    /**
     * Each argument is stored in the field of the same name, so a subclass passing two views of
     * the same type in swapped order would compile and still wire them to the wrong fields.
     */
    protected EventListBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout layoutHeader,
            ConstraintLayout contentLayout, ConstraintLayout layoutSearchInput, EditText etSearch, ImageView ivClear,
            ImageView ivSearch, BaseLocationErrorBinding layoutError, ItemCardBaseBinding layoutMessage, RecyclerView rvEvents,
            ScrollView layoutResults, TextView btnClose, TextView tvResultsTitle, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.layoutHeader = layoutHeader;
        this.contentLayout = contentLayout;
        this.layoutSearchInput = layoutSearchInput;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.ivSearch = ivSearch;
        this.layoutError = layoutError;
        this.layoutMessage = layoutMessage;
        this.rvEvents = rvEvents;
        this.layoutResults = layoutResults;
        this.btnClose = btnClose;
        this.tvResultsTitle = tvResultsTitle;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable EventViewModel viewModel);
}
