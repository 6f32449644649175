/*
 * Abstract holder for a layout's views: an included toolbar and search bar held as binding
 * objects, a back icon, a filter bar, four RecyclerViews, two shimmer placeholders and an
 * empty-state text. A subclass passes them through the positional constructor and implements
 * setSearchViewModel to store a SearchViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class SearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final BaseLocationErrorBinding toolbar;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final SearchBarBinding2 globalSearch;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ItemCardBaseBinding filterBar;

  @NonNull
  public final RecyclerView rvRecentOrders;

  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final RecyclerView searchResultListing;

  @NonNull
  public final ShimmerFrameLayout loadingFirst;

  @NonNull
  public final ShimmerFrameLayout loadingSecond;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final TextView emptyText;

  @Bindable
  protected com.evnemex.app.search.presentation.viewModel.SearchViewModel searchViewModel;

  /**
   * Several parameters land in fields with other names: rootLayout goes to filterLayout, searchBar
   * to globalSearch, resultsList to rvRecentOrders and recentList to searchResultListing. Callers
   * must follow the parameter order while knowing each view ends up under the field name. With
   * four RecyclerView parameters of one type, a mix-up compiles without warning.
   */
  protected SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLocationErrorBinding toolbar, ConstraintLayout rootLayout, SearchBarBinding2 searchBar,
      AppCompatImageView backIcon, ItemCardBaseBinding filterBar, RecyclerView resultsList,
      RecyclerView suggestionsList, RecyclerView recentList, ShimmerFrameLayout loadingFirst,
      ShimmerFrameLayout loadingSecond, RecyclerView categoriesList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.filterLayout = rootLayout;
    this.globalSearch = searchBar;
    this.backIcon = backIcon;
    this.filterBar = filterBar;
    this.rvRecentOrders = resultsList;
    this.suggestionsList = suggestionsList;
    this.searchResultListing = recentList;
    this.loadingFirst = loadingFirst;
    this.loadingSecond = loadingSecond;
    this.categoriesList = categoriesList;
    this.emptyText = emptyText;
  }

  public abstract void setSearchViewModel(
      @Nullable com.evnemex.app.search.presentation.viewModel.SearchViewModel searchViewModel);
}
