/*
 * Declares the view references of a card layout with ten views and a bindable PaymentViewModel
 * slot. The constructor stores the given views in public final fields. Concrete subclasses supply
 * setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;

public abstract class PaymentBaseBinding extends ViewDataBinding {

	@NonNull
	public final TextView amountText;
	@NonNull
	public final MaterialCardView cardView;
	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final TextView dateText;
	@NonNull
	public final TextView deliverText;
	@NonNull
	public final TextView detailText;
	@NonNull
	public final TextView labelText;
	@NonNull
	public final TextView orderText;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final TextView statusText;
	/**
	 * Left null until a subclass's setViewModel assigns it; protected so that subclass can reach
	 * it.
	 */
	@Bindable
	protected PaymentViewModel viewModel;

	/**
	 * The ten views arrive in a fixed parameter order that differs from the field declaration
	 * order; a subclass must pass them in this order.
	 */
	protected PaymentBaseBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout, MaterialCardView cardView, ConstraintLayout contentLayout, TextView amountText, TextView labelText, TextView dateText, TextView detailText, TextView deliverText, TextView orderText, TextView statusText) {
		super(bindingComponent, view, localFieldCount);
		this.rootLayout = rootLayout;
		this.cardView = cardView;
		this.contentLayout = contentLayout;
		this.amountText = amountText;
		this.labelText = labelText;
		this.dateText = dateText;
		this.detailText = detailText;
		this.deliverText = deliverText;
		this.orderText = orderText;
		this.statusText = statusText;
	}

	/**
	 * Each concrete binding decides how a new or null view model reaches its views.
	 */
	public abstract void setViewModel(@Nullable PaymentViewModel paymentViewModel);
}
