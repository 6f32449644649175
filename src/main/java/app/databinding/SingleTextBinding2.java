package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding one text view, which subclasses supply through the constructor.
 */
public abstract class SingleTextBinding2 extends ViewDataBinding  {

	@NonNull
	public final TextView titleText;

	protected SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
		, TextView titleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
	}

}
