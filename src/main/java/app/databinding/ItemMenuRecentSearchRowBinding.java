/*
 * Abstract base that exposes a divider view, a RecyclerView and two text views as final public
 * fields. A subclass constructor passes them in and they are assigned once. The superclass
 * receives the binding component, root and observed-field count before any field is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by RecentSearchBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class ItemMenuRecentSearchRowBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View recentSearchBottomLine;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerRecentSearches;

    @NonNull
    public final android.widget.TextView tvRecentSearch;

    @NonNull
    public final android.widget.TextView tvShowMore;

    /**
     * Parameters map to fields by position, so a subclass must pass the views in divider, list,
     * label, show-more order.
     */
    protected ItemMenuRecentSearchRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View recentSearchBottomLine, androidx.recyclerview.widget.RecyclerView recyclerRecentSearches, android.widget.TextView tvRecentSearch, android.widget.TextView tvShowMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recentSearchBottomLine = recentSearchBottomLine;
        this.recyclerRecentSearches = recyclerRecentSearches;
        this.tvRecentSearch = tvRecentSearch;
        this.tvShowMore = tvShowMore;
    }
}
