/*
 * Holds final references to a tip layout's close view, image, separator, divider, description text
 * and footer. No view model is declared, so the binding only exposes views for callers to set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GoldStarTipBinding extends ViewDataBinding {

    @NonNull
    public final View closeButton;

    @NonNull
    public final android.widget.ImageView goldStarImage;

    @NonNull
    public final View tipSeparator;

    @NonNull
    public final View tipDivider;

    @NonNull
    public final TextView tipDescription;

    @NonNull
    public final View tipFooter;

    /**
     * Stores the views in the order given after ViewDataBinding receives the component, root and
     * observable field count.
     */
    protected GoldStarTipBinding(Object bindingComponent,View root, int localFieldCount,View closeButton,android.widget.ImageView goldStarImage,View tipSeparator,View tipDivider,TextView tipDescription,View tipFooter){
        super(bindingComponent,root,localFieldCount);
        this.closeButton=closeButton;
        this.goldStarImage=goldStarImage;
        this.tipSeparator=tipSeparator;
        this.tipDivider=tipDivider;
        this.tipDescription=tipDescription;
        this.tipFooter=tipFooter;
    }
}
