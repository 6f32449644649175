/*
 * Declares the typed views and bindable variables that the e-gift sender layout's binding exposes.
 * The protected constructor receives eighteen views and two nested error-layout bindings from a
 * subclass and stores each one once in a final field. profile and viewModel are protected
 * @Bindable fields. Only profile has a getter here, and both setters are abstract, so the subclass
 * decides how assigning either one affects rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.api.model.ProfileData;
import com.evnemex.app.gift.presentation.viewModel.ECardViewModel;

/**
 * Views of the e-gift sender sheet (layout_gift_card_sender_detail), in the order SendGiftBinding passes them.
 */
public abstract class GiftDetailBinding2 extends ViewDataBinding {
  @NonNull public final ConstraintLayout clCardAmountTitle;
  @NonNull public final ConstraintLayout clCardSenderDtl;
  @NonNull public final ConstraintLayout clMsgTtl;
  @NonNull public final EditText etMessage;
  @NonNull public final EditText etSndrName;
  @NonNull public final EditText etSndrPhone;
  @NonNull public final AppCompatImageView imgVwMsgIcon;
  @NonNull public final ConstraintLayout clSenderForm;
  @NonNull public final TextView tvMessageCount;
  /**
   * A nested binding for an included error layout, not a plain view. The same holds for
   * layoutSndrPhoneError.
   */
  @NonNull public final InputTextErrorLayoutBinding layoutSndrNameError;
  @NonNull public final InputTextErrorLayoutBinding layoutSndrPhoneError;
  @NonNull public final TextView tvPhoneTtl;
  @NonNull public final TextView tvSelectedDetail;
  @NonNull public final TextView tvSenderNameTtl;
  @NonNull public final TextView tvSndrTitle;
  /**
   * view1 and view2 are typed only as View, so callers get no widget-specific methods on them.
   */
  @NonNull public final View view1;
  @NonNull public final View view2;
  @NonNull public final AppCompatImageView imgSndrArrow;

  /**
   * Both variables stay null until the subclass's setters assign them. They are protected so the
   * subclass can write them directly.
   */
  @Bindable protected ProfileData profile;
  @Bindable protected ECardViewModel viewModel;

  /**
   * The parameter order is the contract with the subclass. Arguments of the same type, such as the
   * many TextViews or ConstraintLayouts, can be swapped without any compile error, so the order
   * must follow the subclass's slots exactly.
   */
  protected GiftDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCardAmountTitle, ConstraintLayout clCardSenderDtl, ConstraintLayout clMsgTtl,
      EditText etMessage, EditText etSndrName, EditText etSndrPhone, AppCompatImageView imgVwMsgIcon,
      ConstraintLayout clSenderForm, TextView tvMessageCount, InputTextErrorLayoutBinding layoutSndrNameError,
      InputTextErrorLayoutBinding layoutSndrPhoneError, TextView tvPhoneTtl, TextView tvSelectedDetail,
      TextView tvSenderNameTtl, TextView tvSndrTitle, View view1, View view2, AppCompatImageView imgSndrArrow) {
    // The superclass is set up first, and then every final field is assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCardAmountTitle = clCardAmountTitle;
    this.clCardSenderDtl = clCardSenderDtl;
    this.clMsgTtl = clMsgTtl;
    this.etMessage = etMessage;
    this.etSndrName = etSndrName;
    this.etSndrPhone = etSndrPhone;
    this.imgVwMsgIcon = imgVwMsgIcon;
    this.clSenderForm = clSenderForm;
    this.tvMessageCount = tvMessageCount;
    this.layoutSndrNameError = layoutSndrNameError;
    this.layoutSndrPhoneError = layoutSndrPhoneError;
    this.tvPhoneTtl = tvPhoneTtl;
    this.tvSelectedDetail = tvSelectedDetail;
    this.tvSenderNameTtl = tvSenderNameTtl;
    this.tvSndrTitle = tvSndrTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.imgSndrArrow = imgSndrArrow;
  }

  @Nullable
  public ProfileData getProfile() {
    return profile;
  }

  public abstract void setProfile(@Nullable ProfileData profile);

  /**
   * There is no matching getter for viewModel in this class. Only the subclass reads it.
   */
  public abstract void setViewModel(@Nullable ECardViewModel viewModel);
}
