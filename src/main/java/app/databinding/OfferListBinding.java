/*
 * Abstract data-binding base for a list layout that holds five view references: two
 * LinearLayoutCompat containers, an arrow icon, a RecyclerView and a TextView. The protected
 * constructor hands the component, root and local field count to ViewDataBinding, then stores each
 * given view in a public final field for direct access.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OfferListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final LinearLayoutCompat footerLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView emptyText;
    protected OfferListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat contentLayout
        , AppCompatImageView arrowIcon
        , LinearLayoutCompat footerLayout
        , RecyclerView itemList
        , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.arrowIcon = arrowIcon;
        this.footerLayout = footerLayout;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

}
