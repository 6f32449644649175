/*
 * Holds the views of a profile layout and one bindable AddressViewModel; the constructor stores
 * ten view arguments by position, and a subclass must implement the setter.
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

import com.evnemex.app.profile.presentation.viewModel.AddressViewModel;

public abstract class ProfileBinding extends ViewDataBinding {

    /**
     * The constructor leaves it null.
     */
    @Bindable
    protected AddressViewModel profileViewModel;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final RecyclerView menuList;
    @NonNull
    public final View divider;
    @NonNull
    public final IconTextBinding4 sectionHeader;
    /**
     * itemOne to itemThree share the ProductDetailsBinding type and take productDetailsBinding,
     * productDetailsBinding2 and productDetailsBinding3 in that order; reordering them still
     * compiles.
     */
    @NonNull
    public final ProductDetailsBinding itemOne;
    @NonNull
    public final ProductDetailsBinding itemTwo;
    @NonNull
    public final ProductDetailsBinding itemThree;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final SearchToolbarBinding toolbar;

    protected ProfileBinding(Object obj, View view, int i, TextView textView, ImageView imageView, RecyclerView recyclerView, View view2, IconTextBinding4 iconTextBinding4, ProductDetailsBinding productDetailsBinding, ProductDetailsBinding productDetailsBinding2, ProductDetailsBinding productDetailsBinding3, TextView textView2, SearchToolbarBinding searchToolbarBinding) {
        super(obj, view, i);
        // textView fills nameText, while textView2, later in the list, fills footerText.
        this.nameText = textView;
        this.avatarImage = imageView;
        this.menuList = recyclerView;
        // view2 is the second View; the first, view, is the root given to super.
        this.divider = view2;
        this.sectionHeader = iconTextBinding4;
        this.itemOne = productDetailsBinding;
        this.itemTwo = productDetailsBinding2;
        this.itemThree = productDetailsBinding3;
        this.footerText = textView2;
        this.toolbar = searchToolbarBinding;
    }

    public abstract void setProfileViewModel(@Nullable AddressViewModel viewModel);
}
