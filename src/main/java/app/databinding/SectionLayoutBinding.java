/*
 * Abstract holder for a section layout's views: two constraint layouts, four image views, a
 * LinearLayoutCompat, two separator views and two labels. It declares no variables, so a subclass
 * only supplies the views through the protected constructor, which stores each one in the final
 * field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SectionLayoutBinding extends ViewDataBinding {
    /**
     * The four image views are named by position; the constructor takes them as left, right, top,
     * bottom, which is not their declaration order here.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconTop;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconBottom;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconLeft;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconRight;
    @androidx.annotation.NonNull
    public final LinearLayoutCompat legal;
    @androidx.annotation.NonNull
    public final View separatorBottom;
    @androidx.annotation.NonNull
    public final View separatorTop;
    @androidx.annotation.NonNull
    public final ConstraintLayout privacyLayout;
    @androidx.annotation.NonNull
    public final ConstraintLayout termsLayout;
    @androidx.annotation.NonNull
    public final TextView labelSecondary;
    @androidx.annotation.NonNull
    public final TextView labelPrimary;

    /**
     * Eleven views follow the field count: the privacy and terms layouts, the four icons, legal,
     * the top then bottom separator, and the primary then secondary label.
     */
    protected SectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout privacyLayout, ConstraintLayout termsLayout, androidx.appcompat.widget.AppCompatImageView iconLeft, androidx.appcompat.widget.AppCompatImageView iconRight, androidx.appcompat.widget.AppCompatImageView iconTop, androidx.appcompat.widget.AppCompatImageView iconBottom, LinearLayoutCompat legal, View separatorTop, View separatorBottom, TextView labelPrimary, TextView labelSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separatorBottom = separatorBottom;
        this.separatorTop = separatorTop;
        this.privacyLayout = privacyLayout;
        this.termsLayout = termsLayout;
        this.labelSecondary = labelSecondary;
        this.labelPrimary = labelPrimary;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconTop = iconTop;
        this.iconBottom = iconBottom;
        this.legal = legal;
    }







}
