/*
 * Keeps references to an error panel's views as public final fields: a container, an icon and
 * three text views. A concrete subclass supplies the views through the protected constructor. This
 * class adds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderSummaryBinding5 extends ViewDataBinding {
	@NonNull
	public final ImageView iconImage;
	@NonNull
	public final ConstraintLayout clError;
	@NonNull
	public final TextView tvErrorDescription;
	@NonNull
	public final TextView tvEnableLocation;
	@NonNull
	public final TextView messageText;

	/**
	 * Each argument goes to the field of the same name, so a subclass must pass views in this
	 * position order; the three adjacent TextView parameters would not catch a swap at compile
	 * time.
	 */
	protected OrderSummaryBinding5(Object bindingComponent, View view, int localFieldCount, ConstraintLayout clError, ImageView iconImage, TextView tvEnableLocation, TextView tvErrorDescription, TextView messageText) {
		super(bindingComponent, view, localFieldCount);
		this.clError = clError;
		this.iconImage = iconImage;
		this.tvEnableLocation = tvEnableLocation;
		this.tvErrorDescription = tvErrorDescription;
		this.messageText = messageText;
	}
}
