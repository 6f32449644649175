/*
 * Abstract data-binding holder for a screen with an input field and clear icon, an included error
 * binding, a scroll container, three RecyclerViews, a shimmer, eight labels, a title and a
 * divider. It also carries a bindable CartViewModel. A concrete subclass passes the nineteen
 * references through the protected constructor in declaration order and implements
 * setOrderEditViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.order.presentation.viewModel.CartViewModel;

/**
 * DataBinding holder for an order screen.
 */
public abstract class OrderEditBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    /**
     * Container card.
     */
    @NonNull
    public final MaterialCardView cardContainer;

    /**
     * Input field.
     */
    @NonNull
    public final EditText inputField;

    @NonNull
    public final AppCompatImageView iconClear;

    /**
     * errorLayout holds the included layout's BaseLocationErrorBinding object, not a View.
     */
    @NonNull
    public final BaseLocationErrorBinding errorLayout;

    /**
     * Scroll container.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    /**
     * listItems, optionsList and summaryList are independent RecyclerViews. Each needs its own
     * adapter and layout manager before it shows anything.
     */
    @NonNull
    public final RecyclerView listItems;

    @NonNull
    public final RecyclerView optionsList;

    @NonNull
    public final RecyclerView summaryList;

    /**
     * Loading shimmer.
     */
    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    /**
     * First label.
     */
    @NonNull
    public final TextView labelFirst;

    /**
     * Second label.
     */
    @NonNull
    public final TextView labelSecond;

    /**
     * Third label.
     */
    @NonNull
    public final TextView labelThird;

    /**
     * Fourth label.
     */
    @NonNull
    public final TextView labelFourth;

    /**
     * Fifth label.
     */
    @NonNull
    public final TextView labelFifth;

    /**
     * Sixth label.
     */
    @NonNull
    public final TextView labelSixth;

    /**
     * Seventh label.
     */
    @NonNull
    public final TextView labelSeventh;

    /**
     * Eighth label.
     */
    @NonNull
    public final TextView labelEighth;

    @NonNull
    public final View dividerLine;

    /**
     * Nine TextView and three RecyclerView parameters share types, so position alone decides which
     * view lands in which field. A swapped pair compiles without complaint.
     */
    protected OrderEditBinding(Object bindingComponent,
            View rootView,
            int localFieldCount,
            TextView titleText,
            MaterialCardView cardContainer,
            EditText inputField,
            AppCompatImageView iconClear,
            BaseLocationErrorBinding errorLayout,
            NestedScrollView scrollContainer,
            RecyclerView listItems,
            RecyclerView optionsList,
            RecyclerView summaryList,
            ShimmerFrameLayout loadingShimmer,
            TextView labelFirst,
            TextView labelSecond,
            TextView labelThird,
            TextView labelFourth,
            TextView labelFifth,
            TextView labelSixth,
            TextView labelSeventh,
            TextView labelEighth,
            View dividerLine) {
        // The first three arguments go to ViewDataBinding before any field is set, as Java
        // requires.
        super(bindingComponent, rootView, localFieldCount);
        this.titleText = titleText;
        this.cardContainer = cardContainer;
        this.inputField = inputField;
        this.iconClear = iconClear;
        this.errorLayout = errorLayout;
        this.scrollContainer = scrollContainer;
        this.listItems = listItems;
        this.optionsList = optionsList;
        // The three lists are stored in the same order they are declared, matching the parameter
        // order one for one.
        this.summaryList = summaryList;
        this.loadingShimmer = loadingShimmer;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.labelSeventh = labelSeventh;
        this.labelEighth = labelEighth;
        this.dividerLine = dividerLine;
    }

    /**
     * Sets the order edit view model.
     * @param orderEditViewModel The view model instance.
     */
    public abstract void setOrderEditViewModel(@Nullable CartViewModel orderEditViewModel);

    /**
     * ViewModel.
     */
    @Bindable
    protected CartViewModel orderEditViewModel;
}
