/*
 * Base binding for a layout whose only referenced view is a ShapeableImageView, kept in a public
 * final field set once by the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeableImageBinding3 extends ViewDataBinding {
	@NonNull
	public final ShapeableImageView imageView;

	protected ShapeableImageBinding3(Object bindingComponent, View view, int localFieldCount, ShapeableImageView imageView) {
		super(bindingComponent, view, localFieldCount);
		this.imageView = imageView;
	}
}
