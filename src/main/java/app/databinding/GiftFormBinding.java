/*
 * Declares the view handles of a recipient-details form: header, content and footer layouts, name,
 * email and phone inputs, an error layout for each of the three inputs, and several text, divider
 * and arrow views. Every view field is final and non-null once the constructor has run. The one
 * binding variable is an ECardViewModel, which a concrete subclass receives through setViewModel
 * and which may be replaced later.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.gift.presentation.viewModel.ECardViewModel;

public abstract class GiftFormBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCardRcptDtl;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final android.widget.EditText etRcptName;
    @NonNull
    public final android.widget.EditText etRcptEmail;
    @NonNull
    public final android.widget.EditText etRcptPhone;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;
    @NonNull
    public final android.widget.TextView imgContactPicker;
    /**
     * This is the binding of an included layout, not a plain view, so its views are reached
     * through it.
     */
    @NonNull
    public final InputTextErrorLayoutBinding layoutRcptEmailError;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final InputTextErrorLayoutBinding layoutRcptNameError;
    @NonNull
    public final InputTextErrorLayoutBinding layoutRcptPhoneError;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView tvRcptEmail;
    @NonNull
    public final android.widget.TextView tvRcptTitle;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final android.view.View divider3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgRcptArrow;

    @Bindable
    protected ECardViewModel viewModel;

    /**
     * Arguments are matched by position, and several have names unlike the fields that keep them.
     * contentLayout goes to clCardRcptDtl, titleText to imgContactPicker and giftCardInclude to
     * layoutRcptEmailError. senderInclude and recipientInclude go to the name and phone error
     * layouts, totalText to tvRcptEmail and noteText to tvRcptTitle. Callers must follow the
     * parameter order, not the names.
     */
    protected GiftFormBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout headerLayout
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout
            , android.widget.EditText nameInput
            , android.widget.EditText emailInput
            , android.widget.EditText phoneInput
            , androidx.constraintlayout.widget.ConstraintLayout formLayout
            , android.widget.TextView titleText
            , InputTextErrorLayoutBinding giftCardInclude
            , android.widget.TextView amountText
            , android.widget.TextView messageText
            , InputTextErrorLayoutBinding senderInclude
            , InputTextErrorLayoutBinding recipientInclude
            , android.widget.TextView priceText
            , android.widget.TextView totalText
            , android.widget.TextView noteText
            , android.view.View divider1
            , android.view.View divider2
            , android.view.View divider3
            , androidx.appcompat.widget.AppCompatImageView imgRcptArrow
        ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.clCardRcptDtl = contentLayout;
        this.footerLayout = footerLayout;
        this.etRcptName = nameInput;
        this.etRcptEmail = emailInput;
        this.etRcptPhone = phoneInput;
        this.formLayout = formLayout;
        this.imgContactPicker = titleText;
        this.layoutRcptEmailError = giftCardInclude;
        this.amountText = amountText;
        this.messageText = messageText;
        this.layoutRcptNameError = senderInclude;
        this.layoutRcptPhoneError = recipientInclude;
        this.priceText = priceText;
        this.tvRcptEmail = totalText;
        this.tvRcptTitle = noteText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.imgRcptArrow = imgRcptArrow;
    }
    /**
     * Abstract, so the concrete subclass defines how the model, which may be null, is stored.
     */
    public abstract void setViewModel(@Nullable ECardViewModel viewModel);
}
