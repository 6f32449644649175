/*
 * Holds one FAQ entry's views as public final fields set once by a subclass through the
 * constructor: the header row with its question text and arrow icon, and the answer container with
 * its answer text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layout bound by FaqItemBinding2 for its subclass; each is assigned once from the constructor.
 */
public abstract class FaqBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat answerContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat header;

    @NonNull
    public final android.widget.TextView answerText;

    @NonNull
    public final android.widget.TextView questionText;

    /**
     * Both containers are LinearLayoutCompat and both texts are TextView, so the compiler cannot
     * catch a subclass swapping them; the argument order must match.
     */
    protected FaqBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.LinearLayoutCompat answerContainer, androidx.appcompat.widget.AppCompatImageView arrowIcon, androidx.appcompat.widget.LinearLayoutCompat header, android.widget.TextView answerText, android.widget.TextView questionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerContainer = answerContainer;
        this.arrowIcon = arrowIcon;
        this.header = header;
        this.answerText = answerText;
        this.questionText = questionText;
    }
}
