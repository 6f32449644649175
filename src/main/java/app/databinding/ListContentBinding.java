package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by SearchCategoryBinding for its subclass; each is assigned once from the constructor.
 */
public abstract class ListContentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProduct;

    @NonNull
    public final android.widget.TextView tvSearchCategoryTitle;

    protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvProduct, android.widget.TextView tvSearchCategoryTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvProduct = rvProduct;
        this.tvSearchCategoryTitle = tvSearchCategoryTitle;
    }
}
