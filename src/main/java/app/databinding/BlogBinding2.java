/*
 * Declares typed view fields for a blog screen layout: three constraint sections, an input field
 * with start and end icons, a list, a scroll area, a title, a subtitle and a divider. It also
 * holds two nested bindings, BaseLocationErrorBinding and ItemCardBaseBinding. The protected
 * constructor stores each view a subclass passes in. Subclasses implement setBlogViewModel, and
 * the protected mBlogViewModel field gives them a place to keep that view model.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel;

public abstract class BlogBinding2 extends ViewDataBinding {

  @Bindable
  protected BlogViewModel mBlogViewModel;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout middleContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imageEnd;

  /**
   * A nested binding rather than a view; its own getRoot gives the included layout's root view.
   */
  @NonNull
  public final BaseLocationErrorBinding includedLayout;

  @NonNull
  public final ItemCardBaseBinding emptyStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields a
   * subclass may register.
   */
  protected BlogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topContainer, ConstraintLayout middleContainer,
      ConstraintLayout bottomContainer, EditText inputField, ImageView imageStart,
      ImageView imageEnd, BaseLocationErrorBinding includedLayout, ItemCardBaseBinding emptyStateLayout,
      RecyclerView recyclerView, ScrollView scrollView, TextView titleText, TextView subtitleText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
    this.middleContainer = middleContainer;
    this.bottomContainer = bottomContainer;
    this.inputField = inputField;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.includedLayout = includedLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  public abstract void setBlogViewModel(@Nullable BlogViewModel blogViewModel);
}
