/*
 * Wraps a layout whose root is a LinearLayoutCompat and exposes that root both through getRoot and
 * as the content field; instances are built only through bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat content;

  private LinearLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root itself is the content view, so both fields refer to one object; a root of any other
    // type fails this cast with a ClassCastException.
    LinearLayoutCompat content = (LinearLayoutCompat) rootView;

    return new LinearLayoutBinding((LinearLayoutCompat) rootView, content);
  }
}
