/*
 * Abstract binding for the in_app_update layout. It holds a card, a progress indicator, four text
 * views and a ConstraintLayout as public final fields, each set once in the constructor, and
 * offers static bind methods for an already inflated view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.evnemex.app.R;

public abstract class InAppUpdateBinding extends ViewDataBinding  {

	@NonNull
	public final TextView remindLaterText;
	@NonNull
	public final TextView updateNowText;
	@NonNull
	public final MaterialCardView cardView;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final LinearProgressIndicator progressIndicator;
	@NonNull
	public final TextView infoText;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView descriptionText;

	protected InAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView remindLaterText, TextView updateNowText, MaterialCardView cardView, ConstraintLayout rootLayout
		, LinearProgressIndicator progressIndicator, TextView infoText, TextView titleText, TextView descriptionText
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.remindLaterText = remindLaterText;
		this.updateNowText = updateNowText;
		this.cardView = cardView;
		this.rootLayout = rootLayout;
		this.progressIndicator = progressIndicator;
		this.infoText = infoText;
		this.titleText = titleText;
		this.descriptionText = descriptionText;
	}

	/**
	 * Binds with the default DataBindingComponent from DataBindingUtil.
	 */
	public static InAppUpdateBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Resolves the concrete binding for R.layout.in_app_update through ViewDataBinding.bind and
	 * casts it; the view is expected to be the root of that layout.
	 */
	@Deprecated
	public static InAppUpdateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (InAppUpdateBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.in_app_update);
	}

}
