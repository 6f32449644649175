/*
 * Abstract holder for a card header layout's views: one ImageView, one CardView and four
 * TextViews, each assigned once by the constructor and exposed as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final TextView footerText;

    protected CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , CardView cardView
            , TextView primaryText
            , TextView secondaryText
            , TextView tertiaryText
            , TextView footerText
    ) {
        // The local field count goes to ViewDataBinding, which sizes its observer slots from it.
        // Subclasses pass in views they have already located in the inflated layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.cardView = cardView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.footerText = footerText;
    }
}
