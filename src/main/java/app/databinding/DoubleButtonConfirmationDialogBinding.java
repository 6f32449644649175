/*
 * Declares the view references of the double-button confirmation dialog layout and gives static
 * factories that inflate that layout through data binding. The constructor takes the views already
 * found by a concrete subclass and stores them in public final fields. The one-argument inflate
 * passes the default binding component to the two-argument form, which does the actual inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.R;

public abstract class DoubleButtonConfirmationDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFirstIcon;

  @NonNull
  public final ImageView ivSecondIcon;

  @NonNull
  public final ImageView ivThirdIcon;

  @NonNull
  public final TextView tvFirstLabel;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvThirdLabel;

  @NonNull
  public final TextView tvFourthLabel;

  protected DoubleButtonConfirmationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFirstIcon, ImageView ivSecondIcon,
      ImageView ivThirdIcon, TextView tvFirstLabel,
      TextView tvInfoTitle, TextView tvThirdLabel,
      TextView tvFourthLabel) {
    // The local field count tells ViewDataBinding how many observable slots a subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirstIcon = ivFirstIcon;
    this.ivSecondIcon = ivSecondIcon;
    this.ivThirdIcon = ivThirdIcon;
    this.tvFirstLabel = tvFirstLabel;
    this.tvInfoTitle = tvInfoTitle;
    this.tvThirdLabel = tvThirdLabel;
    this.tvFourthLabel = tvFourthLabel;
  }

  @NonNull
  public static DoubleButtonConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to whatever component DataBindingUtil holds as the default, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DoubleButtonConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself; the returned object is the binding that data binding maps to this layout
    // resource.
    return ViewDataBinding.<DoubleButtonConfirmationDialogBinding>inflateInternal(inflater, R.layout.double_button_confirmation_dialog, null, false, component);
  }

}
