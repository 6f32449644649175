/*
 * Exposes final references to the views of an address form, along with a bindable AddressViewModel
 * slot. The views are inputs for location name, receiver name and receiver phone, a switch, two
 * label text views, a hint text view, two constraint layouts and a text view named ivPickContact.
 * The class has no binding logic. A subclass passes the views through the protected constructor
 * and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evnemex.app.profile.presentation.viewModel.AddressViewModel;

public abstract class ProfileFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLocationName;

  @NonNull
  public final EditText etReceiverName;

  @NonNull
  public final EditText etReceiverPhoneNo;

  @NonNull
  public final TextView tvLocationNameLabel;

  @NonNull
  public final SwitchMaterial cbSomeoneElse;

  @NonNull
  public final ConstraintLayout receiverDetailsLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout bottomAnchor;

  @NonNull
  public final TextView ivPickContact;

  /**
   * Null until a setter assigns it; nothing in this class writes it.
   */
  @Bindable
  protected AddressViewModel viewModel;

  /**
   * The ten view arguments are stored in parameter order, after the base constructor has received
   * the component, root and observed-field count.
   */
  protected ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLocationName, EditText etReceiverName, EditText etReceiverPhoneNo, TextView tvLocationNameLabel,
      SwitchMaterial cbSomeoneElse, ConstraintLayout receiverDetailsLayout, TextView labelText, TextView hintText,
      ConstraintLayout bottomAnchor, TextView ivPickContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLocationName = etLocationName;
    this.etReceiverName = etReceiverName;
    this.etReceiverPhoneNo = etReceiverPhoneNo;
    this.tvLocationNameLabel = tvLocationNameLabel;
    this.cbSomeoneElse = cbSomeoneElse;
    this.receiverDetailsLayout = receiverDetailsLayout;
    this.labelText = labelText;
    this.hintText = hintText;
    this.bottomAnchor = bottomAnchor;
    this.ivPickContact = ivPickContact;
  }

  public abstract void setViewModel(@Nullable AddressViewModel viewModel);
}
