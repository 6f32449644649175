/*
 * Holds final references to a search input layout: the edit text, its ConstraintLayout container,
 * and hint, counter and error texts. No view model is declared, so callers read and set these
 * views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ConstraintLayout searchContainer;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final TextView errorText;

    /**
     * Stores the views after ViewDataBinding takes the component, root and observable field count;
     * the three TextView parameters must stay in order.
     */
    protected SearchInputBinding(Object bindingComponent,View root, int localFieldCount,EditText searchInput,ConstraintLayout searchContainer,TextView hintText,TextView counterText,TextView errorText){
        super(bindingComponent,root,localFieldCount);
        this.searchInput=searchInput;
        this.searchContainer=searchContainer;
        this.hintText=hintText;
        this.counterText=counterText;
        this.errorText=errorText;
    }
}
