/*
 * Abstract data-binding base that keeps final references to one card view, one image view and six
 * text views, all set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding6
extends ViewDataBinding {

    @NonNull
    public final CardView cvImgProduct;
    @NonNull
    public final AppCompatImageView imgProduct;
    @NonNull
    public final TextView tvNotificationType;
    @NonNull
    public final TextView tvNewFlag;
    @NonNull
    public final TextView tvNotificationTitle;
    @NonNull
    public final TextView tvNotificationDesc;
    @NonNull
    public final TextView tvDetailsBtn;
    @NonNull
    public final TextView tvDate;

    protected CardItemBinding6(Object object, View view, int n, CardView cardView, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // The object, root view and n go straight to ViewDataBinding, and the eight views follow
        // in parameter order. All six text views share one type, so a swapped argument in a
        // subclass would still compile.
        super(object, view, n);
        this.cvImgProduct = cardView;
        this.imgProduct = appCompatImageView;
        this.tvNotificationType = textView;
        this.tvNewFlag = textView2;
        this.tvNotificationTitle = textView3;
        this.tvNotificationDesc = textView4;
        this.tvDetailsBtn = textView5;
        this.tvDate = textView6;
    }
}
