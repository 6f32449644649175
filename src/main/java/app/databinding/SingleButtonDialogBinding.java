/*
 * Holds typed references to four images and two texts of a confirmation dialog layout, and
 * inflates that layout through the data binding library. The one-argument inflate uses the default
 * component and delegates to the two-argument form, which calls inflateInternal with
 * R.layout.single_button_confirmation_dialog.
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

public abstract class SingleButtonDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  protected SingleButtonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth,
      TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public static SingleButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SingleButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the returned binding's root is unattached, and the
    // caller must add it to a window or view.
    return ViewDataBinding.<SingleButtonDialogBinding>inflateInternal(inflater, R.layout.single_button_confirmation_dialog, null, false, component);
  }
}
