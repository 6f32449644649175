/*
 * Abstract binding exposing a nested CardLayoutBinding2, a RadioGroup with yes and no
 * RadioButtons, a title, a divider and a bindable OrderViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnemex.app.order.presentation.viewModel.OrderViewModel;

public abstract class OrderOptionsBinding extends ViewDataBinding  {

	@NonNull
	public final CardLayoutBinding2 tableLayout;
	@NonNull
	public final RadioButton radioYes;
	@NonNull
	public final RadioButton radioNo;
	@NonNull
	public final RadioGroup radioGroup;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final View divider;
	@Bindable
	protected OrderViewModel viewModel;

	protected OrderOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
		, CardLayoutBinding2 tableLayout, RadioButton radioYes, RadioButton radioNo, RadioGroup radioGroup
		, TextView titleText, View divider) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tableLayout = tableLayout;
		this.radioYes = radioYes;
		this.radioNo = radioNo;
		this.radioGroup = radioGroup;
		this.titleText = titleText;
		this.divider = divider;
	}

}
