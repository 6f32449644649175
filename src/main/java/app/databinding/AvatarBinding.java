/*
 * Holds the single ShapeableImageView of an avatar layout as a final public field; the protected
 * constructor lets ViewDataBinding set up the binding first and then stores the view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarBinding extends ViewDataBinding {

  
  @NonNull
  public final ShapeableImageView avatarImage;

  protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }
}
