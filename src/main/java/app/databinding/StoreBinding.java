/*
 * Holds the views and included bindings of a store layout plus one bindable StoreViewModel; the
 * constructor stores eight view arguments by position and leaves storeViewModel null, and a
 * subclass must implement the setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.store.presentation.viewModel.StoreViewModel;

public abstract class StoreBinding extends ViewDataBinding {

    @NonNull
    public final StoreSearchBinding StoreSearchBar;
    @NonNull
    public final BaseLocationErrorBinding toolbar;
    @NonNull
    public final TextImageItemBinding storeFilter;
    @NonNull
    public final ImageView storeImage;
    @NonNull
    public final RecyclerView storeList;
    @NonNull
    public final SearchToolbarBinding loadingView;
    @NonNull
    public final RecyclerView featuredList;
    /**
     * Declared among the view fields, but it is not a constructor argument.
     */
    @Bindable
    protected StoreViewModel storeViewModel;
    @NonNull
    public final TextView emptyText;

    protected StoreBinding(Object obj, View view, int i, StoreSearchBinding storeSearchBinding, BaseLocationErrorBinding orderSummaryBinding, TextImageItemBinding textImageItemBinding, ImageView imageView, RecyclerView recyclerView, SearchToolbarBinding searchToolbarBinding, RecyclerView recyclerView2, TextView textView) {
        super(obj, view, i);
        this.StoreSearchBar = storeSearchBinding;
        // The orderSummaryBinding parameter is stored as toolbar, and searchToolbarBinding later
        // becomes loadingView.
        this.toolbar = orderSummaryBinding;
        this.storeFilter = textImageItemBinding;
        this.storeImage = imageView;
        // The two RecyclerViews share a type: recyclerView fills storeList and recyclerView2 fills
        // featuredList, so swapping them still compiles.
        this.storeList = recyclerView;
        this.loadingView = searchToolbarBinding;
        this.featuredList = recyclerView2;
        this.emptyText = textView;
    }

    public abstract void setStoreViewModel(@Nullable StoreViewModel viewModel);
}
