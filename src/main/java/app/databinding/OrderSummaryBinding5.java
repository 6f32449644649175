package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base whose views are passed in by position. The three TextViews share a type, so swapping them
 * in a subclass call still compiles.
 */
public abstract class OrderSummaryBinding5 extends ViewDataBinding {
	@NonNull
	public final ImageView iconImage;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView valueText;

	protected OrderSummaryBinding5(Object bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout, ImageView iconImage, TextView titleText, TextView subtitleText, TextView valueText) {
		super(bindingComponent, view, localFieldCount);
		this.rootLayout = rootLayout;
		this.iconImage = iconImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
	}
}
