/*
 * Abstract binding exposing a RecyclerView, an ImageView and a TextView named emptyText as public
 * final fields, which the subclass supplies through the constructor along with the component, root
 * and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding2 extends ViewDataBinding  {

	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final ImageView imageView;
	@NonNull
	public final TextView emptyText;

	protected ListBinding2(Object _bindingComponent, View _root, int _localFieldCount
		, RecyclerView recyclerView, ImageView imageView, TextView emptyText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.imageView = imageView;
		this.emptyText = emptyText;
	}

}
