/*
 * Gives final references to a profile list screen's views and a @Bindable ProfileViewModel slot
 * set through the abstract setUserViewModel. The views are three RecyclerViews, an error
 * container, two included BaseLocationErrorBinding headers, included tabs and toolbar bindings,
 * and an empty-state TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel;

/**
 * Holds the views used in the profile list layout.
 */
public abstract class ProfileListBinding extends ViewDataBinding {
    /**
     * Starts as null; it is protected so the subclass's setUserViewModel can write it.
     */
    @Bindable
    protected ProfileViewModel userViewModel;
    @NonNull
    public final ConstraintLayout clCommonError;

    @NonNull
    public final BaseLocationErrorBinding headerOne;

    @NonNull
    public final BaseLocationErrorBinding headerTwo;

    @NonNull
    public final RecyclerView listOne;

    @NonNull
    public final RecyclerView rvNotificationAll;

    @NonNull
    public final RecyclerView listThree;

    @NonNull
    public final ListItemsBaseBinding tabs;

    @NonNull
    public final SearchToolbarBinding toolbar;

    @NonNull
    public final TextView emptyText;

    public abstract void setUserViewModel(@Nullable ProfileViewModel profileViewModel);

    /**
     * Three parameters are stored under other names: root becomes clCommonError, listTwo becomes
     * rvNotificationAll and loader becomes toolbar. This root is a view argument, separate from
     * the _root given to the superclass.
     */
    protected ProfileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout root,
                                 BaseLocationErrorBinding headerOne,
                                 BaseLocationErrorBinding headerTwo,
                                 RecyclerView listOne,
                                 RecyclerView listTwo,
                                 RecyclerView listThree,
                                 ListItemsBaseBinding tabs,
                                 SearchToolbarBinding loader,
                                 TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCommonError = root;
        // headerOne and headerTwo share a type, as do the three lists, so their argument order
        // alone decides which field each lands in.
        this.headerOne = headerOne;
        this.headerTwo = headerTwo;
        this.listOne = listOne;
        this.rvNotificationAll = listTwo;
        this.listThree = listThree;
        this.tabs = tabs;
        this.toolbar = loader;
        this.emptyText = emptyText;
    }
}
