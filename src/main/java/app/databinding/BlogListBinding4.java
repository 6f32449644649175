/*
 * Declares the view fields and a bindable BlogViewModel for a card layout with icons, a recycler,
 * texts and an included SearchToolbarBinding footer. A concrete subclass supplies the views and
 * implements setViewModel. The constructor only forwards the binding component, root and
 * observed-field count to ViewDataBinding and stores each view once, so every field stays fixed
 * for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel;

public abstract class BlogListBinding4 extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final SearchToolbarBinding footer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @Bindable
  protected BlogViewModel viewModel;

  protected BlogListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
      ConstraintLayout contentLayout, RecyclerView itemsRecycler, SearchToolbarBinding footer,
      TextView titleText, TextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.itemsRecycler = itemsRecycler;
    this.footer = footer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable BlogViewModel viewModel);
}
