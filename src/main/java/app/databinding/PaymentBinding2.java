/*
 * Groups the views of a search screen: a header, a search field with clear and search icons, a
 * results RecyclerView inside a ScrollView, a results label, and two included layouts for the
 * error and empty states. It also holds a PaymentViewModel slot. A concrete subclass maps the
 * views, passes them to the constructor once, and implements setViewModel. The fields are final,
 * so screen code reads them directly and never replaces them.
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

import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

/**
 * Abstract binding of layout_search_digital_card (the digital card search box and its results);
 * SearchScreenBinding is its implementation. Field names are the ones DigitalCardSearchFragment uses.
 */
public abstract class PaymentBinding2 extends ViewDataBinding {
    @NonNull public final ConstraintLayout clHeader;
    @NonNull public final ConstraintLayout headerLayout;
    @NonNull public final ConstraintLayout searchContainer;
    @NonNull public final EditText etSearch;
    @NonNull public final ImageView btnClearSearch;
    @NonNull public final ImageView searchIcon;
    /**
     * This is the binding of an included layout rather than a view, so the caller must use
     * getRoot() to show or hide the whole block.
     */
    @NonNull public final BaseLocationErrorBinding errorLayout;
    /**
     * This is also an included binding. Its root is the container to show when rvCards has nothing
     * to list.
     */
    @NonNull public final ItemCardBaseBinding noResultsLayout;
    @NonNull public final RecyclerView rvCards;
    @NonNull public final ScrollView searchResultsContainer;
    @NonNull public final TextView btnBack;
    @NonNull public final TextView searchResultsLabel;
    @NonNull public final View divider;
    @Bindable
    protected PaymentViewModel viewModel;

    /**
     * Each argument goes into the same-named field in this order. The subclass must match it
     * exactly, because three ConstraintLayouts, two ImageViews and two TextViews share types and a
     * swap would not be caught by the compiler.
     */
    protected PaymentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clHeader, ConstraintLayout headerLayout, ConstraintLayout searchContainer,
            EditText etSearch, ImageView btnClearSearch, ImageView searchIcon,
            BaseLocationErrorBinding errorLayout, ItemCardBaseBinding noResultsLayout, RecyclerView rvCards,
            ScrollView searchResultsContainer, TextView btnBack, TextView searchResultsLabel, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.headerLayout = headerLayout;
        this.searchContainer = searchContainer;
        this.etSearch = etSearch;
        this.btnClearSearch = btnClearSearch;
        this.searchIcon = searchIcon;
        this.errorLayout = errorLayout;
        this.noResultsLayout = noResultsLayout;
        this.rvCards = rvCards;
        this.searchResultsContainer = searchResultsContainer;
        this.btnBack = btnBack;
        this.searchResultsLabel = searchResultsLabel;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable PaymentViewModel viewModel);
}
