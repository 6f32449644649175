/*
 * Holds the views of a layout with a RecyclerView, a back image, five text views and a divider as
 * public final fields, plus a bindable StoreViewModel slot. A concrete subclass passes the located
 * views to the protected constructor and implements setViewModel. This class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnemex.app.store.presentation.viewModel.StoreViewModel;

public abstract class StoreListBinding2 extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView backImage;
	@NonNull
	public final TextView addressText;
	@NonNull
	public final TextView distanceText;
	@NonNull
	public final View dividerView;
	@NonNull
	public final TextView hoursText;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView titleText;
	/**
	 * Stays null until a subclass's setViewModel assigns it.
	 */
	@Bindable
	protected StoreViewModel viewModel;

	/**
	 * Each view is stored in the field named after its parameter; callers must follow the
	 * parameter order, which differs from the field order.
	 */
	protected StoreListBinding2(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, AppCompatImageView backImage, TextView titleText, TextView subtitleText, TextView addressText, TextView distanceText, TextView hoursText, View dividerView) {
		super(bindingComponent, view, localFieldCount);
		this.recyclerView = recyclerView;
		this.backImage = backImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.addressText = addressText;
		this.distanceText = distanceText;
		this.hoursText = hoursText;
		this.dividerView = dividerView;
	}

	public abstract void setViewModel(@Nullable StoreViewModel storeViewModel);
}
